package app.render;

import java.util.Map;

/** One internal_events entry of a template node: its action type (LAUNCH_APP, SWITCH_GLOBAL, MUSIC, KUSTOM_ACTION...) and the whole entry as parameters. */
public final class TemplateAction {
    public final String type;
    public final Map params;

    public TemplateAction(String type, Map params) {
        this.type = type;
        this.params = params;
    }
}
