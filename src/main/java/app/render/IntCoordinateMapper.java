/*
 * Declares four int-to-int mappings, two for x and two for y.
 */
package app.render;

public interface IntCoordinateMapper {
    public abstract int mapX(int i);

    public abstract int mapY(int i);

    public abstract int unmapX(int i);

    public abstract int unmapY(int i);
}
