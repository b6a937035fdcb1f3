/*
 * Groups several unrelated helpers behind one class whose int type field picks the behaviour of
 * its instance methods. The static helpers do piecewise-linear table lookup, lock-free removal
 * from an insertion-ordered persistent map, typeface creation, parsing of a JSON settings object
 * into a LookConfig, and parsing of SVG-style path data into calls on a PathSink. The path parser,
 * parsePathNumber and skipSeparators share one PathCursor that each advances in place. vectorAngle
 * and arcPoint supply the arc-to-cubic conversion. The instance methods log install results,
 * report an item size, and map key events to editing commands.
 */
package app.render;

import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves several interfaces, and the type value set by the constructor decides which
 * branch accept, getItemSize and toKeyCommand take.
 */
public class SettingsHelper implements SessionFactory, ResultListener, PositionMapping, IndexedConsumer, ScrollCallback {
    /**
     * Read by accept (24 silences it), getItemSize (15 gives 16) and toKeyCommand (6 takes the
     * base key table, anything else the extended one).
     */
    public final int type;

    /**
     * Every argument is ignored; only the type is set, to 2.
     */
    public SettingsHelper(float translateX, float translateY, float rotationX, float rotationY, float rotationZ, float scaleX, float scaleY, float scaleZ, float cameraDistance, float transformOriginX, float transformOriginY, int flags) {
        this.type = 2;
    }

    /**
     * Every argument is ignored; only the type is set, to 8.
     */
    public SettingsHelper(float height, float fontSize, float top, float left, int parentWidth, String text) {
        this.type = 8;
    }

    public SettingsHelper(int i) {
        this.type = i;
    }

    /**
     * Looks up x in a table that is odd-symmetric about zero: it searches on |x| and puts the sign
     * back at the end. xs must be sorted ascending for Arrays.binarySearch to work. Example with
     * xs={1,2}, ys={10,30}, x=-1.5: the search misses, giving lower=0 and upper=1, the fraction is
     * 0.5, and the result is (20*0.5+10)*-1 = -20.
     */
    public static final float interpolate(float x, float[] xs, float[] ys) {
        float abs = Math.abs(x);
        float signum = Math.signum(x);
        int binarySearch = Arrays.binarySearch(xs, abs);
        if (binarySearch >= 0) {
            return signum * ys[binarySearch];
        }
        // A miss returns -(insertion point)-1, so after this step upper is the index of the first
        // larger x and lower is the one before it. For 1.5 in {1,2} the search returns -2, which
        // leaves upper=1 and lower=0.
        binarySearch++;
        int upper = -binarySearch;
        int lower = upper - 1;
        // Beyond the table: extrapolate linearly through the origin and the last point
        if (lower >= xs.length - 1) {
            float lastX = xs[xs.length - 1];
            float lastY = ys[xs.length - 1];
            // A zero last x would divide by zero, so the result is 0. The division uses signed x,
            // so the sign is already in the result and signum is not applied. Example: xs={1,2},
            // ys={10,30}, x=4 gives 30/2*4 = 60.
            if (lastX == 0.0F) {
                return 0.0F;
            }
            return lastY / lastX * x;
        }
        float endY;
        float endX;
        float startX;
        float startY;
        // |x| lies below the first table entry, so the segment starts at the origin. With xs[0]=1,
        // ys[0]=10 and x=0.5 the result is 5.
        if (lower == -1) {
            endX = xs[0];
            endY = ys[0];
            startX = 0.0F;
            startY = 0.0F;
        } else {
            startX = xs[lower];
            endX = xs[upper];
            startY = ys[lower];
            endY = ys[upper];
        }
        // The fraction is clamped to [0,1]. Equal neighbouring x values would divide by zero, so
        // they use fraction 0 and return startY.
        return ((endY - startY) * Math.max(0.0F, Math.min(1.0F, startX == endX ? 0.0F : (abs - startX) / (endX - startX))) + startY) * signum;
    }

    /**
     * Removes key from the shared ordered-map state and links its previous and next entries
     * directly to each other. Each entry's Links holds the keys of its neighbours, and
     * ChainMarker.END stands for no neighbour. The map is persistent, so each pass builds a new
     * state from one snapshot and publishes it only through compareAndSet.
     */
    public static final void evict(Key key) {
        AtomicValue holder;
        OrderedMapState value;
        OrderedMapState updated;
        // The loop retries from a fresh snapshot whenever another thread changed the state between
        // the read and the compareAndSet. It stops at once when the key is absent, because then
        // updated is the same object as value.
        do {
            holder = OrderedStateRegistry.state;
            value = (OrderedMapState) holder.getValue();
            PersistentMap2 map = value.map;
            Links links = (Links) map.get(key);
            if (links == null) {
                updated = value;
            } else {
                Object previous = links.previous;
                Object next = links.next;
                TreeNode root = map.root;
                // A null key hashes to 0. If root.remove returns the same root, nothing was
                // removed from the tree, and the map is kept as it is.
                TreeNode newRoot = root.remove(key != null ? key.hashCode() : 0, 0, key);
                if (root != newRoot) {
                    // An emptied tree becomes the shared EMPTY map; otherwise the size drops by
                    // one.
                    if (newRoot == null) {
                        map = PersistentMap2.EMPTY;
                    } else {
                        map = new PersistentMap2(newRoot, map.size - 1);
                    }
                }
                ChainMarker end = ChainMarker.END;
                // Relink the neighbours of the removed entry to each other
                if (previous != end) {
                    Links previousLinks = (Links) map.get(previous);
                    map = map.put(previous, new Links(previousLinks.previous, next));
                }
                if (next != end) {
                    Links nextLinks = (Links) map.get(next);
                    map = map.put(next, new Links(previous, nextLinks.next));
                }
                // If the removed entry had no predecessor it was the first entry, so its successor
                // becomes first.
                Object first = previous != end ? value.first : next;
                // The previous variable is reused as the new last key. If there is a successor,
                // last is unchanged; otherwise the removed entry was last and its predecessor
                // takes over.
                if (next != end) {
                    previous = value.last;
                }
                updated = new OrderedMapState(first, previous, map);
            }
        } while (value != updated && !holder.compareAndSet(value, updated));
    }

