// Stand-in for material-icons' AlarmOnKt (renamed): an alarm icon, here a plain placeholder shape (a six-pointed star).
package app.render;

public final class IconFactory {
    private static VectorIcon alarmIcon;

    public static VectorIcon alarmIcon() {
        if (alarmIcon == null) {
            alarmIcon = VectorIconBuilder.placeholder("Outlined.Alarm", new IconPathBuilder().star(12.0F, 12.0F, 10.0F, 5.0F, 6));
        }
        return alarmIcon;
    }

    private IconFactory() {
    }
}
