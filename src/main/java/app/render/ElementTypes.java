package app.render;

/**
 * Keys of design elements for the look's hide set. An element that the user can hide answers to
 * its kind, as the editor's "Show ..." toggles write it (ElementKinds.kindOf); elements of no kind
 * are never hidden. The face's draw loop checks creatureId, which gives a critter or creature its
 * own kind as well.
 */
public final class ElementTypes {
    private ElementTypes() {
    }

    public static String keyOf(WidgetSpec spec) {
        return ElementKinds.kindOf(spec);
    }

    /** keyOf under the name SceneLayout calls. */
    public static String categoryOf(WidgetSpec spec) {
        return keyOf(spec);
    }

    /** The kind of a critter or creature element ("bear", "runner"...); keyOf for any other element. */
    public static String creatureId(WidgetSpec spec) {
        String type = spec.type;
        if ("critter".equals(type) || "creature".equals(type)) {
            return spec.pet;
        }
        return keyOf(spec);
    }
}
