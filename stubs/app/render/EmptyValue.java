// Stand-in for androidx.compose.runtime.Composer.Companion.Empty (renamed; also kk1 kind 16, po.a): the "nothing remembered yet" marker.
package app.render;

/** The one object rememberedValue returns for a slot never written. Compared by identity. */
public final class EmptyValue implements Marker {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
