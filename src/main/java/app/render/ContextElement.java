/*
 * Acts as both a context element and its own key type. In every method the two branches do the
 * same thing, except in getKey.
 */
package app.render;

public final class ContextElement implements ContextItem, ContextItemKey {
    /**
     * The key reported by every variant-0 element.
     */
    public static final WeatherHelper KEY = new WeatherHelper(15);
    /**
     * Variant 1, so its key is the element itself.
     */
    public static final ContextElement DEFAULT = new ContextElement(1);
    public final int variant;

    public ContextElement(int variant) {
        this.variant = variant;
    }

    @Override
    public final ItemContext plus(ItemContext other) {
        switch (variant) {
            case 0:
                return FontStyles.plusContext(this, other);
            default:
                return FontStyles.plusContext(this, other);
        }
    }

    @Override
    public final ContextItemKey getKey() {
        switch (variant) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operator) {
        switch (variant) {
            case 0:
                return operator.invoke(initial, this);
            default:
                return operator.invoke(initial, this);
        }
    }

    @Override
    public final ItemContext minusKey(ContextItemKey key) {
        switch (variant) {
            case 0:
                return FontStyles.minusContextKey(this, key);
            default:
                return FontStyles.minusContextKey(this, key);
        }
    }

    @Override
    public final ContextItem get(ContextItemKey key) {
        switch (variant) {
            case 0:
                return FontStyles.getElement(this, key);
            default:
                return FontStyles.getElement(this, key);
        }
    }
}
