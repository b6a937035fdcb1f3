/*
 * Pairs a non-null list of items with a float weight; a null list throws NullPointerException at
 * construction.
 */
package app.render;

import java.util.List;

public final class Weighted {
    public final List items;
    public final float weight;

    public Weighted(float f, List list) {
        list.getClass();
        this.items = list;
        this.weight = f;
    }
}
