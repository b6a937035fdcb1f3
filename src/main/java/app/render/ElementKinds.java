package app.render;

/**
 * The kind of content a design element shows, as the editor's "Show ..." toggles and the catalog
 * tags name it: "time" (a clock pattern of the time, or an analog clock), "date", "weather",
 * "location", "temp" or "icon" (the weather icon, named "wx:..."); null for anything else.
 */
public final class ElementKinds {
    private ElementKinds() {
    }

    public static String kindOf(WidgetSpec spec) {
        String clk = spec.clk;
        if (clk != null) {
            // Clock patterns: {t} and {h} are the time placeholders, and hour/minute letters
            // mark a time; any other pattern (EEE, d MMM ...) is a date.
            if (clk.contains("{t}") || clk.contains("{h}") || clk.contains("H") || clk.contains("h") || clk.contains("m")) {
                return "time";
            }
            return "date";
        }
        if ("analog".equals(spec.type)) {
            return "time";
        }
        if ("icon".equals(spec.type)) {
            return spec.nText != null && spec.nText.startsWith("wx:") ? "icon" : null;
        }
        String text = spec.text;
        if (text == null) {
            return null;
        }
        if (text.contains("{w.desc}")) {
            return "weather";
        }
        if (text.contains("{w.loc}")) {
            return "location";
        }
        if (text.contains("{w.temp}") || text.contains("{w.hi}") || text.contains("{w.lo}")) {
            return "temp";
        }
        return null;
    }
}
