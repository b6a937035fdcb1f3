// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt / CircleShape and RectangleShape (renamed; also ma1, CornerShapes, ShapeFactory): the shapes callers build.
package app.render;

public final class Shapes {
    public static final Shape RECTANGLE = RectangleShape.INSTANCE;
    /** RECTANGLE under the name androidx/compose/foundation/a.java reads. */
    public static final Shape i = RECTANGLE;
    public static final CornerShape circle = new CornerShape(50.0F, 50.0F, 50.0F, 50.0F, true);
    /** circle under the name some screens read. */
    public static final CornerShape ROUND = circle;

    private Shapes() {
    }

    /** RoundedCornerShape(dp). */
    public static CornerShape rounded(float dp) {
        return new CornerShape(dp);
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp. */
    public static CornerShape rounded(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new CornerShape(topStart, topEnd, bottomEnd, bottomStart, false);
    }

    /** RoundedCornerShape(50%): round ends. */
    public static CornerShape pill() {
        return circle;
    }
}
