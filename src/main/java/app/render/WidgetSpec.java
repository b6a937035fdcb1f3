/*
 * Turns one widget's JSON object into public fields, all read once in the constructor through
 * opt-style calls with defaults; the source object stays reachable through json. Some keys feed
 * more than one field by JSON type or role: n gives count, nText and tn; v gives v or vTxt; pv
 * gives pvTop or the pv pair; gap gives a float and an int; gs gives stop offsets and colors; mv
 * and rt each give a name plus numeric arguments. Non-final fields such as position, size, radius,
 * colors and corner radii may be reassigned after parsing. hasTimeFields inspects the clk format
 * afterward.
 */
package app.render;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parsed widget spec. */
public final class WidgetSpec {
    /**
     * Matches a single h, H, m or s, or the literal placeholder {t} or {h}. hasTimeFields runs it
     * only after QUOTED_LITERAL has removed every single-quoted run, including an empty ''.
     */
    public static final RegexPattern TIME_TOKENS = new RegexPattern("[hHms]|\\{t\\}|\\{h\\}");
    public static final RegexPattern QUOTED_LITERAL = new RegexPattern("'[^']*'");
    /**
     * Not set by the constructor, so it starts at 0.0f.
     */
    public float aph;
    public final JSONObject json;
    /**
     * Comes from key t; optString gives "" when the key is missing.
     */
    public final String type;
    public float x, y, width, height;
    /**
     * Null when key r is absent, so an explicit 0 stays distinct from having no radius. The other
     * has-guarded Float fields, such as rmax, alpha and op, work the same way.
     */
    public Float radius;
    public final Float rmax;
    public final String shape;
    public final int count;
    /** n when given as a string. */
    public final String nText;
    public final int lvl, ml;
    public final boolean inset, middle, track, vert, seconds, tail,
            edgeBlur, gradOnStroke, plush, mono, pvTop, landscape;
    public final int clip;
    public final int slot;
    public String tint;
    public final String text;
    public final String clk;
    public float textSize;
    public final int wt;
    public final String font;
    /** First character of "a", 'l' when empty. */
    public final char align;
    public String color;
    public final String c2;
    public final Float alpha;
    public final float letterSpacing;
    public final boolean up;
    public final String fx;
    public final boolean sh, shV2;
    public final String show, tap;
    public final Float op;
    public float centerX, centerY;
    public final boolean hasCx;
    public final float thickness;
    public final Float v;
    /** Non-numeric v. */
    public final String vTxt;
    public final float startAngle, sweepAngle;
    public final String dial, hands, fit, spd, hp, mp, mv, sc;
    public final String rt;
    public float startX, startY, endX, endY;
    public final boolean hasX1;
    public final ArrayList gradientColors;
    public final String src;
    public final int tn;
    public final boolean colorful;
    public final float len, gap, ds;
    public final int columns, rows, total;
    public final boolean fromBottom;
    public final Float rot;
    public final String tz;
    /** Four values; missing ones repeat the last given. */
    public float[] cornerRadii;
    public final String animation;
    public final float ap;
    public final Float aa;
    public final int as;
    public final float dir;
    public final String pet, petMood, color2;
    public final boolean sol;
    public final String pkg, lbl;
    public float[] pv;
    public final Float hr;
    public final String cz;
    /** "1" for true or a non-zero number, else the text; null when unset, false, zero, empty or "0". */
    public final String st;
    public final Float sti;
    public final float sd, strokeWidth;
    public final boolean hasSw, sat;
    public final String thc;
    public final Float ol;
    public final String olc, hc;
    public final Float dash;
    public final int gapN;
    public final String pathData, fill, strokeColor, strokeCapStr;
    public final float pk, gPivotX, gPivotY, blur;
    public final boolean evenOdd;
    public final String cd;
    public final float[] lg, rg, pt;
    public final float[] gradStops;
    public final ArrayList gradStopColors;
    public final float[] mvArgs;
    public final float[] rtArgs;
    public final Float fl;
    public final float[] cr;

