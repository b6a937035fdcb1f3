package app.render;

import java.util.List;

import kotlin.Unit;

/**
 * onChange of one control in the glass, colour and text settings: writes the control's value into
 * a copy of the look and reports it. Kinds: 0 glass tint (colour or null), 2 text colour (a colour
 * of WidgetEditorKt.colorPresets, stored by its key), 4 adapt to wallpaper, 5 text size,
 * 6 corner radius from the Corners slider (which shows twice the radius, so half is stored) and 15
 * corner radius, 7 shadow, 8 caustics, 9 depth, 10 accent (null = 0, automatic),
 * 11 transparency, 12 frost, 13 edge light, 14 gloss.
 */
public final class ToggleLambda implements ComposableContent {
    private final int kind;
    private final ComposableContent onChange;
    private final LookConfig look;

    public ToggleLambda(int kind, ComposableContent onChange, LookConfig look) {
        this.kind = kind;
        this.onChange = onChange;
        this.look = look;
    }

    @Override
    public final Object invoke(Object value) {
        LookConfig c = look;
        Integer tint = c.tint;
        String textColor = c.textColor;
        int accent = c.accent;
        int frost = c.frost;
        int transp = c.transp;
        int gloss = c.gloss;
        int border = c.border;
        int radius = c.radius;
        boolean shadow = c.shadow;
        boolean depth = c.depth;
        boolean caustic = c.caustic;
        boolean adapt = c.adapt;
        int textScale = c.textScale;
        switch (kind) {
            case 0:
                tint = (Integer) value;
                break;
            case 2:
                textColor = "auto";
                for (KeyValue preset : (List<KeyValue>) WidgetEditorKt.colorPresets) {
                    if (value != null && value.equals(preset.second)) {
                        textColor = (String) preset.first;
                    }
                }
                break;
            case 4:
                adapt = (Boolean) value;
                break;
            case 5:
                textScale = ((Number) value).intValue();
                break;
            case 6:
                radius = ((Number) value).intValue() / 2;
                break;
            case 15:
                radius = ((Number) value).intValue();
                break;
            case 7:
                shadow = (Boolean) value;
                break;
            case 8:
                caustic = (Boolean) value;
                break;
            case 9:
                depth = (Boolean) value;
                break;
            case 10:
                accent = value == null ? 0 : ((Number) value).intValue();
                break;
            case 11:
                transp = ((Number) value).intValue();
                break;
            case 12:
                frost = ((Number) value).intValue();
                break;
            case 13:
                border = ((Number) value).intValue();
                break;
            default:
                gloss = ((Number) value).intValue();
                break;
        }
        onChange.invoke(new LookConfig(c.specId, c.style, c.theme, accent, tint, textColor, c.font, c.clockFont, frost, transp, gloss,
                border, radius, shadow, depth, caustic, adapt, textScale, c.hide, c.offsets, c.apps, c.tap, c.texts));
        return Unit.INSTANCE;
    }
}
