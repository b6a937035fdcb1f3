// Stand-in for material-icons' CalendarMonthKt (renamed): the calendar icon, here a plain placeholder shape (a square frame).
package app.render;

public final class CalendarIcon {
    private static VectorIcon vector;

    public static VectorIcon vector() {
        if (vector == null) {
            IconPathBuilder path = new IconPathBuilder().rect(3.0F, 3.0F, 21.0F, 21.0F);
            // The inner square runs the other way round, which leaves a hole.
            path.moveTo(7.0F, 7.0F).lineTo(7.0F, 17.0F).lineTo(17.0F, 17.0F).lineTo(17.0F, 7.0F).close();
            vector = VectorIconBuilder.placeholder("Filled.CalendarMonth", path);
        }
        return vector;
    }

    private CalendarIcon() {
    }
}
