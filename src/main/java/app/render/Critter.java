/*
 * Bundles many small shared behaviors in one class whose int kind picks the variant: kind 17 makes
 * equivalent report every pair as different, every other kind compares by reference, and kinds 17
 * and 24 get their own toString names. The same instances answer the start, release, density,
 * size, layout-direction and matching callbacks with fixed results. Static helpers build
 * text-field colors cached on the color scheme, read JSON floats, filter critter ids and parse
 * shape path text into float arrays. Instance methods compose an animated field border and a
 * decoration box, build background workers by reflection, and lazily load critter face definitions
 * from a bundled JSON asset into a shared static map.
 */
package app.render;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Critter implements StartHandler, Cancellable, LayoutInfo, EqualityPolicy, SizeSource, ReleaseHandler, IndicationInstance, TextFieldDecorator {
    /**
     * Read by isKnownCritter; while it is null that check returns false for every id.
     */
    public static volatile HashMap knownCritters;
    /**
     * Cache of parsed face definitions keyed by critter id, filled by findCritter; volatile so the
     * unlocked first read there sees a fully published map.
     */
    public static volatile HashMap critterDefinitions;
    /** kotlinx.coroutines.CoroutineExceptionHandler.Key (R8-merged here): the key of a context's exception handler. */
    public static final kotlinx.coroutines.CoroutineExceptionHandler.Key KEY = kotlinx.coroutines.CoroutineExceptionHandler.Key;
    /**
     * The first argument is the horizontal bias and the second the vertical, each from -1 to 1, so
     * these nine constants cover the corners, edge midpoints and middle.
     */
    public static final BiasAlignment topStart = new BiasAlignment(-1.0F, -1.0F);
    public static final BiasAlignment topCenterAlignmentSource = new BiasAlignment(0.0F, -1.0F);
    public static final BiasAlignment topEnd = new BiasAlignment(1.0F, -1.0F);
    public static final BiasAlignment centerStart = new BiasAlignment(-1.0F, 0.0F);
    public static final BiasAlignment center = new BiasAlignment(0.0F, 0.0F);
    public static final BiasAlignment centerEnd = new BiasAlignment(1.0F, 0.0F);
    public static final BiasAlignment bottomStart = new BiasAlignment(-1.0F, 1.0F);
    public static final BiasAlignment bottomCenter = new BiasAlignment(0.0F, 1.0F);
    public static final BiasAlignment bottomEnd = new BiasAlignment(1.0F, 1.0F);
    /**
     * Single-axis biases at -1, 0 and 1.
     */
    public static final VerticalBias lineStart = new VerticalBias(-1.0F);
    public static final VerticalBias lineCenter = new VerticalBias(0.0F);
    public static final VerticalBias lineEnd = new VerticalBias(1.0F);
    public static final HorizontalBias edgeStart = new HorizontalBias(-1.0F);
    public static final HorizontalBias edgeCenter = new HorizontalBias(0.0F);
    public static final HorizontalBias edgeEnd = new HorizontalBias(1.0F);
    public static final Sentinel sentinel = new Sentinel();
    /**
     * One shared instance per kind number; only kinds 17 and 24 change what equivalent and
     * toString return, and the rest behave the same through this class's methods.
     */
    public static final Critter ofKind2 = new Critter(2);
    public static final Critter ofKind3 = new Critter(3);
    public static final Critter ofKind4 = new Critter(4);
    public static final Critter ofKind5 = new Critter(5);
    public static final Critter ofKind6 = new Critter(6);
    public static final Critter ofKind7 = new Critter(7);
    public static final Critter ofKind8 = new Critter(8);
    public static final LayoutDirection defaultLayoutDirection = LayoutDirection.Ltr;
    public static final DensityImpl unitScale = new DensityImpl(1.0F, 1.0F);
    public static final Critter ofKind9 = new Critter(9);
    public static final Critter ofKind10 = new Critter(10);
    public static final Critter ofKind11 = new Critter(11);
    public static final Critter ofKind12 = new Critter(12);
    public static final Critter ofKind13 = new Critter(13);
    public static final Critter ofKind14 = new Critter(14);
    public static final Critter ofKind15 = new Critter(15);
    public static final Critter ofKind16 = new Critter(16);
    /**
     * Kind 17: equivalent returns false even when a value is compared with itself, so a caller
     * using it always sees a difference.
     */
    public static final Critter neverEqualPolicy = new Critter(17);
    public static final Critter ofKind18 = new Critter(18);
    public static final Critter ofKind19 = new Critter(19);
    public static final Critter ofKind20 = new Critter(20);
    public static final Critter INSTANCE = new Critter(21);
    public static final IntMarker markerOne = new IntMarker(1);
    public static final IntMarker markerZero = new IntMarker(0);
    public static final Critter ofKind22 = new Critter(22);
    public static final Critter ofKind23 = new Critter(23);
    /**
     * Kind 24: equivalent is plain a == b, so equal but distinct objects count as different.
     */
    public static final Critter referentialEqualityPolicy = new Critter(24);
    public static final Critter ofKind25 = new Critter(25);
    public static final Critter ofKind26 = new Critter(26);
    public static final Critter ofKind27 = new Critter(27);
    public static final KindHandler kind24Handler = new KindHandler(24);
    public static final KindHandler kind25Handler = new KindHandler(25);
    public static final KindHandler kind26Handler = new KindHandler(26);
    public static final KindHandler kind27Handler = new KindHandler(27);
    public static final Critter ofKind29 = new Critter(29);
    /** NoIndicationInstance: the indication that draws only the content. */
    public static final Critter DEFAULT = new Critter(30);
    /**
     * These aliases hold the same objects as the constants above, so identity comparisons between
     * an alias and its constant are true.
     */
    public static final BiasAlignment topStartAlignment = topStart;
    public static final BiasAlignment centerAlignment = center;
    public static final VerticalBias top = lineStart;
    public static final VerticalBias topVerticalAlignment = lineStart;
    public static final VerticalBias centerVertically = lineCenter;
    public static final HorizontalBias startHorizontally = edgeStart;
    /**
     * Read only by equivalent and toString; every other method ignores it.
     */
    public final int kind;

    public Critter(int kind) {
        this.kind = kind;
    }

    // Builds the field colors once per color scheme and caches them on it
    public static FieldColors createColorScheme(Composer composer) {
        // The scheme comes from the composition local, so the cache lives on whichever scheme is
        // current for this composer.
        AppColorScheme scheme = (AppColorScheme) composer.consume(ColorTokens.localColors);
        FieldColors colors = scheme.cachedFieldColors;
        // The group is opened whether or not the cache hits, so every call produces the same group
        // structure; the endGroup below closes it.
        composer.startGroup(1540400102);
        // Only the first call for a scheme builds the object; later calls return the same cached
        // instance.
        if (colors == null) {
            long unspecified;
            FieldColors created;
            // Disabled variants reuse a base color at 0.38 alpha and one slot uses 0.12 alpha,
            // four slots take ColorValue.UNSPECIFIED, and the selection colors come from their own
            // composition local, so building also reads that local.
            created = new FieldColors(ColorTokens.colorFor(scheme, 18), ColorTokens.colorFor(scheme, 18),
                    ColorValue.withAlpha(ColorTokens.colorFor(scheme, 18), 0.38F), ColorTokens.colorFor(scheme, 18),
                    unspecified = ColorValue.UNSPECIFIED, unspecified, unspecified, unspecified,
                    ColorTokens.colorFor(scheme, 26), ColorTokens.colorFor(scheme, 2),
                    (SelectionColors) composer.consume(SelectionLocals.localSelectionColors),
                    ColorTokens.colorFor(scheme, 26), ColorTokens.colorFor(scheme, 24),
                    ColorValue.withAlpha(ColorTokens.colorFor(scheme, 18), 0.12F), ColorTokens.colorFor(scheme, 2),
                    ColorTokens.colorFor(scheme, 19), ColorTokens.colorFor(scheme, 19),
                    ColorValue.withAlpha(ColorTokens.colorFor(scheme, 18), 0.38F),
                    ColorTokens.colorFor(scheme, 19), ColorTokens.colorFor(scheme, 19), ColorTokens.colorFor(scheme, 19),
                    ColorValue.withAlpha(ColorTokens.colorFor(scheme, 18), 0.38F), ColorTokens.colorFor(scheme, 2),
                    ColorTokens.colorFor(scheme, 26), ColorTokens.colorFor(scheme, 19),
                    ColorValue.withAlpha(ColorTokens.colorFor(scheme, 18), 0.38F), ColorTokens.colorFor(scheme, 2),
                    ColorTokens.colorFor(scheme, 19), ColorTokens.colorFor(scheme, 19),
                    ColorValue.withAlpha(ColorTokens.colorFor(scheme, 18), 0.38F),
                    ColorTokens.colorFor(scheme, 19), ColorTokens.colorFor(scheme, 19), ColorTokens.colorFor(scheme, 19),
                    ColorValue.withAlpha(ColorTokens.colorFor(scheme, 18), 0.38F), ColorTokens.colorFor(scheme, 2),
                    ColorTokens.colorFor(scheme, 19), ColorTokens.colorFor(scheme, 19),
                    ColorValue.withAlpha(ColorTokens.colorFor(scheme, 19), 0.38F),
                    ColorTokens.colorFor(scheme, 19), ColorTokens.colorFor(scheme, 19), ColorTokens.colorFor(scheme, 19),
                    ColorValue.withAlpha(ColorTokens.colorFor(scheme, 19), 0.38F), ColorTokens.colorFor(scheme, 19));
            // Stored on the scheme object itself, so a later call with the same scheme skips the
            // build.
            scheme.cachedFieldColors = created;
            colors = created;
        }
        composer.endGroup(false);
        return colors;
    }

    /**
     * Returns the fallback when the key is absent; when present, optDouble also falls back for
     * values that can't be read as a number, while numeric strings parse, e.g. {"rr":"2.5"} gives
     * 2.5F and {"rr":"x"} gives the fallback. The double is narrowed to float.
     */
    public static float optFloatOr(JSONObject object, String key, float fallback) {
        if (object.has(key)) {
            return (float) object.optDouble(key, fallback);
        }
        return fallback;
    }

    /**
     * Null ids, ids absent from knownCritters, and ids reported to start with card_, drip_ or
     * band_ all return false; while the map is null every id is rejected.
     */
    public static boolean isKnownCritter(String id) {
        if (id != null) {
            HashMap known = Critter.knownCritters;
            if (known != null && known.containsKey(id) && !StringOps.startsWith(id, "card_", false)
                    && !id.startsWith("drip_")
                    && !id.startsWith("band_")
                    && (id.length() <= 2 || !id.startsWith("") || !Character.isDigit(id.charAt(2)))) {
                return true;
            }
        }
        return false;
    }

    // Each path becomes a flat array of x/y pairs; paths with fewer than three points are skipped
    public static ArrayList parsePaths(String shapePathsRaw) {
        ArrayList paths = new ArrayList<>();
        for (String chunk : (List<String>) StringOps.splitByChars(shapePathsRaw, new char[]{})) {
            String line = StringOps.trim(StringOps.stripSuffix(StringOps.trim(chunk).toString(), "")).toString();
            // Blank chunks are skipped before any point parsing, so stray separators don't start
            // an empty path.
            if (line.length() == 0) {
                continue;
            }
            List points = StringOps.split(line, new String[]{""}, 6);
            // Sized for two floats per point; points with fewer than two tokens write nothing, so
            // count can end below capacity.
            int capacity = points.size() * 2;
            float[] coords = new float[capacity];
            int count = 0;
            for (String point : (List<String>) points) {
                Iterable tokens = StringOps.splitByChars(StringOps.trim(point).toString(), new char[]{});
                ArrayList values = new ArrayList<>();
                // Empty tokens from repeated separators are dropped, so the first two non-empty
                // tokens become x and y.
                for (Object token : tokens) {
                    if (((String) token).length() > 0) {
                        values.add(token);
                    }
                }
                // A point with a single token is skipped and tokens past the second are ignored; a
                // token that doesn't parse becomes 0, e.g. "3 abc" gives x = 3 and y = 0.
                if (values.size() >= 2) {
                    // The y slot index is taken before count advances by two, so x and y land side
                    // by side.
                    int next = count + 1;
                    Float x = NumberParsing.toFloatOrNull((String) values.get(0));
                    float y = 0.0F;
                    coords[count] = x != null ? x.floatValue() : 0.0F;
                    count += 2;
                    Float parsedY = NumberParsing.toFloatOrNull((String) values.get(1));
                    if (parsedY != null) {
                        y = parsedY;
                    }
                    coords[next] = y;
                }
            }
            // Two points give count 4 and the whole path is dropped; three points give exactly 6
            // and it is kept.
            if (count >= 6) {
                // Trims the unused tail left by skipped points, so each stored array's length is
                // exactly twice its point count.
                if (count != capacity) {
                    coords = Arrays.copyOf(coords, count);
                }
                paths.add(coords);
            }
        }
        return paths;
    }

    @Override
    public void handle(Startable starter) {
        // Starts the starter directly on the calling thread with no scheduling or deferral.
        starter.start();
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        // Kind 17 never reports equality; all other kinds, 24 included, fall to reference
        // comparison.
        switch (kind) {
            case 17:
                return false;
            default:
                return a == b;
        }
    }

    @Override
    public void reset() {}

    @Override
    public void cancel() {}

    @Override
    public Density getDensity() {
        // Always the shared unitScale instance, built with both constructor values set to 1.
        return unitScale;
    }

    // Two NaN floats packed into one long
    @Override
    public long getSize() {
        return 9205357640488583168L;
    }

    @Override
    public void release(Clearable target) {
        // Delegates straight to the target; kind has no effect here.
        target.clear();
    }

    /**
     * Draws a bordered box whose border color, border width and fill color follow the enabled and
     * focus state. Arguments not already marked in changed are compared with the composer to build
     * dirty bits, and the defaults bits 8, 0x40 and 0x80 request the default modifier, focused
     * thickness and unfocused thickness. When nothing changed and the composer can skip, the body
     * is skipped, and the restart scope reruns this method with the resolved arguments.
     */
    public void drawContainer(boolean enabled, InteractionSource interactionSource, Modifier modifier,
            FieldColors colors, Shape shape, float focusedThickness, float unfocusedThickness,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1035477640);
        // Each argument gets its own bit slot where the higher value means changed and the lower
        // unchanged, e.g. a changed enabled sets 4 and an unchanged one sets 2.
        int dirty = (composer.changed(enabled) ? 4 : 2) | changed | (composer.changed(false) ? 32 : 16)
                | (composer.changed(interactionSource) ? 256 : 128);
        int modifierDefault = defaults & 8;
        Modifier actualModifier;
        // With defaults bit 8 set the passed modifier is a placeholder; its slot is marked static
        // and it is swapped for EmptyModifier.INSTANCE below unless defaults are being skipped.
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            actualModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        int dirty2 = dirty | (composer.changed(colors) ? 16384 : 8192) | (composer.changed(shape) ? 131072 : 65536);
        if ((0x180000 & changed) == 0) {
            int bits;
            // A thickness flagged for its default is never compared, so its slot keeps the
            // unchanged value.
            if ((defaults & 0x40) == 0 && composer.changed(focusedThickness)) {
                bits = 1048576;
            } else {
                bits = 524288;
            }
            dirty2 |= bits;
        }
        if ((0xc00000 & changed) == 0) {
            int bits;
            if ((defaults & 0x80) == 0 && composer.changed(unfocusedThickness)) {
                bits = 8388608;
            } else {
                bits = 4194304;
            }
            dirty2 |= bits;
        }
        // Skips only when every slot under the mask holds its unchanged pattern and the composer
        // allows skipping; any changed argument forces the body to run.
        if ((0x2492493 & dirty2) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Bit 1 of changed with valid defaults means the defaults were already resolved, so
            // the passed values stay and only the default slots are cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirty2 &= ~0x380000;
                }
                dirty2 = (defaults & 0x80) != 0 ? dirty2 & 0xfe3fffff : dirty2;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = EmptyModifier.INSTANCE;
                }
                if ((defaults & 0x40) != 0) {
                    dirty2 &= ~0x380000;
                    // Default thicknesses are 2 when focused and 1 otherwise.
                    focusedThickness = 2.0F;
                }
                if ((defaults & 0x80) != 0) {
                    dirty2 &= 0xfe3fffff;
                    unfocusedThickness = 1.0F;
                }
            }
            composer.endDefaults();
            // Focus is read as state from the interaction source, so gaining or losing focus
            // recomposes this body.
            boolean focused = (Boolean) AnimationUtils.collectIsActiveAsState(interactionSource, composer,
                    dirty2 >> 6 & 0xe).getValue();
            float padding = FieldDefaults.defaultPadding;
            long indicatorColor;
            // Disabled wins over focus: a disabled field uses the disabled indicator color even
            // while focused.
            if (!enabled) {
                indicatorColor = colors.disabledIndicatorColor;
            } else if (focused) {
                indicatorColor = colors.focusedIndicatorColor;
            } else {
                indicatorColor = colors.unfocusedIndicatorColor;
            }
            State borderColor;
            // The enabled and disabled branches open different groups, so toggling enabled swaps
            // between the animated color and the plain remembered one instead of sharing a slot.
            if (enabled) {
                composer.startGroup(1023053998);
                borderColor = ColorAnimations.animateColor(indicatorColor, AnimationUtils.tween(150, 0, null, 6), composer);
                composer.endGroup(false);
            } else {
                composer.startGroup(1023165505);
                // A disabled field takes its color at once with no animation; the border width
                // below follows the same rule.
                borderColor = StateFactory.rememberUpdated(new ColorValue(indicatorColor), composer);
                composer.endGroup(false);
            }
            State borderWidth;
            if (enabled) {
                composer.startGroup(1023269417);
                float targetWidth = focused ? focusedThickness : unfocusedThickness;
                AnimSpec spec = AnimationUtils.tween(150, 0, null, 6);
                int flags = ValueAnimations.flags;
                borderWidth = ValueAnimations.animateValue(new DpValue(targetWidth), Converters.dpConverter, spec,
                        "DpAnimation", composer, 384);
                composer.endGroup(false);
            } else {
                composer.startGroup(1023478388);
                borderWidth = StateFactory.rememberUpdated(new DpValue(unfocusedThickness), composer);
                composer.endGroup(false);
            }
            float width = ((DpValue) borderWidth.getValue()).value;
            long color = ((ColorValue) borderColor.getValue()).value;
            // Width and color are combined into one remembered Stroke, and the border modifier
            // reads its width and brush back from it.
            State strokeState = StateFactory.rememberUpdated(new Stroke(width, new SolidBrush(color)), composer);
            // The fill follows the same disabled-over-focused rule as the indicator but animates
            // in every case, even when disabled.
            State containerColor = ColorAnimations.animateColor(
                    !enabled ? colors.disabledContainerColor
                            : focused ? colors.focusedContainerColor : colors.unfocusedContainerColor,
                    AnimationUtils.tween(150, 0, null, 6), composer);
            Stroke stroke = (Stroke) strokeState.getValue();
            Modifier bordered = ModifierBorders.border(actualModifier, stroke.width, stroke.brush, shape);
            // The fill color state is wrapped as a bound reference to getValue rather than read
            // here, so the draw lambda fetches the value itself when it runs.
            BoundPropertyRef colorRef = new BoundPropertyRef(0, 2, State.class, containerColor, "value",
                    "getValue()Ljava/lang/Object;");
            ValueProducer producer = new ValueProducer(colorRef);
            Boxes.box(androidx.compose.ui.draw.a.b(bordered, new DrawLambda(15, shape, producer)), composer, 0);
        }
        RestartScope scope = composer.endRestartGroup();
        // A null scope means nothing can restart this call; otherwise the restarter reruns
        // drawContainer with the resolved modifier and thicknesses plus the original changed and
        // defaults.
        if (scope != null) {
            scope.block = new BorderRestarter(this, enabled, interactionSource, actualModifier, colors, shape,
                    focusedThickness, unfocusedThickness, changed, defaults);
        }
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        // Always left-to-right, whatever the kind.
        return defaultLayoutDirection;
    }

    @Override
    public boolean matches(Object a, Object b) {
        // Never matches, whatever the arguments.
        return false;
    }

    /**
     * Builds dirty bits for each argument, supplies a default content padding, and passes
     * everything to FieldDefaults.decorate with the bits repacked into that method's parameter
     * order; slot arguments are compared by instance with changedInstance.
     */
    public void decorationBox(String value, SlotContent innerTextField, boolean enabled, boolean singleLine,
            TextStyle style, InteractionSource interactionSource, SlotContent label, SlotContent placeholder,
            SlotContent supportingText, FieldColors colors, PaddingValues contentPadding, SlotContent insets,
            Composer composer, int changed) {
        composer.startRestartGroup(-350442135);
        int dirty;
        // A slot already marked in changed by the caller is trusted as is; only unmarked slots are
        // compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(innerTextField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        int lowBits = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(singleLine) ? 2048 : 1024;
        }
        int highBits = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(style) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(interactionSource) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(false) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(label) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(placeholder) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(supportingText) ? 536870912 : 268435456;
        }
        // dirty1 covers the arguments this method fixes itself: four null instance checks, colors,
        // and constant bits for the rest.
        int dirty1 = 0xd80000 | (composer.changedInstance(null) ? 4 : 2) | (composer.changedInstance(null) ? 32 : 16)
                | (composer.changedInstance(null) ? 256 : 128) | (composer.changedInstance(null) ? 2048 : lowBits)
                | (composer.changed(colors) ? 16384 : highBits) | 0x10000;
        PaddingValues padding;
        if ((0x12492493 & dirty) == 306783378 && (0x492493 & dirty1) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            padding = contentPadding;
        } else {
            composer.startDefaults();
            int dirty2;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty2 = dirty1 & ~0x70000;
                padding = contentPadding;
            } else {
                // The default padding uses the same FieldDefaults value on all four sides.
                float defaultPadding = FieldDefaults.defaultPadding;
                padding = new PaddingValues(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
                dirty2 = dirty1 & ~0x70000;
            }
            composer.endDefaults();
            // These shifts move each argument's bits from this method's slot positions to
            // decorate's, and the masked results are packed into decorate's two flag ints.
            int shiftedLeft3 = dirty << 3;
            int shiftedRight3 = dirty >> 3;
            int shiftedRight9 = dirty >> 9;
            int shiftedDefaults = dirty2 << 21;
            FieldDefaults.decorate(value, innerTextField, style, label, placeholder, supportingText, singleLine,
                    enabled, interactionSource, padding, colors, insets, composer,
                    shiftedRight3 & 0x1c00 | (shiftedLeft3 & 0x70 | 6 | shiftedLeft3 & 0x380)
                    | shiftedRight9 & 0xe000 | shiftedRight9 & 0x70000 | shiftedRight9 & 0x380000
                    | shiftedDefaults & 0x1c00000 | shiftedDefaults & 0xe000000 | shiftedDefaults & 0x70000000,
                    shiftedRight3 & 0xe000 | (dirty2 >> 9 & 0xe | dirty >> 6 & 0x70 | dirty & 0x380
                    | shiftedRight9 & 0x1c00) | dirty2 << 6 & 0x380000 | 0xc00000);
        }
        RestartScope scope = composer.endRestartGroup();
        // A non-null scope gets a restarter that reruns decorationBox with the resolved padding
        // and the original changed bits.
        if (scope != null) {
            scope.block = new DecorationRestarter(this, value, innerTextField, enabled, singleLine, style,
                    interactionSource, label, placeholder, supportingText, colors, padding, insets, changed);
        }
    }

    /**
     * Loads the named class, requires it to be a BackgroundWorker subclass and calls its (Context,
     * WorkerParameters) constructor; each failure is logged with the class name and rethrown
     * unchanged.
     */
    public BackgroundWorker createWorker(Context appContext, String workerClassName,
            WorkerParameters workerParameters) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class workerClass;
        try {
            // asSubclass throws ClassCastException for a class that isn't a worker, which the
            // catch logs as an invalid class.
            workerClass = Class.forName(workerClassName).asSubclass(BackgroundWorker.class);
        } catch (Throwable e) {
            Logger.get().error(WorkerTags.FACTORY, "Invalid class: ".concat(workerClassName), e);
            throw e;
        }
        BackgroundWorker worker;
        try {
            Object instance = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, workerParameters);
            worker = (BackgroundWorker) instance;
        } catch (Throwable e) {
            Logger.get().error(WorkerTags.FACTORY, "Could not instantiate ".concat(workerClassName), e);
            throw e;
        }
        // A worker already marked used is refused, so every call must construct a fresh instance.
        if (worker.used) {
            String message = "WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker ("
                    + workerClassName
                    + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.";
            throw new IllegalStateException(message);
        }
        return worker;
    }

    /**
     * Returns the definition for critterId, loading the asset on first use. The volatile field is
     * read once without the lock and again inside it, so a thread that waited on the lock uses the
     * map already published instead of parsing again.
     */
    public FaceLayer findCritter(Context context, String critterId) {
        Map definitions = Critter.critterDefinitions;
        if (definitions == null) {
            synchronized (this) {
                definitions = Critter.critterDefinitions;
                if (definitions == null) {
                    HashMap map = new HashMap<>();
                    // A missing or malformed asset keeps the definitions read so far
                    try {
                        InputStream stream = context.getAssets().open("critters.json");
                        Charset charset = CharsetHolder.DEFAULT;
                        InputStreamReader streamReader = new InputStreamReader(stream, charset);
                        BufferedReader reader = new BufferedReader(streamReader, 8192);
                        String text;
                        // On a read failure the reader is closed through closeFinally with the
                        // error passed along, then the error is rethrown to the outer catch.
                        try {
                            text = StreamText.readText(reader);
                        } catch (Throwable e) {
                            Closeables.closeFinally(reader, e);
                            throw e;
                        }
                        reader.close();
                        JSONObject root = new JSONObject(text);
                        Iterator<String> iterator = root.keys();
                        while (iterator.hasNext()) {
                            String id = iterator.next();
                            // Entries that aren't objects, or that lack a parts array, are skipped
                            // without ending the load.
                            JSONObject entry = root.optJSONObject(id);
                            if (entry == null) {
                                continue;
                            }
                            JSONArray array = entry.optJSONArray("parts");
                            if (array == null) {
                                continue;
                            }
                            int length = array.length();
                            ArrayList parts = new ArrayList<>(length);
                            for (int i = 0; i < length; i++) {
                                // A non-object element throws, abandoning this entry and every key
                                // after it, while ids put earlier stay in the map.
                                JSONObject part = array.getJSONObject(i);
                                // Absent fields take the fallbacks shown, such as "circle" and
                                // "body" for the two strings; rr stays null unless present, so a
                                // missing value is distinct from an explicit 0.
                                parts.add(new ShapePart(Objects.requireNonNull(part.optString("", "circle")),
                                        optFloatOr(part, "", 0.0F), optFloatOr(part, "", 0.0F),
                                        optFloatOr(part, "", 0.0F), optFloatOr(part, "", 0.0F),
                                        Objects.requireNonNull(part.optString("", "body")),
                                        optFloatOr(part, "", 0.0F), part.optBoolean("flat", false),
                                        optFloatOr(part, "", 1.0F), part.optInt("", 2),
                                        part.optInt("", 0),
                                        part.has("rr") ? Float.valueOf(optFloatOr(part, "rr", 0.0F)) : null,
                                        part.has("") ? part.optString("") : null));
                            }
                            // A missing face object is treated as empty, so every feature takes
                            // its fallback and nose and mouth become "none".
                            JSONObject face = entry.optJSONObject("face");
                            if (face == null) {
                                face = new JSONObject();
                            }
                            FeatureSet features = new FeatureSet(optFloatOr(face, "", 0.5F), optFloatOr(face, "", 0.18F),
                                    optFloatOr(face, "", 0.08F), face.has("") ? face.optString("") : null,
                                    optFloatOr(face, "", 0.0F),
                                    Objects.requireNonNull(face.optString("nose", "none")),
                                    optFloatOr(face, "", 0.06F), optFloatOr(face, "", 0.0F),
                                    Objects.requireNonNull(face.optString("mouth", "none")),
                                    face.has("") ? face.optString("") : null, optFloatOr(face, "", 0.0F),
                                    optFloatOr(face, "", 0.0F), optFloatOr(face, "", 0.0F),
                                    face.optBoolean("whisk", false), face.optBoolean("", false),
                                    (float) face.optDouble("", 0.0));
                            map.put(id, new FaceLayer(parts, features));
                        }
                    } catch (Exception ignored) {
                    }
                    // The map is published even when empty or partial, so a failed load is not
                    // retried on later calls.
                    Critter.critterDefinitions = map;
                    definitions = map;
                }
            }
        }
        FaceLayer found = (FaceLayer) definitions.get(critterId);
        // Unknown ids fall back to the "bear" entry; if that is missing too the result is null.
        return found == null ? (FaceLayer) definitions.get("bear") : found;
    }

    @Override
    public String toString() {
        // Only kinds 17 and 24 have names; every other kind uses Object's default text.
        switch (kind) {
            case 17:
                return "NeverEqualPolicy";
            case 24:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }
}
