package app.render;

import java.util.Map;

/**
 * One action event of a template node ("internal_events"): its action type (LAUNCH_APP,
 * SWITCH_GLOBAL, MUSIC, KUSTOM_ACTION...; "" when missing) and the whole event map as parameters.
 */
public final class TemplateAction {
    public final String type;
    public final Map params;

    public TemplateAction(String type, Map params) {
        this.type = type;
        this.params = params;
    }
}