    /**
     * Returns the platform default typeface only when adaptType is 0, the descriptor equals NORMAL
     * and no family name is given. Otherwise the family (or DEFAULT when null) is re-created at
     * the descriptor's weight, and adaptType 1 makes it italic. A non-null empty name still goes
     * through Typeface.create by name.
     */
    public static Typeface createTypeface(String value, FontDescriptor descriptor, int adaptType) {
        if (adaptType == 0 && Equality.areEqual(descriptor, FontDescriptor.NORMAL) && (value == null || value.length() == 0)) {
            return Typeface.DEFAULT;
        }
        return Typeface.create(value == null ? Typeface.DEFAULT : Typeface.create(value, 0), descriptor.weight, adaptType == 1);
    }

    /**
     * Takes the same default shortcut when fontWeight is 0, the family equals NORMAL and the name
     * is null or empty. Otherwise it converts family and weight to a Typeface style int. It builds
     * from the name when there is one, else from the default typeface in that style.
     */
    public static Typeface createTypefaceWithStyle(String adapt, FontDescriptor defaultFontFamily, int fontWeight) {
        if (fontWeight == 0 && Equality.areEqual(defaultFontFamily, FontDescriptor.NORMAL) && (adapt == null || adapt.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int style = FontStyles.toTypefaceStyle(defaultFontFamily, fontWeight);
        if (adapt != null && adapt.length() != 0) {
            return Typeface.create(adapt, style);
        }
        return Typeface.defaultFromStyle(style);
    }

    /**
     * Builds a LookConfig from a JSON object in which every key is optional and has a default.
     * Lookups use the opt* accessors, so a missing key or one of the wrong JSON type falls back to
     * the default instead of throwing.
     */
    public static LookConfig parseSettings(JSONObject json, String fallbackId) {
        ShadeFlags defaultBg = ShadeFlags.DEFAULT;
        // hide is an array of names collected into a set, so duplicate names collapse into one
        // entry. A missing array gives the shared empty set.
        JSONArray hideArray = json.optJSONArray("hide");
        Set hidden;
        if (hideArray != null) {
            IndexRange range = RangeUtil.until(0, hideArray.length());
            // Capacity comes from the size of the index range 0 until the array length.
            ArrayList hiddenList = new ArrayList<>(CollectionUtil.sizeOrDefault(range));
            Iterator iterator = range.iterator();
            while (true) {
                IndexIterator indexIterator = (IndexIterator) iterator;
                if (!indexIterator.hasNext) {
                    break;
                }
                hiddenList.add(hideArray.optString(indexIterator.nextInt()));
            }
            hidden = ArgList.toSet(hiddenList);
        } else {
            hidden = EmptyValueSet.INSTANCE;
        }
        // Each key of off maps to a three-int list; missing positions default to 0, 0 and 100. For
        // example "clock":[4] becomes [4, 0, 100]. Keys whose value is not an array are skipped.
        HashMap offsets = new HashMap<>();
        JSONObject offJson = json.optJSONObject("off");
        if (offJson != null) {
            Iterator<String> keys = offJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray values = offJson.optJSONArray(key);
                if (values != null) {
                    offsets.put(key, ArrayUtil.listOf(new Integer[]{values.optInt(0), values.optInt(1), values.optInt(2, 100)}));
                }
            }
        }
        // Keys of apps must parse as integers and values must be non-empty. For example
        // {"3":"x","a":"y","4":""} yields only 3 -> "x".
        HashMap apps = new HashMap<>();
        JSONObject appsJson = json.optJSONObject("apps");
        if (appsJson != null) {
            Iterator<String> keys = appsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Number slot = StringParsing.toIntOrNull(key);
                if (slot != null) {
                    int index = slot.intValue();
                    String app = appsJson.optString(key);
                    if (app.length() <= 0) {
                        app = null;
                    }
                    if (app != null) {
                        apps.put(index, app);
                    }
                }
            }
        }
        // spec falls back to the caller's id when absent.
        String spec = json.optString("spec", fallbackId);
        String styleName = json.optString("style", defaultBg.key);
        // Linear search of ShadeFlags.entries for a matching key. A name that matches no entry,
        // including a misspelt one, falls back to DEFAULT.
        Iterator styles = ShadeFlags.entries.iterator();
        Object styleItem;
        do {
            if (!styles.hasNext()) {
                styleItem = null;
                break;
            }
            styleItem = styles.next();
        } while (!((ShadeFlags) styleItem).key.equals(styleName));
        ShadeFlags style = (ShadeFlags) styleItem;
        if (style == null) {
            style = ShadeFlags.DEFAULT;
        }
        // Same search over GlassTextMode entries. A theme name that matches no entry key, the
        // default "light" included if no entry uses it, becomes AUTO.
        String themeName = json.optString("theme", "light");
        Iterator themes = GlassTextMode.entries.iterator();
        Object themeItem;
        do {
            if (!themes.hasNext()) {
                themeItem = null;
                break;
            }
            themeItem = themes.next();
        } while (!((GlassTextMode) themeItem).key.equals(themeName));
        GlassTextMode theme = (GlassTextMode) themeItem;
        if (theme == null) {
            theme = GlassTextMode.AUTO;
        }
        int accent = json.optInt("accent", 0);
        // tint stays null when the key is absent, so an explicit 0 can be told apart from no
        // value. clockFont below follows the same rule.
        Integer tint = json.has("tint") ? Integer.valueOf(json.optInt("tint")) : null;
        String text = json.optString("text", "auto");
        String font = json.optString("font", "nunito");
        String clockFont = json.has("clockFont") ? json.optString("clockFont") : null;
        // The five integer settings below each default to 50 when missing.
        int frost = json.optInt("frost", 50);
        int transparency = json.optInt("transp", 50);
        int gloss = json.optInt("gloss", 50);
        int border = json.optInt("border", 50);
        int radius = json.optInt("radius", 50);
        boolean shadow = json.optBoolean("shadow", true);
        boolean depth = json.optBoolean("depth", true);
        boolean caustic = json.optBoolean("caustic", true);
        boolean adapt = json.optBoolean("adapt", false);
        int textScale = json.optInt("textScale", 100);
        // Any other prefix, or the empty default, makes the action null.
        String tap = json.optString("tap", "");
        // Only package or web tap actions are accepted
        String tapAction = !tap.startsWith("pkg:") && !tap.startsWith("web:") ? null : tap;
        // A LinkedHashMap keeps the texts in the order the JSON object yields its keys. Non-string
        // values are converted by optString.
        JSONObject textsJson = json.optJSONObject("texts");
        Map texts;
        if (textsJson != null) {
            Iterator<String> textKeys = textsJson.keys();
            IteratorSequence sequence = new IteratorSequence(textKeys);
            OnceSequence onceSequence = new OnceSequence(sequence);
            texts = new LinkedHashMap<>();
            for (Iterator iterator = onceSequence.iterator(); iterator.hasNext();) {
                Object key = iterator.next();
                texts.put(key, textsJson.optString((String) key));
            }
        } else {
            // A missing texts object gives the shared empty map instead of a new one.
            texts = EmptyValueMap.INSTANCE;
        }
        return new LookConfig(spec, style, theme, accent, tint, text, font, clockFont, frost, transparency, gloss, border, radius, shadow,
                depth, caustic, adapt, textScale, hidden, offsets, apps, tapAction, texts);
    }

