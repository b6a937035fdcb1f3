// Stand-in for material-icons' holders of the clock icons (renamed): Schedule (built by WidgetCatalog into scheduleIcon) and the Originals icon, here a plain placeholder shape (a plus).
package app.render;

public final class ClockIcons {
    /** Outlined.Schedule, built and stored by WidgetCatalog on first use. */
    public static VectorIcon scheduleIcon;
    private static VectorIcon originals;

    public static VectorIcon originalsIcon() {
        if (originals == null) {
            IconPathBuilder path = new IconPathBuilder().moveTo(9.0F, 3.0F).lineTo(15.0F, 3.0F).lineTo(15.0F, 9.0F)
                    .lineTo(21.0F, 9.0F).lineTo(21.0F, 15.0F).lineTo(15.0F, 15.0F).lineTo(15.0F, 21.0F).lineTo(9.0F, 21.0F)
                    .lineTo(9.0F, 15.0F).lineTo(3.0F, 15.0F).lineTo(3.0F, 9.0F).lineTo(9.0F, 9.0F).close();
            originals = VectorIconBuilder.placeholder("Outlined.AutoAwesome", path);
        }
        return originals;
    }

    private ClockIcons() {
    }
}
