// Stand-in for an R8-merged grab-bag of helpers (renamed; also bw1, Buttons, UiKit); here androidx.core's bundleOf(pairs) and Drawable.toBitmap, kotlin's
// TypeIntrinsics.beforeCheckcastToFunctionOfArity; colour text parsing (#ARGB); Modifier.clip, windowInsetsPadding; and the app's own buttons, chips and setting rows.
package app.render;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** A Bundle of the pairs; a value of a type a Bundle cannot hold throws IllegalArgumentException. */
    public static Bundle bundleOf(KeyValue... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValue pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Short) {
                bundle.putShort(key, (Short) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /**
     * An ARGB colour from "#RGB", "#ARGB", "#RRGGBB" (opaque) or "#AARRGGBB", surrounding
     * whitespace ignored; null for null or any other text.
     */
    public static Integer parseColor(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (!s.startsWith("#")) {
            return null;
        }
        s = s.substring(1);
        int length = s.length();
        if (length != 3 && length != 4 && length != 6 && length != 8) {
            return null;
        }
        long value = 0L;
        for (int i = 0; i < length; i++) {
            int digit = Character.digit(s.charAt(i), 16);
            if (digit < 0) {
                return null;
            }
            // Short forms double every digit, so "#F80" reads as "#FF8800".
            value = length <= 4 ? (value << 8) | (digit << 4) | digit : (value << 4) | digit;
        }
        if (length == 3 || length == 6) {
            value |= 0xFF000000L;
        }
        return Integer.valueOf((int) value);
    }

    /** The colour as "#AARRGGBB" in upper-case hex, the form parseColor reads back. */
    public static String toHexString(int color) {
        return String.format("#%08X", color);
    }

    /** Checks that block is a function of arity parameters (kotlin TypeIntrinsics) and gives it back. */
    public static Object castToFunction(int arity, SuspendBlock block) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    /** The same check for any function object (AnimationDefaults checks its default spec with it). */
    public static Object checkArity(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    // ---- Modifier.clip (ClipKt, merged here by the renaming) ----

    /** Modifier.clip(shape). */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new ClipElement(shape));
    }

    /** clip under the name androidx/compose/foundation/a.java calls. */
    public static Modifier v(Modifier modifier, Shape shape) {
        return clip(modifier, shape);
    }

    // ---- Modifier.windowInsetsPadding (WindowInsetsPaddingKt, merged here by the renaming) ----

    /** Modifier.windowInsetsPadding(insets): the content is laid out inside the host View's insets of that kind. */
    public static Modifier windowInsetsPadding(Modifier modifier, InsetsSource insets) {
        return modifier.then(insets.asPadding());
    }

    /** windowInsetsPadding under the name OnboardingScreen calls. */
    public static Modifier insetsPadding(Modifier modifier, InsetsSource insets) {
        return windowInsetsPadding(modifier, insets);
    }

    // ---- Drawable.toBitmap (androidx.core's DrawableKt, merged here by the renaming) ----

    /** drawable.toBitmap(width, height): the drawable drawn into a new ARGB bitmap of that size. */
    public static android.graphics.Bitmap toBitmap(android.graphics.drawable.Drawable drawable, int width, int height) {
        if (drawable instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() != null) {
            android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
            if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
                return bitmap;
            }
            return android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        android.graphics.Rect old = new android.graphics.Rect(drawable.getBounds());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height,
                android.graphics.Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new android.graphics.Canvas(bitmap));
        drawable.setBounds(old);
        return bitmap;
    }

    // ---- IntSize.toSize (merged here by the renaming) ----

    /** A packed IntSize (width high 32 bits, height low) as a packed Size of floats. */
    public static long unpackSize(long intSize) {
        return (long) Float.floatToRawIntBits((float) (int) (intSize >> 32)) << 32
                | Float.floatToRawIntBits((float) (int) intSize) & 0xFFFFFFFFL;
    }

    // ---- The app's own controls (merged here by R8): buttons, chips and setting rows ----
    // They read the palette Theme.apply provides. A set bit of defaults marks an argument left
    // out, by its position (1 << index).

    /** Text in the app's style, translated to the app's language: one colour, size and weight; maxLines 0 means no limit. */
    private static void label(String text, Modifier modifier, long color, float sp, FontDescriptor weight, int maxLines,
            Composer composer) {
        int defaults = 0x1D7D0 | (modifier == null ? 0x2 : 0) | (maxLines > 0 ? 0 : 0x2800);
        ColorConverter.text(LocaleManager.translate(text), modifier, color, Units.sp(sp), weight, null, 0L, null, 0L,
                TextLayoutElement.OVERFLOW_ELLIPSIS, true,
                maxLines, 1, null, composer, 0, 0, defaults);
    }

    private static ThemeColors palette(Composer composer) {
        return (ThemeColors) composer.consume(ThemeLocals.localPalette);
    }

    private static Modifier orEmpty(Modifier modifier) {
        return modifier != null ? modifier : EmptyModifier.INSTANCE;
    }

    private static ChoiceCallback call(final kotlin.jvm.functions.Function0 onClick) {
        if (onClick instanceof ChoiceCallback) {
            return (ChoiceCallback) onClick;
        }
        return () -> onClick.invoke();
    }

    private static void row(Modifier modifier, HorizontalArrangement arrangement, Composer composer,
            kotlin.jvm.functions.Function2 content) {
        Layouts.emit(composer, RowColumnPolicy.row(arrangement, Alignments.CenterVertically), modifier, content);
    }

    private static void column(Modifier modifier, Composer composer, kotlin.jvm.functions.Function2 content) {
        Layouts.emit(composer, RowColumnPolicy.column(Arrangement.Top, Alignments.Start), modifier, content);
    }

    /** The glass card a setting row sits on: full width, rounded, surface filled, padded. */
    private static Modifier rowSurface(Modifier modifier, ThemeColors colors) {
        return androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.b(
                clip(orEmpty(modifier).then(androidx.compose.foundation.layout.d.a), Shapes.rounded(16.0F)), colors.surface,
                Shapes.RECTANGLE), 16.0F, 12.0F);
    }

    /** A title with an optional second line, taking the row's free width. */
    private static void titles(String title, String subtitle, ThemeColors colors, Composer composer) {
        column(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), composer, (c, f) -> {
            label(title, null, colors.textPrimary, 15.0F, FontDescriptor.MEDIUM, 0, (Composer) c);
            if (subtitle != null) {
                label(subtitle, null, colors.textSecondary, 12.0F, null, 2, (Composer) c);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The app's filled button: a 52dp pill in the accent colour, the text (and an icon after it)
     * in onAccent. defaults: 4 modifier, 8 icon.
     */
    public static void primaryButton(String text, kotlin.jvm.functions.Function0 onClick, Modifier modifier,
            VectorIcon icon, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1605911234);
        if ((defaults & 4) != 0) {
            modifier = null;
        }
        if ((defaults & 8) != 0) {
            icon = null;
        }
        ThemeColors colors = palette(composer);
        final VectorIcon trailing = icon;
        Modifier button = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(1, null, call(onClick),
                androidx.compose.foundation.a.b(clip(androidx.compose.foundation.layout.d.b(orEmpty(modifier), 52.0F),
                        Shapes.pill()), colors.accent, Shapes.RECTANGLE), true), 20.0F, 0.0F);
        row(button, Arrangement.spacedBy(8.0F, 0.0F), composer, (c, f) -> {
            label(text, null, colors.onAccent, 15.0F, FontDescriptor.BOLD, 1, (Composer) c);
            if (trailing != null) {
                IconKt.icon(trailing, null, androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 18.0F),
                        colors.onAccent, (Composer) c, 0, 0);
            }
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** The app's outlined button: a 52dp pill on the surface with a 1dp outline. */
    public static void secondaryButton(String text, kotlin.jvm.functions.Function0 onClick, Modifier modifier,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1094733522);
        if ((defaults & 4) != 0) {
            modifier = null;
        }
        ThemeColors colors = palette(composer);
        Modifier button = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(1, null, call(onClick),
                ModifierBorders.border(androidx.compose.foundation.a.b(clip(androidx.compose.foundation.layout.d.b(
                        orEmpty(modifier), 52.0F), Shapes.pill()), colors.surface, Shapes.RECTANGLE), 1.0F, colors.outline,
                        Shapes.pill()), true), 20.0F, 0.0F);
        row(button, Arrangement.Center, composer, (c, f) -> {
            label(text, null, colors.textPrimary, 15.0F, FontDescriptor.SEMI_BOLD, 1, (Composer) c);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** A filter chip: a pill, accent filled with onAccent text when selected, else outlined on the surface. */
    public static void chip(String text, boolean selected, kotlin.jvm.functions.Function0 onClick, Modifier modifier,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1346212540);
        ThemeColors colors = palette(composer);
        Modifier chip = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(1, null, call(onClick),
                ModifierBorders.border(androidx.compose.foundation.a.b(clip(orEmpty(modifier), Shapes.pill()),
                        selected ? colors.accent : colors.surface, Shapes.RECTANGLE), 1.0F,
                        selected ? colors.accent : colors.outline, Shapes.pill()), true), 14.0F, 8.0F);
        Layouts.emit(composer, Boxes.boxMeasurePolicy(Alignments.Center, false), chip, (c, f) -> {
            label(text, null, selected ? colors.onAccent : colors.textPrimary, 13.0F, FontDescriptor.SEMI_BOLD, 1,
                    (Composer) c);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /**
     * A setting row with a switch: the title (and subtitle) and a switch at the end. A tap on the
     * row calls onCheckedChange with the other value. defaults: 8 subtitle.
     */
    public static void switchRow(String title, boolean checked, ComposableContent onCheckedChange, String subtitle,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1990474255);
        if ((defaults & 8) != 0) {
            subtitle = null;
        }
        ThemeColors colors = palette(composer);
        final String second = subtitle;
        Modifier rowModifier = rowSurface(androidx.compose.foundation.a.d(1, null, () -> onCheckedChange.invoke(!checked),
                EmptyModifier.INSTANCE, true), colors);
        row(rowModifier, Arrangement.spacedBy(12.0F), composer, (c, f) -> {
            titles(title, second, colors, (Composer) c);
            switchTrack(checked, colors, (Composer) c);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** switchRow under the name some settings pages call. */
    public static void toggle(String title, boolean checked, ComposableContent onCheckedChange, String subtitle,
            Composer composer, int changed, int defaults) {
        switchRow(title, checked, onCheckedChange, subtitle, composer, changed, defaults);
    }

    /** The switch itself: a 46 x 28dp track (accent when on) with a round thumb at its end. */
    private static void switchTrack(boolean checked, ThemeColors colors, Composer composer) {
        Modifier track = androidx.compose.ui.draw.a.a(androidx.compose.foundation.layout.d.h(EmptyModifier.INSTANCE,
                46.0F, 28.0F), scope -> {
                    DrawScope draw = (DrawScope) scope;
                    float h = draw.height;
                    draw.drawRoundRect(checked ? colors.accent : colors.track, 0.0F, 0.0F, draw.width, h, h / 2, h / 2);
                    float radius = h / 2 - 3.0F * draw.getDensity();
                    float cx = checked ? draw.width - h / 2 : h / 2;
                    draw.drawCircle(checked ? colors.onAccent : ColorValue.white, radius, cx, h / 2);
                    return Unit.INSTANCE;
                });
        Boxes.box(track, composer, 0);
    }

    /**
     * A setting row with a slider: the title and the value above a Slider. A tap or a sideways drag
     * on it sets the value (rounded to the range's step) through onValueChange.
     * defaults: 8 range (0..100), 16 modifier.
     */
    public static void sliderRow(String title, int value, ComposableContent onValueChange, IntProgressionRange range,
            Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1143063203);
        if ((defaults & 8) != 0 || range == null) {
            range = new IntProgressionRange(0, 100, 1);
        }
        if ((defaults & 16) != 0) {
            modifier = null;
        }
        ThemeColors colors = palette(composer);
        final IntStepRange bounds = range;
        final int first = Math.min(bounds.first, bounds.last);
        final int last = Math.max(bounds.first, bounds.last);
        final int step = Math.max(1, Math.abs(bounds.step));
        final ComposableContent onSlide = slid -> {
            int next = Math.min(last, first + Math.round((((Float) slid) - first) / step) * step);
            if (next != value) {
                onValueChange.invoke(next);
            }
            return Unit.INSTANCE;
        };
        column(rowSurface(modifier, colors), composer, (c, f) -> {
            row(androidx.compose.foundation.layout.d.a, Arrangement.SpaceBetween, (Composer) c, (c2, f2) -> {
                label(title, null, colors.textPrimary, 15.0F, FontDescriptor.MEDIUM, 1, (Composer) c2);
                label(String.valueOf(value), null, colors.textSecondary, 13.0F, FontDescriptor.SEMI_BOLD, 1,
                        (Composer) c2);
                return Unit.INSTANCE;
            });
            // material3's Slider over the range; the value it gives is rounded to the step.
            SliderKt.Slider((float) value, onSlide, androidx.compose.foundation.layout.d.a, true, null, null, null,
                    null, kotlin.ranges.RangesKt.rangeTo((float) first, (float) last), (Composer) c, 0, 16 | 32 | 64 | 128);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** One of a row of options (Text & theme's three): a chip, filled when selected; a tap calls onClick. */
    public static void optionRow(String title, boolean selected, kotlin.jvm.functions.Function0 onClick, Modifier modifier,
            Composer composer, int changed) {
        chip(title, selected, onClick, modifier, composer, changed);
    }

    /** A choice row of a list: the title and a radio mark (filled with the accent when selected); a tap calls onClick. */
    public static void choiceRow(String title, boolean selected, kotlin.jvm.functions.Function0 onClick, Modifier modifier,
            Composer composer, int changed) {
        composer.startReplaceGroup(1879545125);
        ThemeColors colors = palette(composer);
        Modifier rowModifier = rowSurface(androidx.compose.foundation.a.d(1, null, call(onClick), orEmpty(modifier), true),
                colors);
        Modifier mark = androidx.compose.ui.draw.a.a(androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 22.0F),
                scope -> {
                    DrawScope draw = (DrawScope) scope;
                    float density = draw.getDensity();
                    float r = draw.width / 2;
                    draw.drawCircle(selected ? colors.accent : colors.outline, r, r, r);
                    draw.drawCircle(colors.surface, r - 2.0F * density, r, r);
                    if (selected) {
                        draw.drawCircle(colors.accent, r - 5.0F * density, r, r);
                    }
                    return Unit.INSTANCE;
                });
        row(rowModifier, Arrangement.spacedBy(12.0F), composer, (c, f) -> {
            titles(title, null, colors, (Composer) c);
            Boxes.box(mark, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /**
     * A tappable setting: an icon in a tinted circle, the title and its current value, and the
     * trailing composable (if any) at the end. defaults: 16 trailing.
     */
    public static void settingField(VectorIcon icon, String title, String value, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function2 trailing, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-250361844);
        if ((defaults & 16) != 0) {
            trailing = null;
        }
        ThemeColors colors = palette(composer);
        final kotlin.jvm.functions.Function2 end = trailing;
        Modifier rowModifier = rowSurface(androidx.compose.foundation.a.d(1, null, call(onClick), EmptyModifier.INSTANCE,
                true), colors);
        Modifier badge = androidx.compose.foundation.a.b(clip(androidx.compose.foundation.layout.d.g(
                EmptyModifier.INSTANCE, 36.0F), Shapes.circle), ColorValue.withAlpha(colors.accent, 0.14F), Shapes.RECTANGLE);
        row(rowModifier, Arrangement.spacedBy(12.0F), composer, (c, f) -> {
            Layouts.emit((Composer) c, Boxes.boxMeasurePolicy(Alignments.Center, false), badge, (c2, f2) -> {
                IconKt.icon(icon, null, androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 20.0F),
                        colors.accent, (Composer) c2, 0, 0);
                return Unit.INSTANCE;
            });
            titles(title, value, colors, (Composer) c);
            if (end != null) {
                end.invoke(c, 0);
            }
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /**
     * rememberLauncherForActivityResult (androidx.activity.compose; bw1.V): a launcher kept across
     * compositions whose result goes to the newest onResult. The host activity is LocalContext.
     */
    public static PermissionRequester rememberLauncherForActivityResult(ActivityResultContracts contract, ComposableContent onResult,
            Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposeUtils.EMPTY) {
            slot = new PermissionRequester((BaseActivity) composer.consume(CompositionLocals.localContext), contract, onResult);
            composer.updateRememberedValue(slot);
        }
        PermissionRequester launcher = (PermissionRequester) slot;
        launcher.onResult = onResult;
        return launcher;
    }

    /** DelegatableNode.currentValueOf(local) for a text input node: the value it reads for kind, or null. */
    public static Object findNode(InputModifierNode node, NodeKind kind) {
        switch (kind) {
            case SOFT_KEYBOARD:
                return node.keyboard;
            default:
                return null;
        }
    }
}
