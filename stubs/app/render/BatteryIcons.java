// Stand-in for material-icons' BatteryChargingFullKt (renamed): the icon's cache, which WidgetCatalog fills on first use.
package app.render;

public final class BatteryIcons {
    /** Outlined.BatteryChargingFull, built and stored by WidgetCatalog. */
    public static VectorIcon chargingIcon;

    private BatteryIcons() {
    }
}
