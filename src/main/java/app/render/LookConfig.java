/*
 * Immutable appearance settings for one spec, with field-by-field equality and a JSON form. Edits
 * never mutate: withSpecId and withOffset build a new instance through copy, whose mask chooses
 * per field whether to keep the old value or take the argument. Per-key offsets are triples whose
 * default 0, 0, 100 is stored as absent, so getOffsetsFor and withOffset agree on it. toJson
 * writes each field under a short key and omits null optional fields and some empty maps.
 */
package app.render;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LookConfig {
    public final String specId;
    public final ShadeFlags style;
    public final GlassTextMode theme;
    public final int accent;
    public final Integer tint;
    public final String textColor;
    public final String font;
    public final String clockFont;
    public final int frost;
    public final int transp;
    public final int gloss;
    public final int border;
    public final int radius;
    public final boolean shadow;
    public final boolean depth;
    public final boolean caustic;
    public final boolean adapt;
    public final int textScale;
    /**
     * Written to JSON as an array, and compared and hashed through the set's own equality.
     */
    public final Set hide;
    /**
     * Maps a key to a three-number list; withOffset writes entries and getOffsetsFor reads them,
     * falling back to a default.
     */
    public final Map offsets;
    /**
     * Integer keys to strings; the JSON output turns each key into its decimal string.
     */
    public final Map apps;
    public final String tap;
    /**
     * String keys to string values; left out of the JSON when empty.
     */
    public final Map texts;

    /**
     * Only specId, style, theme and font are null-checked; tint, clockFont and tap may be null,
     * and toJson skips them then.
     */
    public LookConfig(String specId, ShadeFlags style, GlassTextMode theme, int accent, Integer tint, String textColor, String font, String clockFont, int frost, int transp, int gloss, int border, int radius, boolean shadow, boolean depth, boolean caustic, boolean adapt, int textScale, Set hide, Map offsets, Map apps, String tap, Map texts) {
        Objects.requireNonNull(specId);
        Objects.requireNonNull(style);
        Objects.requireNonNull(theme);
        Objects.requireNonNull(font);
        this.specId = specId;
        this.style = style;
        this.theme = theme;
        this.accent = accent;
        this.tint = tint;
        this.textColor = textColor;
        this.font = font;
        this.clockFont = clockFont;
        this.frost = frost;
        this.transp = transp;
        this.gloss = gloss;
        this.border = border;
        this.radius = radius;
        this.shadow = shadow;
        this.depth = depth;
        this.caustic = caustic;
        this.adapt = adapt;
        this.textScale = textScale;
        this.hide = hide;
        this.offsets = offsets;
        this.apps = apps;
        this.tap = tap;
        this.texts = texts;
    }

    /**
     * Convenience constructor where bits of i select defaults: bit 2 forces ShadeFlags.DEFAULT,
     * bit 4 picks LIGHT over DARK, bit 16 replaces num with a null tint, and bit 64 picks nunito
     * over quicksand. All other fields get fixed values: accent 0, text color auto, the five
     * sliders at 50, shadow, depth and caustic on, adapt off, textScale 100, and empty
     * collections. For example, i = 4 keeps color and num and gives LIGHT with quicksand.
     */
    public LookConfig(String str, ShadeFlags color, Integer num, int i) {
        this(str, (i & 2) != 0 ? ShadeFlags.DEFAULT : color, (i & 4) != 0 ? GlassTextMode.LIGHT : GlassTextMode.DARK, 0, (i & 16) != 0 ? null : num, "auto", (i & 64) != 0 ? "nunito" : "quicksand", null, 50, 50, 50, 50, 50, true, true, true, false, 100, EmptySet.INSTANCE, EmptyMap.INSTANCE, EmptyMap.INSTANCE, null, EmptyMap.INSTANCE);
    }

    // Each set bit of mask keeps the value from look instead of the argument.
    public static LookConfig copy(LookConfig look, String specId, ShadeFlags style, GlassTextMode theme, int accent, Integer tint, String textColor, String font, String clockFont, int frostiness, int transparency, int borderGlow, int borderThickness, int borderRadius, boolean flatBackground, boolean gradientEnabled, boolean iconShadow, boolean reducedMotion, int iconSize, LinkedHashSet hide, Map offsets, Map apps, String tap, Map texts, int mask) {
        // Bit k, counting from 0, matches the k-th constructor parameter, from specId at 1 up to
        // texts at 4194304. For example, mask 1 keeps only specId and takes the other 22 fields
        // from the arguments.
        return new LookConfig((mask & 1) != 0 ? look.specId : specId, (mask & 2) != 0 ? look.style : style, (mask & 4) != 0 ? look.theme : theme, (mask & 8) != 0 ? look.accent : accent, (mask & 16) != 0 ? look.tint : tint, (mask & 32) != 0 ? look.textColor : textColor, (mask & 64) != 0 ? look.font : font, (mask & 128) != 0 ? look.clockFont : clockFont, (mask & 256) != 0 ? look.frost : frostiness, (mask & 512) != 0 ? look.transp : transparency, (mask & 1024) != 0 ? look.gloss : borderGlow, (mask & 2048) != 0 ? look.border : borderThickness, (mask & 4096) != 0 ? look.radius : borderRadius, (mask & 8192) != 0 ? look.shadow : flatBackground, (mask & 16384) != 0 ? look.depth : gradientEnabled, (mask & 32768) != 0 ? look.caustic : iconShadow, (mask & 65536) != 0 ? look.adapt : reducedMotion, (mask & 131072) != 0 ? look.textScale : iconSize, (mask & 262144) != 0 ? look.hide : hide, (mask & 524288) != 0 ? look.offsets : offsets, (mask & 1048576) != 0 ? look.apps : apps, (mask & 2097152) != 0 ? look.tap : tap, (mask & 4194304) != 0 ? look.texts : texts);
    }

    public final LookConfig withSpecId(String str) {
        Objects.requireNonNull(str);
        // An unchanged id returns this same instance, so nothing is copied and nothing is reset.
        if (str.equals(specId)) {
            return this;
        }
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // Mask 2621438 sets every bit except those for specId, offsets, apps and texts. The result
        // therefore gets the new id and empty offsets, apps and texts maps, while every other
        // field, tap included, is kept.
        return copy(this, str, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false, false, false, 0, null, emptyMap, emptyMap, null, emptyMap, 2621438);
    }

    public final List getOffsetsFor(String str) {
        Objects.requireNonNull(str);
        List list = (List) offsets.get(str);
        // A key with no entry reads as the default triple 0, 0, 100, which withOffset never
        // stores.
        return list == null ? ListBuilders.listOf(new Integer[]{0, 0, Integer.valueOf(100)}) : list;
    }

    public final JSONObject toJson() {
        // Any throwable, including the checked JSON exception that put can raise, leaves through
        // rethrow unchanged and undeclared.
        try {
            JSONObject json = new JSONObject();
            json.put("spec", this.specId);
            json.put("style", this.style.key);
            json.put("theme", this.theme.key);
            json.put("accent", this.accent);
            // tint, clockFont and tap are written only when non-null; every other scalar field is
            // always written.
            Number tint = this.tint;
            if (tint != null) {
                json.put("tint", tint.intValue());
            }
            json.put("text", this.textColor);
            json.put("font", this.font);
            String str = this.clockFont;
            if (str != null) {
                json.put("clockFont", str);
            }
            json.put("frost", this.frost);
            json.put("transp", this.transp);
            json.put("gloss", this.gloss);
            json.put("border", this.border);
            json.put("radius", this.radius);
            json.put("shadow", this.shadow);
            json.put("depth", this.depth);
            json.put("caustic", this.caustic);
            json.put("adapt", this.adapt);
            json.put("textScale", this.textScale);
            json.put("hide", new JSONArray(CollectionUtils.toList(this.hide)));
            JSONObject o = new JSONObject();
            // off is always written, as an empty object when there are no offsets, and each list
            // becomes a JSON array.
            for (Map.Entry entry : (Set<Map.Entry>) this.offsets.entrySet()) {
                String str2 = (String) entry.getKey();
                List list = (List) entry.getValue();
                o.put(str2, new JSONArray(list));
            }
            json.put("off", o);
            Map map = this.apps;
            // apps is omitted when empty; integer keys become decimal strings, so 3 is written
            // under "3".
            if (!map.isEmpty()) {
                JSONObject a = new JSONObject();
                for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                    int intValue = ((Number) entry2.getKey()).intValue();
                    String str3 = (String) entry2.getValue();
                    a.put(String.valueOf(intValue), str3);
                }
                json.put("apps", a);
            }
            String str4 = this.tap;
            if (str4 != null) {
                json.put("tap", str4);
            }
            // The texts object is built before the emptiness check but is attached only when the
            // map is non-empty.
            JSONObject j = new JSONObject();
            for (Map.Entry entry3 : (Set<Map.Entry>) this.texts.entrySet()) {
                String str5 = (String) entry3.getKey();
                String str6 = (String) entry3.getValue();
                j.put(str5, str6);
            }
            Map map2 = this.texts;
            if (!map2.isEmpty()) {
                json.put("texts", j);
            }
            return json;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final LookConfig withOffset(int i, int i2, int i3, String str) {
        Objects.requireNonNull(str);
        // The offsets are copied into a new LinkedHashMap, so this instance's map is left as it
        // was.
        LinkedHashMap o = new LinkedHashMap(offsets);
        // The default triple removes the key instead of storing it, so resetting a key returns
        // offsets to the state where the key was never set.
        if (i == 0 && i2 == 0 && i3 == 100) {
            o.remove(str);
        } else {
            o.put(str, ListBuilders.listOf(new Integer[]{i, i2, i3}));
        }
        // Mask 7864319 sets all 23 bits except the offsets bit, so only the new offsets map
        // replaces the old one.
        return copy(this, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false, false, false, 0, null, o, null, null, null, 7864319);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all 23 fields in declaration order: style and theme by reference, primitives
        // with !=, and the rest through Intrinsics.areEqual, which tolerates nulls.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LookConfig)) {
            return false;
        }
        LookConfig that = (LookConfig) other;
        if (!Intrinsics.areEqual(this.specId, that.specId)) {
            return false;
        }
        if (this.style != that.style) {
            return false;
        }
        if (this.theme != that.theme) {
            return false;
        }
        if (this.accent != that.accent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tint, that.tint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textColor, that.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.font, that.font)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clockFont, that.clockFont)) {
            return false;
        }
        if (this.frost != that.frost) {
            return false;
        }
        if (this.transp != that.transp) {
            return false;
        }
        if (this.gloss != that.gloss) {
            return false;
        }
        if (this.border != that.border) {
            return false;
        }
        if (this.radius != that.radius) {
            return false;
        }
        if (this.shadow != that.shadow) {
            return false;
        }
        if (this.depth != that.depth) {
            return false;
        }
        if (this.caustic != that.caustic) {
            return false;
        }
        if (this.adapt != that.adapt) {
            return false;
        }
        if (this.textScale != that.textScale) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hide, that.hide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offsets, that.offsets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apps, that.apps)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tap, that.tap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.texts, that.texts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same 23 fields that equals compares, in the same order, multiplying by 31
        // between steps; a null tint, clockFont or tap adds 0.
        int result = this.specId.hashCode() * 31;
        int hashCode = (this.style.hashCode() + result) * 31;
        int hashCode2 = (this.theme.hashCode() + hashCode) * 31;
        int i = MathUtils.hashInt(this.accent, hashCode2, 31);
        Integer tint = this.tint;
        int hashCode3 = (i + (tint == null ? 0 : tint.hashCode())) * 31;
        int textColorHash = MathUtils.hashString(hashCode3, 31, this.textColor);
        int result2 = MathUtils.hashString(textColorHash, 31, this.font);
        String str = this.clockFont;
        int clockFontHash = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        int result3 = MathUtils.hashInt(this.frost, clockFontHash, 31);
        int result4 = MathUtils.hashInt(this.transp, result3, 31);
        int result5 = MathUtils.hashInt(this.gloss, result4, 31);
        int result6 = MathUtils.hashInt(this.border, result5, 31);
        int result7 = MathUtils.hashInt(this.radius, result6, 31);
        int result8 = MathUtils.hashBoolean(result7, 31, this.shadow);
        int result9 = MathUtils.hashBoolean(result8, 31, this.depth);
        int result10 = MathUtils.hashBoolean(result9, 31, this.caustic);
        int result11 = MathUtils.hashBoolean(result10, 31, this.adapt);
        int i2 = MathUtils.hashInt(this.textScale, result11, 31);
        int hideHash = (this.hide.hashCode() + i2) * 31;
        int offsetsHash = (this.offsets.hashCode() + hideHash) * 31;
        int appsHash = (this.apps.hashCode() + offsetsHash) * 31;
        String str2 = this.tap;
        int tapHash = (appsHash + (str2 != null ? str2.hashCode() : 0)) * 31;
        return this.texts.hashCode() + tapHash;
    }

    @Override
    public final String toString() {
        // The output is prefixed Look, not LookConfig.
        return "Look(specId=" + this.specId + ", style=" + this.style + ", theme=" + this.theme + ", accent=" + this.accent + ", tint=" + this.tint + ", textColor=" + this.textColor + ", font=" + this.font + ", clockFont=" + this.clockFont + ", frost=" + this.frost + ", transp=" + this.transp + ", gloss=" + this.gloss + ", border=" + this.border + ", radius=" + this.radius + ", shadow=" + this.shadow + ", depth=" + this.depth + ", caustic=" + this.caustic + ", adapt=" + this.adapt + ", textScale=" + this.textScale + ", hide=" + this.hide + ", offsets=" + this.offsets + ", apps=" + this.apps + ", tap=" + this.tap + ", texts=" + this.texts + ")";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape a method that declares none. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