    /**
     * Returns null for a null or empty string. Malformed JSON, or any exception thrown while
     * parsing, is swallowed and also gives null. The spec fallback is the empty string.
     */
    public static LookConfig parseSettingsJson(String raw) {
        try {
            if (raw != null && raw.length() != 0) {
                return parseSettings(new JSONObject(raw), "");
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Has no body; calling it changes nothing.
     */
    private final void ignore(int currentType, Object first) {
    }

    /**
     * Parses SVG-style path data and sends absolute moveTo, lineTo, cubicTo and close calls to
     * sink. Quadratics and arcs are turned into cubics. Parsing stops at the end of data, at an
     * unknown letter or stray character, or when numbers come before any command or after a close.
     */
    public static void parsePath(String data, PathSink sink) {
        // One cursor is shared with parsePathNumber and skipSeparators, and each of them advances
        // it in place.
        PathCursor cursor = new PathCursor();
        int length = data.length();
        // A space means no command has been read yet; implicit repeats are refused in that state.
        char lastCommand = ' ';
        char lastUpperCommand = ' ';
        // The current point, the start of the current subpath (restored by Z), and the last
        // control point (reflected by S and T).
        float currentX = 0.0F;
        float currentY = 0.0F;
        float startX = 0.0F;
        float startY = 0.0F;
        float controlX = 0.0F;
        float controlY = 0.0F;
        while (true) {
            // Whitespace and commas between tokens are skipped before each command or repeat.
            skipSeparators(cursor, length, data);
            int position = cursor.index;
            if (position >= length) {
                return;
            }
            char command = data.charAt(position);
            // A command letter is consumed here. A number is left for the coordinate parser to
            // read.
            if (Character.isLetter(command)) {
                cursor.index++;
            } else {
                // No command letter: repeat the previous command, a repeated moveto becomes a lineto
                if (lastCommand == ' ' || lastCommand == 'Z' || lastCommand == 'z'
                        || !Character.isDigit(command) && command != '.' && command != '-' && command != '+') {
                    // Numbers before any command or after a close, and stray characters, end
                    // parsing without drawing further.
                    return;
                }
                // An absolute M repeated becomes L. A relative m becomes l and is saved as the
                // last command, so later repeats are also line-tos.
                if (lastCommand == 'M') {
                    command = 'L';
                } else {
                    if (lastCommand == 'm') {
                        lastCommand = 'l';
                    }
                    command = lastCommand;
                }
            }
            // Relative commands add the current point as it stood before the command started, so
            // every coordinate of one relative command shares the same origin.
            boolean isLowerCase = Character.isLowerCase(command);
            float offsetX = isLowerCase ? currentX : 0.0F;
            float offsetY = isLowerCase ? currentY : 0.0F;
            char upperCommand = Character.toUpperCase(command);
            float endX;
            float endY;
            switch (upperCommand) {
                // Reads radii, the x-axis rotation in degrees and the two flags. Each flag is one
                // character read straight after the separators, so compact forms such as "11"
                // split into two flags.
                case 'A': {
                    float radiusX = parsePathNumber(cursor, length, data);
                    float radiusY = parsePathNumber(cursor, length, data);
                    float rotation = parsePathNumber(cursor, length, data);
                    skipSeparators(cursor, length, data);
                    char largeArcChar = data.charAt(cursor.index);
                    cursor.index++;
                    // Any flag character other than '1' counts as 0.
                    int largeArcFlag = largeArcChar == '1' ? 1 : 0;
                    skipSeparators(cursor, length, data);
                    char sweepChar = data.charAt(cursor.index);
                    cursor.index++;
                    int sweepFlag;
                    if (sweepChar == '1') {
                        sweepFlag = 1;
                    } else {
                        sweepFlag = 0;
                    }
                    endX = parsePathNumber(cursor, length, data) + offsetX;
                    endY = parsePathNumber(cursor, length, data) + offsetY;
                    MutableDouble rx = new MutableDouble();
                    rx.value = Math.abs(radiusX);
                    MutableDouble ry = new MutableDouble();
                    double initialRy = ry.value = Math.abs(radiusY);
                    // A zero radius, or an end point equal to the current point, gives a straight
                    // line instead of an arc.
                    if (rx.value == 0.0 || initialRy == 0.0 || currentX == endX && currentY == endY) {
                        sink.lineTo(endX, endY);
                    } else {
                        // Endpoint to center parameterization of the elliptical arc
                        double angle = Math.toRadians(rotation);
                        double cos = Math.cos(angle);
                        double sin = Math.sin(angle);
                        // The half-difference of the endpoints is rotated by minus the rotation
                        // angle into the ellipse's own frame, giving (x1, y1).
                        double halfDx = (currentX - endX) / 2.0;
                        double halfDy = (currentY - endY) / 2.0;
                        double x1 = sin * halfDy + cos * halfDx;
                        double y1 = cos * halfDy + -sin * halfDx;
                        double rxValue = rx.value;
                        double ryValue = ry.value;
                        // lambda above 1 means the radii cannot span the endpoints. For example,
                        // rx=ry=1 from (0,0) to (4,0) gives x1=-2 and lambda=4, so both radii are
                        // scaled by 2.
                        double lambda = y1 * y1 / (ryValue * ryValue) + x1 * x1 / (rxValue * rxValue);
                        // Radii too small to reach the end point are scaled up
                        if (lambda > 1.0) {
                            double scale = Math.sqrt(lambda);
                            rx.value *= scale;
                            ry.value *= scale;
                        }
                        double scaledRx = rx.value;
                        double rxSquared = scaledRx * scaledRx;
                        double scaledRy = ry.value;
                        double rxSquaredY = rxSquared * y1 * y1;
                        double rySquaredX = scaledRy * scaledRy * x1 * x1;
                        // max(0) keeps rounding from turning a tiny negative into NaN under the
                        // square root.
                        double factor = Math.sqrt(Math.max(0.0, (rxSquared * scaledRy * scaledRy - rxSquaredY - rySquaredX) / (rySquaredX + rxSquaredY)));
                        // When the large-arc and sweep flags are equal the centre lies on the
                        // other side of the chord, so the factor changes sign.
                        if (largeArcFlag == sweepFlag) {
                            factor = -factor;
                        }
                        double radiusXValue = rx.value;
                        double radiusYValue = ry.value;
                        double centerXPrime = factor * radiusXValue * y1 / radiusYValue;
                        double centerYPrime = -factor * radiusYValue * x1 / radiusXValue;
                        double centerX = (currentX + endX) / 2.0 + (cos * centerXPrime - sin * centerYPrime);
                        double ux = x1 - centerXPrime;
                        double uy = y1 - centerYPrime;
                        // Start angle measured from the x axis, on the unit circle after dividing
                        // by the radii.
                        double startAngle = vectorAngle(1.0, 0.0, ux / radiusXValue, uy / radiusYValue);
                        double centerY = (currentY + endY) / 2.0 + (cos * centerYPrime + sin * centerXPrime);
                        double finalRx = rx.value;
                        double finalRy = ry.value;
                        double sweepAngle = vectorAngle(ux / finalRx, uy / finalRy, (-x1 - centerXPrime) / finalRx, (-y1 - centerYPrime) / finalRy);
                        // The sweep is shifted by a full turn (2π) so its sign matches the sweep
                        // flag: negative for flag 0, positive for flag 1.
                        if (sweepFlag == 0 && sweepAngle > 0.0) {
                            sweepAngle -= 6.283185307179586;
                        } else if (sweepFlag != 0 && sweepAngle < 0.0) {
                            sweepAngle += 6.283185307179586;
                        }
                        // One cubic segment per quarter turn at most
                        int segments = Math.max(1, (int) Math.ceil(Math.abs(sweepAngle) / 1.5707963267948966 - 1e-06));
                        // The 1e-06 keeps an exact quarter turn at one segment despite rounding.
                        // For example, π/2 gives ceil(1 - 1e-06) = 1, and π gives 2 segments.
                        double segmentAngle = sweepAngle / segments;
                        // Handle length 4/3·tan(θ/4) is the usual cubic approximation of a
                        // circular arc of angle θ, applied here on the unit circle before scaling.
                        double handle = Math.tan(segmentAngle / 4.0) * 1.3333333333333333;
                        int segment = 0;
                        while (segment < segments) {
                            double nextAngle = startAngle + segmentAngle;
                            double negativeHandle = -handle;
                            // The first control point is the segment start moved along the tangent
                            // (-sin, cos) by the handle length. The second is the segment end
                            // moved back along its tangent, and the third call with zero offsets
                            // gives the end point itself.
                            float[] control1 = arcPoint(rx, ry, cos, sin, centerX, centerY, startAngle, Math.sin(startAngle) * negativeHandle, Math.cos(startAngle) * handle);
                            float[] control2 = arcPoint(rx, ry, cos, sin, centerX, centerY, nextAngle, Math.sin(nextAngle) * handle, Math.cos(nextAngle) * negativeHandle);
                            float[] end = arcPoint(rx, ry, cos, sin, centerX, centerY, nextAngle, 0.0, 0.0);
                            sink.cubicTo(control1[0], control1[1], control2[0], control2[1], end[0], end[1]);
                            segment++;
                            startAngle = nextAngle;
                        }
                    }
                    currentX = endX;
                    currentY = endY;
                    break;
                }
                // The second control point is kept in controlX/controlY so that a following S can
                // reflect it.
                case 'C': {
                    float control1X = parsePathNumber(cursor, length, data) + offsetX;
                    float control1Y = parsePathNumber(cursor, length, data) + offsetY;
                    controlX = parsePathNumber(cursor, length, data) + offsetX;
                    controlY = parsePathNumber(cursor, length, data) + offsetY;
                    endX = parsePathNumber(cursor, length, data) + offsetX;
                    endY = parsePathNumber(cursor, length, data) + offsetY;
                    sink.cubicTo(control1X, control1Y, controlX, controlY, endX, endY);
                    currentX = endX;
                    currentY = endY;
                    break;
                }
                // Only x changes; the line stays horizontal at the current y. V below does the
                // same for y.
                case 'H':
                    currentX = parsePathNumber(cursor, length, data) + offsetX;
                    sink.lineTo(currentX, currentY);
                    break;
                // The quadratic control point stays in controlX/controlY so that a following T can
                // reflect it.
                case 'Q':
                    controlX = parsePathNumber(cursor, length, data) + offsetX;
                    controlY = parsePathNumber(cursor, length, data) + offsetY;
                    endX = parsePathNumber(cursor, length, data) + offsetX;
                    endY = parsePathNumber(cursor, length, data) + offsetY;
                    // Quadratic curve drawn as the equivalent cubic
                    sink.cubicTo(MathUtil.controlPoint(controlX, currentX, 0.6666667F, currentX), MathUtil.controlPoint(controlY, currentY, 0.6666667F, currentY),
                            MathUtil.controlPoint(controlX, endX, 0.6666667F, endX), MathUtil.controlPoint(controlY, endY, 0.6666667F, endY), endX, endY);
                    currentX = endX;
                    currentY = endY;
                    break;
                case 'V':
                    currentY = parsePathNumber(cursor, length, data) + offsetY;
                    sink.lineTo(currentX, currentY);
                    break;
                // Closing moves the current point back to the subpath start recorded by the last
                // M. Numbers right after a close are rejected at the top of the loop.
                case 'Z':
                    sink.close();
                    currentX = startX;
                    currentY = startY;
                    break;
                case 'L':
                    currentX = parsePathNumber(cursor, length, data) + offsetX;
                    currentY = parsePathNumber(cursor, length, data) + offsetY;
                    sink.lineTo(currentX, currentY);
                    break;
                // The subpath start is recorded so that Z can return to it.
                case 'M':
                    currentX = parsePathNumber(cursor, length, data) + offsetX;
                    currentY = parsePathNumber(cursor, length, data) + offsetY;
                    sink.moveTo(currentX, currentY);
                    startX = currentX;
                    startY = currentY;
                    break;
                // currentX/currentY temporarily hold the first control point. It is the reflection
                // of the previous second control point after C or S, and otherwise the current
                // point. Example: a C ending at (10,10) with second control (8,6) gives (12,14).
                // Offsets were taken before this change, so relative coordinates still use the
                // original current point.
                case 'S':
                    // The first control point reflects the previous cubic's second one
                    if (lastUpperCommand == 'C' || lastUpperCommand == 'S') {
                        currentX = currentX * 2.0F - controlX;
                    }
                    if (lastUpperCommand == 'C' || lastUpperCommand == 'S') {
                        currentY = 2.0F * currentY - controlY;
                    }
                    controlX = parsePathNumber(cursor, length, data) + offsetX;
                    controlY = parsePathNumber(cursor, length, data) + offsetY;
                    endX = parsePathNumber(cursor, length, data) + offsetX;
                    endY = parsePathNumber(cursor, length, data) + offsetY;
                    sink.cubicTo(currentX, currentY, controlX, controlY, endX, endY);
                    currentX = endX;
                    currentY = endY;
                    break;
                // After anything other than Q or T the control point equals the current point,
                // which makes the curve a straight line to the end point.
                case 'T':
                    // The control point reflects the previous quadratic's one
                    if (lastUpperCommand != 'Q' && lastUpperCommand != 'T') {
                        controlX = currentX;
                    } else {
                        controlX = 2.0F * currentX - controlX;
                    }
                    if (lastUpperCommand != 'Q' && lastUpperCommand != 'T') {
                        controlY = currentY;
                    } else {
                        controlY = 2.0F * currentY - controlY;
                    }
                    endX = parsePathNumber(cursor, length, data) + offsetX;
                    endY = parsePathNumber(cursor, length, data) + offsetY;
                    sink.cubicTo(MathUtil.controlPoint(controlX, currentX, 0.6666667F, currentX), MathUtil.controlPoint(controlY, currentY, 0.6666667F, currentY),
                            MathUtil.controlPoint(controlX, endX, 0.6666667F, endX), MathUtil.controlPoint(controlY, endY, 0.6666667F, endY), endX, endY);
                    currentX = endX;
                    currentY = endY;
                    break;
                // An unknown letter ends parsing.
                default:
                    return;
            }
            // Both are kept for the next pass: the upper-case form decides S/T reflection, and the
            // exact form is used for implicit repeats.
            lastUpperCommand = upperCommand;
            lastCommand = command;
        }
    }

    /**
     * Reads one number: optional sign, digits, at most one dot, and an exponent 'e'/'E' followed
     * by a digit or sign. A second dot ends the number, so "0.5.5" reads as 0.5 and then .5.
     */
    public static final float parsePathNumber(PathCursor pos, int len, String data) {
        skipSeparators(pos, len, data);
        int start = pos.index;
        // A sign is consumed only at the very start of the number.
        if (start < len && (data.charAt(start) == '-' || data.charAt(pos.index) == '+')) {
            pos.index++;
        }

        boolean dotFound = false;
        while (pos.index < len) {
            char ch = data.charAt(pos.index);
            if (Character.isDigit(ch)) {
                pos.index++;
            } else if (ch == '.' && !dotFound) {
                pos.index++;
                dotFound = true;
            } else if (!((ch == 'e') || (ch == 'E'))) {
                break;
            } else if (pos.index + 1 < len) {
                if (!Character.isDigit(data.charAt(pos.index + 1)) && data.charAt(pos.index + 1) != '-') {
                    if (data.charAt(pos.index + 1) != '+') break;
                }
                pos.index += 2;
            } else {
                break;
            }
        }

        String substring = data.substring(start, pos.index);
        Float parsed = NumberParsing.toFloatOrNull(substring);
        // Text that does not parse, such as an empty run when the next character is a letter,
        // yields 0 without moving the cursor any further.
        if (parsed == null) {
            return 0.0f;
        }
        return parsed.floatValue();
    }

    /**
     * Advances the cursor past whitespace and commas and stops at the first other character or at
     * the end of the data.
     */
    public static final void skipSeparators(PathCursor pos, int len, String data) {
        while (true) {
            int curPos = pos.index;
            if (curPos >= len || !InputUtil.isWhitespace(data.charAt(curPos)) && data.charAt(pos.index) != ',') {
                return;
            }
            pos.index = pos.index + 1;
        }
    }

    /**
     * Returns the signed angle from u to v in radians: the magnitude comes from acos of the
     * normalised dot product, and the sign from the cross product. For example (1,0) to (0,1)
     * gives π/2, and (1,0) to (0,-1) gives -π/2.
     */
    public static final double vectorAngle(double ux, double uy, double vx, double vy) {
        double dot = ux * vx + uy * vy;
        double magnitudes = Math.sqrt((ux * ux) + (uy * uy)) * Math.sqrt((vx * vx) + (vy * vy));
        // Clamping keeps rounding from pushing the cosine just outside [-1, 1], where acos returns
        // NaN.
        double cos = Math.max(-1.0, Math.min(1.0, dot / magnitudes));
        double angle = Math.acos(cos);
        if ((ux * vy - uy * vx) < 0.0) {
            angle = -angle;
        }

        return angle;
    }

    /**
     * Takes a point on the unit circle at angle, plus an offset (dx, dy) in the same unit frame,
     * scales it by the radii, rotates it by the ellipse rotation and moves it to the centre. With
     * a zero offset the result lies on the arc itself.
     */
    public static final float[] arcPoint(MutableDouble rx, MutableDouble ry, double cosA, double sinA, double cx, double cy, double angle, double dx, double dy) {
        double localX = (Math.cos(angle) + dx) * rx.value;
        double localY = (Math.sin(angle) + dy) * ry.value;
        float[] result = new float[2];
        result[0] = (float) (cosA * localX - sinA * localY + cx);
        result[1] = (float) (sinA * localX + cosA * localY + cy);
        return result;
    }

    @Override
    public Session createSession(SessionParams tokenSnapshot) {
        // Builds a ProfileSession from the fields of the session parameters.
        return new ProfileSession(tokenSnapshot.context, tokenSnapshot.name, tokenSnapshot.callback, tokenSnapshot.useNoBackupDirectory, tokenSnapshot.allowDataLossOnRecovery);
    }

    /**
     * Type 24 ignores every result. For other types the code is mapped to a name; codes with no
     * name, such as 9, get an empty string.
     */
    @Override
    public void accept(int type, Object value) {
        switch (this.type) {
            case 24:
                break;
            default: {
                String str;
                switch (type) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
                // Only failures are logged
                if (type != 6 && type != 7 && type != 8) {
                    break;
                }
                Log.e("ProfileInstaller", str, (Throwable) value);
                break;
            }
        }
    }

    @Override
    public int adjust(int original) {
        return original;
    }

    @Override
    public int scale(int px) {
        return px;
    }

    /**
     * 16 for type 15, 8 for every other type.
     */
    public int getItemSize() {
        switch (this.type) {
            case 15:
                return 16;
            default:
                return 8;
        }
    }

    /**
     * Maps a key event to an editing command, or null when none applies. Type 6 uses the base
     * table; every other type checks extra Alt, Ctrl and Shift combinations and then falls back on
     * the shared default mapping.
     */
    public KeyCommand toKeyCommand(KeyEvent keyEvent) {
        KeyCommand selectLineEnd = KeyCommand.SELECT_LINE_END;
        KeyCommand selectLineStart = KeyCommand.SELECT_LINE_START;
        KeyCommand deletePrevChar = KeyCommand.DELETE_PREV_CHAR;
        switch (this.type) {
            case 6: {
                KeyCommand redo = KeyCommand.REDO;
                // Ctrl+Shift is handled at the end of this branch: only Z gives redo, and any
                // other key gives null.
                if (!keyEvent.isCtrlPressed() || !keyEvent.isShiftPressed()) {
                    KeyCommand copy = KeyCommand.COPY;
                    KeyCommand cut = KeyCommand.CUT;
                    KeyCommand paste = KeyCommand.PASTE;
                    // Ctrl chords use KeyEventUtil.keyOf on the whole event, whereas the other
                    // branches look up the key code alone. Ctrl+V leaves this block and reaches
                    // the paste return below.
                    if (keyEvent.isCtrlPressed()) {
                        long keyMask = KeyEventUtil.keyOf(keyEvent);
                        if (KeyBits.equalsKey(keyMask, KeyMask.KEY_C) || KeyBits.equalsKey(keyMask, KeyMask.INSERT)) {
                            return copy;
                        }
                        if (!KeyBits.equalsKey(keyMask, KeyMask.KEY_V)) {
                            if (KeyBits.equalsKey(keyMask, KeyMask.KEY_X)) {
                                return cut;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.KEY_A)) {
                                return KeyCommand.SELECT_ALL;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.KEY_Y)) {
                                return redo;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.KEY_Z)) {
                                return KeyCommand.UNDO;
                            }
                            return null;
                        }
                    } else {
                        if (keyEvent.isCtrlPressed()) {
                            return null;
                        }
                        // Shift+arrow and Shift+page keys select. Shift+Insert leaves the block
                        // and becomes paste.
                        if (keyEvent.isShiftPressed()) {
                            long keyMask = InputUtil.keyForCode(keyEvent.getKeyCode());
                            if (KeyBits.equalsKey(keyMask, KeyMask.LEFT)) {
                                return KeyCommand.SELECT_LEFT_CHAR;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.RIGHT)) {
                                return KeyCommand.SELECT_RIGHT_CHAR;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.UP)) {
                                return KeyCommand.SELECT_UP;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.DOWN)) {
                                return KeyCommand.SELECT_DOWN;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.PAGE_UP)) {
                                return KeyCommand.SELECT_PAGE_UP;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.PAGE_DOWN)) {
                                return KeyCommand.SELECT_PAGE_DOWN;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.HOME)) {
                                return selectLineStart;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.END)) {
                                return selectLineEnd;
                            }
                            if (!KeyBits.equalsKey(keyMask, KeyMask.INSERT)) {
                                return null;
                            }
                        } else {
                            // Plain keys with no modifier. The dedicated paste key leaves the
                            // block and becomes paste.
                            long keyMask = InputUtil.keyForCode(keyEvent.getKeyCode());
                            if (KeyBits.equalsKey(keyMask, KeyMask.LEFT)) {
                                return KeyCommand.LEFT_CHAR;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.RIGHT)) {
                                return KeyCommand.RIGHT_CHAR;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.UP)) {
                                return KeyCommand.UP;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.DOWN)) {
                                return KeyCommand.DOWN;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.CENTER)) {
                                return KeyCommand.CENTER;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.PAGE_UP)) {
                                return KeyCommand.PAGE_UP;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.PAGE_DOWN)) {
                                return KeyCommand.PAGE_DOWN;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.HOME)) {
                                return KeyCommand.LINE_START;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.END)) {
                                return KeyCommand.LINE_END;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.ENTER) || KeyBits.equalsKey(keyMask, KeyMask.NUMPAD_ENTER)) {
                                return KeyCommand.NEW_LINE;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.BACKSPACE)) {
                                return deletePrevChar;
                            }
                            if (KeyBits.equalsKey(keyMask, KeyMask.DELETE)) {
                                return KeyCommand.DELETE_NEXT_CHAR;
                            }
                            if (!KeyBits.equalsKey(keyMask, KeyMask.PASTE)) {
                                if (KeyBits.equalsKey(keyMask, KeyMask.CUT)) {
                                    return cut;
                                }
                                if (KeyBits.equalsKey(keyMask, KeyMask.COPY)) {
                                    return copy;
                                }
                                if (KeyBits.equalsKey(keyMask, KeyMask.TAB)) {
                                    return KeyCommand.TAB;
                                }
                                return null;
                            }
                        }
                    }
                    // Reached by Ctrl+V, Shift+Insert or the paste key.
                    return paste;
                }
                if (!KeyBits.equalsKey(InputUtil.keyForCode(keyEvent.getKeyCode()), KeyMask.KEY_Z)) {
                    return null;
                }
                return redo;
            }
            default: {
                KeyCommand command;
                // Shift+Alt arrows select by line or to the home and end positions; plain Alt
                // arrows below move the same way without selecting.
                if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
                    long keyMask = InputUtil.keyForCode(keyEvent.getKeyCode());

                    if (KeyBits.equalsKey(keyMask, KeyMask.LEFT)) {
                        command = KeyCommand.SELECT_LINE_LEFT;
                    } else if (KeyBits.equalsKey(keyMask, KeyMask.RIGHT)) {
                        command = KeyCommand.SELECT_LINE_RIGHT;
                    } else if (KeyBits.equalsKey(keyMask, KeyMask.UP)) {
                        command = KeyCommand.SELECT_HOME;
                    } else if (KeyBits.equalsKey(keyMask, KeyMask.DOWN)) {
                        command = KeyCommand.SELECT_END;
                    } else {
                        command = null;
                    }
                } else if (keyEvent.isAltPressed()) {
                    long keyMask = InputUtil.keyForCode(keyEvent.getKeyCode());

                    if (KeyBits.equalsKey(keyMask, KeyMask.LEFT)) {
                        command = KeyCommand.LINE_LEFT;
                    } else if (KeyBits.equalsKey(keyMask, KeyMask.RIGHT)) {
                        command = KeyCommand.LINE_RIGHT;
                    } else if (KeyBits.equalsKey(keyMask, KeyMask.UP)) {
                        command = KeyCommand.HOME;
                    } else if (KeyBits.equalsKey(keyMask, KeyMask.DOWN)) {
                        command = KeyCommand.END;
                    } else {
                        command = null;
                    }
                } else {
                    command = null;
                }

                if (command == null) {
                    KeyMapHolder holder = KeyMappings.defaultMapping;
                    // Starting at select-line-end lets the Shift branch leave it as is for End,
                    // because that branch clears it only when the key is neither Home nor End.
                    KeyCommand command2 = selectLineEnd;
                    if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
                        long keyMask = InputUtil.keyForCode(keyEvent.getKeyCode());

                        if (KeyBits.equalsKey(keyMask, KeyMask.LEFT)) {
                            command2 = KeyCommand.SELECT_LEFT_WORD;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.RIGHT)) {
                            command2 = KeyCommand.SELECT_RIGHT_WORD;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.UP)) {
                            command2 = KeyCommand.SELECT_PREV_PARAGRAPH;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.DOWN)) {
                            command2 = KeyCommand.SELECT_NEXT_PARAGRAPH;
                        } else {
                            command2 = null;
                        }
                    } else if (keyEvent.isCtrlPressed()) {
                        long keyMask = InputUtil.keyForCode(keyEvent.getKeyCode());

                        if (KeyBits.equalsKey(keyMask, KeyMask.LEFT)) {
                            command2 = KeyCommand.LEFT_WORD;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.RIGHT)) {
                            command2 = KeyCommand.RIGHT_WORD;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.UP)) {
                            command2 = KeyCommand.PREV_PARAGRAPH;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.DOWN)) {
                            command2 = KeyCommand.NEXT_PARAGRAPH;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.KEY_H)) {
                            command2 = deletePrevChar;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.DELETE)) {
                            command2 = KeyCommand.DELETE_NEXT_WORD;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.BACKSPACE)) {
                            command2 = KeyCommand.DELETE_PREV_WORD;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.BACKSLASH)) {
                            command2 = KeyCommand.DESELECT;
                        } else {
                            command2 = null;
                        }
                    } else if (keyEvent.isShiftPressed()) {
                        long keyMask = InputUtil.keyForCode(keyEvent.getKeyCode());

                        if (KeyBits.equalsKey(keyMask, KeyMask.HOME)) {
                            command2 = selectLineStart;
                        } else if (!KeyBits.equalsKey(keyMask, KeyMask.END)) {
                            command2 = null;
                        }
                    } else if (keyEvent.isAltPressed()) {
                        long keyMask = InputUtil.keyForCode(keyEvent.getKeyCode());

                        if (KeyBits.equalsKey(keyMask, KeyMask.BACKSPACE)) {
                            command2 = KeyCommand.DELETE_FROM_LINE_START;
                        } else if (KeyBits.equalsKey(keyMask, KeyMask.DELETE)) {
                            command2 = KeyCommand.DELETE_TO_LINE_END;
                        } else {
                            command2 = null;
                        }
                    } else {
                        command2 = null;
                    }

                    // Fall back to the shared default mapping
                    if (command2 == null) {
                        command = ((SettingsHelper) holder.mapping).toKeyCommand(keyEvent);
                    } else {
                        command = command2;
                    }
                }
                // Null only when the fallback mapping also has no command for the event.
                return command;
            }
        }
    }

    /**
     * Has no body; scroll notifications are ignored.
     */
    public void onScroll(ScrollTarget layoutParams, int itemCount, int scrollOffset) {
    }
}
