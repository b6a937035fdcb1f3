package app.render;

/**
 * Keys of design elements for the look's hide set. An element that the user can hide answers to a
 * key: a critter or creature to its kind ("bear", "runner"...), an app element to "app" plus its
 * slot, any other element to its type ("analog", "text", "icon"...). Elements without a type have
 * no key and are never hidden.
 */
public final class ElementTypes {
    private ElementTypes() {
    }

    public static String keyOf(WidgetSpec spec) {
        String creature = creatureId(spec);
        if (creature != null) {
            return creature;
        }
        String type = spec.type;
        if (type == null || type.isEmpty()) {
            return null;
        }
        if (type.equals("app")) {
            return "app" + spec.slot;
        }
        return type;
    }

    /** The kind of a critter or creature element, or null for any other element. */
    public static String creatureId(WidgetSpec spec) {
        String type = spec.type;
        if ("critter".equals(type) || "creature".equals(type)) {
            return spec.pet;
        }
        return null;
    }
}
