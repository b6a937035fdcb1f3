// Stand-in for material-icons' holders (renamed) of the Health and Classic category icons, here plain placeholder shapes (a heptagon, a tall rectangle).
package app.render;

public final class HealthIcons {
    private static VectorIcon health;
    private static VectorIcon classic;

    public static VectorIcon healthIcon() {
        if (health == null) {
            health = VectorIconBuilder.placeholder("Outlined.FavoriteBorder", new IconPathBuilder().polygon(12.0F, 12.0F, 9.5F, 7, -90.0F));
        }
        return health;
    }

    public static VectorIcon classicIcon() {
        if (classic == null) {
            classic = VectorIconBuilder.placeholder("Outlined.History", new IconPathBuilder().rect(7.0F, 3.0F, 17.0F, 21.0F));
        }
        return classic;
    }

    private HealthIcons() {
    }
}