    public WidgetSpec(JSONObject o) {
        this.json = o;
        String typeText = o.optString("t");
        this.type = typeText;
        this.x = JSONObjectExtensionsKt.optFloat(o, "x", 0.0f);
        this.y = JSONObjectExtensionsKt.optFloat(o, "y", 0.0f);
        this.width = JSONObjectExtensionsKt.optFloat(o, "w", 0.0f);
        this.height = JSONObjectExtensionsKt.optFloat(o, "h", 0.0f);
        this.radius = o.has("r") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(o, "r", 0.0f)) : null;
        this.rmax = o.has("rmax") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(o, "rmax", 0.0f)) : null;
        String shapeText = o.optString("shape", "rect");
        this.shape = shapeText;
        // Key n is read by type: {"n":5} gives count 5 and nText "", while {"n":"abc"} gives count
        // 0 and nText "abc".
        this.count = o.opt("n") instanceof Number ? o.optInt("n", 0) : 0;
        String nString = o.opt("n") instanceof String ? o.optString("n") : "";
        this.nText = nString;
        this.lvl = o.optInt("lvl", 1);
        this.inset = o.optBoolean("inset", false);
        this.tint = JSONObjectExtensionsKt.optStringOrNull(o, "tint");
        this.text = JSONObjectExtensionsKt.optStringOrNull(o, "tx");
        this.clk = JSONObjectExtensionsKt.optStringOrNull(o, "clk");
        this.textSize = JSONObjectExtensionsKt.optFloat(o, "s", 14.0f);
        this.wt = o.optInt("wt", 500);
        String fontText = o.optString("f", "main");
        this.font = fontText;
        String alignText = o.optString("a", "l");
        this.align = alignText.length() == 0 ? 'l' : alignText.charAt(0);
        this.color = JSONObjectExtensionsKt.optStringOrNull(o, "c");
        this.alpha = o.has("al") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(o, "al", 0.0f)) : null;
        this.letterSpacing = JSONObjectExtensionsKt.optFloat(o, "ls", 0.0f);
        this.up = o.optBoolean("up", false);
        this.fx = JSONObjectExtensionsKt.optStringOrNull(o, "fx");
        this.sh = o.optBoolean("sh", true);
        this.show = JSONObjectExtensionsKt.optStringOrNull(o, "show");
        this.tap = JSONObjectExtensionsKt.optStringOrNull(o, "tap");
        this.op = o.has("op") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(o, "op", 0.0f)) : null;
        this.centerX = JSONObjectExtensionsKt.optFloat(o, "cx", 0.0f);
        this.centerY = JSONObjectExtensionsKt.optFloat(o, "cy", 0.0f);
        this.thickness = JSONObjectExtensionsKt.optFloat(o, "th", 0.0f);
        // v and vTxt split one key: the number 42 gives v 42.0 and vTxt null, the string "42"
        // gives v null and vTxt "42", and an absent key leaves both null.
        this.v = o.opt("v") instanceof Number ? Float.valueOf(JSONObjectExtensionsKt.optFloat(o, "v", 0.0f)) : null;
        this.vTxt = o.opt("v") instanceof String ? o.optString("v") : null;
        this.startAngle = JSONObjectExtensionsKt.optFloat(o, "start", -90.0f);
        this.sweepAngle = JSONObjectExtensionsKt.optFloat(o, "sweep", 360.0f);
        this.track = o.optBoolean("track", true);
        this.vert = o.optBoolean("vert", false);
        String dialText = o.optString("dial", "ticks");
        this.dial = dialText;
        String handsText = o.optString("hands", "classic");
        this.hands = handsText;
        this.seconds = o.optBoolean("sec", false);
        String fitText = o.optString("fit", "");
        this.fit = fitText;
        String spdText = o.optString("spd");
        // optString without a default yields "" for a missing key, so a missing spd and an
        // explicitly empty one both become null; hp and mp work the same way.
        this.spd = spdText.length() > 0 ? spdText : null;
        String hpText = o.optString("hp");
        this.hp = hpText.length() > 0 ? hpText : null;
        String mpText = o.optString("mp");
        this.mp = mpText.length() > 0 ? mpText : null;
        String scText = o.optString("sc", "a");
        this.sc = scText;
        this.startX = JSONObjectExtensionsKt.optFloat(o, "x1", 0.0f);
        this.startY = JSONObjectExtensionsKt.optFloat(o, "y1", 0.0f);
        this.endX = JSONObjectExtensionsKt.optFloat(o, "x2", 0.0f);
        this.endY = JSONObjectExtensionsKt.optFloat(o, "y2", 0.0f);
        ArrayList arrayList = null;
        JSONArray gradArray = o.optJSONArray("grad");
        if (gradArray != null) {
            ArrayList gradList = new ArrayList(gradArray.length());
            // Walks indices 0 through last inclusive, copying each entry as a string. An empty
            // grad array yields an empty list, while a missing or non-array grad leaves
            // gradientColors null.
            int last = gradArray.length() - 1;
            if (last >= 0) {
                int i = 0;
                while (true) {
                    gradList.add(gradArray.optString(i));
                    if (i == last) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            arrayList = gradList;
        }
        this.gradientColors = arrayList;
        // From here on, keys are read through this.json, which is the same object as o.
        String srcText = this.json.optString("src", "daily");
        this.src = srcText;
        // Rereads n with a different default: {"n":3} gives count 3 and tn 3, but a missing or
        // string n gives count 0 and tn 6.
        this.tn = this.json.opt("n") instanceof Number ? this.json.optInt("n", 6) : 6;
        this.colorful = this.json.optBoolean("colorful", true);
        this.len = JSONObjectExtensionsKt.optFloat(this.json, "len", 8.0f);
        this.gap = JSONObjectExtensionsKt.optFloat(this.json, "gap", 3.0f);
        this.columns = this.json.optInt("cols", 10);
        this.rows = this.json.optInt("rows", 10);
        this.total = this.json.optInt("total", 0);
        this.ds = JSONObjectExtensionsKt.optFloat(this.json, "ds", 0.7f);
        // True when from equals "bottom"; a missing key reads as "" and gives false.
        this.fromBottom = EqualityUtil.areEqual(this.json.optString("from"), "bottom");
        this.rot = this.json.has("rot") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(this.json, "rot", 0.0f)) : null;
        this.tz = JSONObjectExtensionsKt.optStringOrNull(this.json, "tz");
        JSONArray rrArray = this.json.optJSONArray("rr");
        float[] radii = null;
        if (rrArray != null) {
            radii = new float[4];
            for (int i2 = 0; i2 < 4; i2++) {
                // Clamps the index to the last given entry, so [4, 8] becomes [4, 8, 8, 8]. For an
                // empty array the index is -1, optDouble falls back to 0.0, and all four radii are
                // 0.
                int index = Math.min(i2, rrArray.length() - 1);
                radii[i2] = (float) rrArray.optDouble(index, 0.0d);
            }
        }
        this.cornerRadii = radii;
        this.animation = JSONObjectExtensionsKt.optStringOrNull(this.json, "an");
        this.ap = JSONObjectExtensionsKt.optFloat(this.json, "ap", 0.0f);
        this.aa = this.json.has("aa") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(this.json, "aa", 0.0f)) : null;
        this.as = this.json.optInt("as", 1);
        this.dir = JSONObjectExtensionsKt.optFloat(this.json, "dir", 1.0f);
        // Key kd, with default "pet", fills the field named pet.
        String kindText = this.json.optString("kd", "pet");
        this.pet = kindText;
        this.petMood = JSONObjectExtensionsKt.optStringOrNull(this.json, "mood");
        this.color2 = JSONObjectExtensionsKt.optStringOrNull(this.json, "acc2");
        JSONObjectExtensionsKt.optStringOrNull(this.json, "fk");
        // Only the integer value 1 gives true; 2 or a boolean true both give false.
        this.sol = this.json.optInt("sol", 0) == 1;
        JSONObjectExtensionsKt.optFloat(this.json, "fz", 1.0f);
        this.middle = this.json.optBoolean("mid", false);
        this.ml = this.json.optInt("ml", 1);
        this.pkg = JSONObjectExtensionsKt.optStringOrNull(this.json, "pkg");
        this.mono = this.json.optBoolean("mono", false);
        this.slot = this.json.optInt("slot", -1);
        this.lbl = JSONObjectExtensionsKt.optStringOrNull(this.json, "lbl");
        // pv is read by type: the string "top" sets pvTop, while an array fills pv with its first
        // two numbers. optDouble without a default gives NaN, so [5] becomes [5, NaN].
        this.pvTop = EqualityUtil.areEqual(this.json.optString("pv"), "top");
        JSONArray pvArray = this.json.optJSONArray("pv");
        this.pv = pvArray != null ? new float[]{(float) pvArray.optDouble(0), (float) pvArray.optDouble(1)} : null;
        this.hr = this.json.has("hr") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(this.json, "hr", 0.0f)) : null;
        this.landscape = this.json.optBoolean("land", false);
        String czText = this.json.optString("cz", "");
        this.cz = czText;
        Object stValue = this.json.opt("st");
        String stText = null;
        // Worked cases: true or 2.5 give "1", while 0 or false give null. "abc" stays "abc", and
        // only the exact text "0" is dropped, so "0.0" is kept as text.
        if (stValue != null && !stValue.equals(JSONObject.NULL) && !stValue.equals(Boolean.FALSE)) {
            if (stValue.equals(Boolean.TRUE)) {
                stText = "1";
            } else if (stValue instanceof Number) {
                stText = ((Number) stValue).doubleValue() == 0.0d ? null : "1";
            } else {
                String text = stValue.toString();
                stText = (text.length() <= 0 || text.equals("0")) ? null : text;
            }
        }
        this.st = stText;
        this.sti = this.json.has("sti") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(this.json, "sti", 0.0f)) : null;
        this.sd = JSONObjectExtensionsKt.optFloat(this.json, "sd", 3.4f);
        this.strokeWidth = JSONObjectExtensionsKt.optFloat(this.json, "sw", 1.25f);
        // Records whether sw was given, since strokeWidth alone cannot tell an explicit 1.25 from
        // the default.
        this.hasSw = this.json.has("sw");
        this.sat = JSONObjectExtensionsKt.optFlag(this.json, "sat");
        // Reads the same sh key as the sh field, but through optFlag instead of optBoolean with a
        // default of true.
        this.shV2 = JSONObjectExtensionsKt.optFlag(this.json, "sh");
        this.thc = JSONObjectExtensionsKt.optStringOrNull(this.json, "thc");
        this.ol = this.json.has("ol") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(this.json, "ol", 0.0f)) : null;
        this.olc = JSONObjectExtensionsKt.optStringOrNull(this.json, "olc");
        this.plush = JSONObjectExtensionsKt.optFlag(this.json, "plush");
        this.hc = JSONObjectExtensionsKt.optStringOrNull(this.json, "hc");
        JSONObjectExtensionsKt.optStringOrNull(this.json, "tc");
        JSONObjectExtensionsKt.optFlag(this.json, "nt");
        this.dash = this.json.has("dash") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(this.json, "dash", 0.0f)) : null;
        // eb, like tail below, counts as true when absent; otherwise optFlag decides.
        this.edgeBlur = !this.json.has("eb") || JSONObjectExtensionsKt.optFlag(this.json, "eb");
        this.c2 = JSONObjectExtensionsKt.optStringOrNull(this.json, "c2");
        // Reads the same gap key as the float gap: {"gap":2.5} gives gap 2.5 and gapN 2, since
        // optInt truncates. A missing key gives gap 3.0 and gapN 1.
        this.gapN = this.json.optInt("gap", 1);
        this.tail = !this.json.has("tail") || JSONObjectExtensionsKt.optFlag(this.json, "tail");
        this.hasCx = this.json.has("cx");
        // hasCx and hasX1 record whether cx and x1 were given, since centerX and startX default to
        // 0 either way.
        this.hasX1 = this.json.has("x1");
        if (this.json.has("ed")) {
            JSONObjectExtensionsKt.optFlag(this.json, "ed");
        }
        this.clip = this.json.optInt("clip", -1);
        this.pathData = JSONObjectExtensionsKt.optStringOrNull(this.json, "d");
        this.fill = JSONObjectExtensionsKt.optStringOrNull(this.json, "fill");
        this.strokeColor = JSONObjectExtensionsKt.optStringOrNull(this.json, "stroke");
        String capText = this.json.optString("cap", "butt");
        this.strokeCapStr = capText;
        this.pk = JSONObjectExtensionsKt.optFloat(this.json, "pk", 1.0f);
        // Index for the gs color loop further down, kept separate from i4.
        int i3 = 0;
        this.gPivotX = JSONObjectExtensionsKt.optFloat(this.json, "px", 0.0f);
        this.gPivotY = JSONObjectExtensionsKt.optFloat(this.json, "py", 0.0f);
        this.blur = JSONObjectExtensionsKt.optFloat(this.json, "blur", 0.0f);
        this.evenOdd = JSONObjectExtensionsKt.optFlag(this.json, "eo");
        this.cd = JSONObjectExtensionsKt.optStringOrNull(this.json, "cd");
        this.lg = JSONObjectExtensionsKt.optFloatArray(this.json, "lg");
        this.rg = JSONObjectExtensionsKt.optFloatArray(this.json, "rg");
        this.pt = JSONObjectExtensionsKt.optFloatArray(this.json, "pt");
        String gradTarget = this.json.optString("gt");
        this.gradOnStroke = EqualityUtil.areEqual(gradTarget, "stroke");
        JSONArray stopsArray = this.json.optJSONArray("gs");
        if (stopsArray == null) {
            this.gradStops = null;
        } else {
            // Each gs entry is expected to be an array with the stop offset at index 0. A
            // non-array entry gives an offset of 0.0, and a non-numeric offset gives NaN.
            float[] stops = new float[stopsArray.length()];
            int stopCount = stops.length;
            int i4 = 0;
            while (i4 < stopCount) {
                JSONArray stop = stopsArray.optJSONArray(i4);
                stops[i4] = stop != null ? (float) stop.optDouble(0) : 0.0f;
                i4++;
            }
            this.gradStops = stops;
        }
        JSONArray stopColorsArray = this.json.optJSONArray("gs");
        if (stopColorsArray == null) {
            this.gradStopColors = null;
        } else {
            ArrayList stopColors = new ArrayList(stopColorsArray.length());
            int colorCount = stopColorsArray.length();
            while (i3 < colorCount) {
                JSONArray stop = stopColorsArray.optJSONArray(i3);
                // The color comes from index 1 of the same entry. Because optString gives "" for a
                // missing index, the #00000000 fallback applies only when the entry is not an
                // array: [[0, "#fff"], 5] yields colors ["#fff", "#00000000"], and [[0.5]] yields
                // [""].
                String stopColor = stop != null ? stop.optString(1) : null;
                if (stopColor == null) {
                    stopColor = "#00000000";
                }
                stopColors.add(stopColor);
                i3++;
            }
            this.gradStopColors = stopColors;
        }
        JSONArray mvArray = this.json.optJSONArray("mv");
        this.mv = mvArray != null ? mvArray.optString(0) : null;
        JSONArray mvArgsArray = this.json.optJSONArray("mv");
        // mv is laid out as a name followed by four numbers: ["slide", 1, 2] gives mv "slide" and
        // mvArgs [1, 2, 0, 0].
        this.mvArgs = mvArgsArray == null ? null : new float[]{(float) mvArgsArray.optDouble(1, 0.0d), (float) mvArgsArray.optDouble(2, 0.0d), (float) mvArgsArray.optDouble(3, 0.0d), (float) mvArgsArray.optDouble(4, 0.0d)};
        String str = (String) null;
        JSONArray rtArray = this.json.optJSONArray("rt");
        // The first element of rt becomes the name only when it is a string; a numeric first
        // element leaves rt null.
        if (rtArray != null && (rtArray.opt(0) instanceof String)) {
            str = rtArray.optString(0);
        }
        this.rt = str;
        JSONArray rtArgsArray = this.json.optJSONArray("rt");
        if (rtArgsArray == null) {
            this.rtArgs = null;
        } else {
            float[] args = new float[3];
            for (int i5 = 0; i5 < 3; i5++) {
                // Slots read indices 0 to 2, and slot 0 becomes 0 when index 0 holds the name:
                // ["spin", 45, 2] gives [0, 45, 2], while [10, 20] gives [10, 20, 0].
                args[i5] = (i5 == 0 && (rtArgsArray.opt(0) instanceof String)) ? 0.0f : (float) rtArgsArray.optDouble(i5, 0.0d);
            }
            this.rtArgs = args;
        }
        this.fl = this.json.has("fl") ? Float.valueOf(JSONObjectExtensionsKt.optFloat(this.json, "fl", 0.0f)) : null;
        this.cr = JSONObjectExtensionsKt.optFloatArray(this.json, "cr");
    }

    /** True when clk, with quoted literals removed, contains a time token. */
    public final boolean hasTimeFields() {
        String str = this.clk;
        if (str != null) {
            // Quoted runs are removed first so letters inside them cannot match: "'at' h" becomes
            // " h" and returns true, "'hh'" leaves nothing to match, and a null clk returns false.
            String stripped = QUOTED_LITERAL.pattern.matcher(str).replaceAll("");
            if (TIME_TOKENS.pattern.matcher(stripped).find()) {
                return true;
            }
        }
        return false;
    }
}
