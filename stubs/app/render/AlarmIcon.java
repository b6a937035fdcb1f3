// Stand-in for material-icons' AlarmKt (renamed): the alarm icon, here a plain placeholder shape (a downward triangle).
package app.render;

public final class AlarmIcon {
    private static VectorIcon vector;

    public static VectorIcon vector() {
        if (vector == null) {
            vector = VectorIconBuilder.placeholder("Filled.Alarm", new IconPathBuilder().polygon(12.0F, 11.0F, 9.0F, 3, 90.0F));
        }
        return vector;
    }

    private AlarmIcon() {
    }
}
