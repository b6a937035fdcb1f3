package app.render;

/**
 * Three values kept together (a Kotlin Triple): the corner arcs of the rounded-rect border walk
 * hold the start angle and the arc centre here.
 */
public final class ColorStop {
    public final Object first;
    public final Object second;
    public final Object third;

    public ColorStop(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
