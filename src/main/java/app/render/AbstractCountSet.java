/*
 * Set base class whose size is taken from the abstract getCount; subclasses supply the count, and
 * size cannot be overridden.
 */
package app.render;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractCountSet extends AbstractSet implements Set, Countable {
    public AbstractCountSet() {
    }

    public abstract int getCount();

    @Override
    public final int size() {
        return getCount();
    }

    public AbstractCountSet(int ignored) {
    }
}
