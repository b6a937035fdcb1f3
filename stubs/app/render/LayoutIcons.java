// Stand-in for material-icons' holders (renamed) of Dashboard and Animation (caches WidgetCatalog fills) and CalendarMonth, a plain placeholder shape (a horizontal bar).
package app.render;

public final class LayoutIcons {
    /** Outlined.Dashboard, built and stored by WidgetCatalog. */
    public static VectorIcon dashboardIcon;
    /** Outlined.Animation, built and stored by WidgetCatalog. */
    public static VectorIcon animationIcon;
    private static VectorIcon calendar;

    public static VectorIcon calendarIcon() {
        if (calendar == null) {
            calendar = VectorIconBuilder.placeholder("Outlined.CalendarMonth", new IconPathBuilder().rect(3.0F, 9.0F, 21.0F, 15.0F));
        }
        return calendar;
    }

    private LayoutIcons() {
    }
}
