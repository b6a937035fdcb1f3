// Stand-in for the modal defaults holder; its mapper is the no-op ModalEvent handler (ValueMapper case 8).
package app.render;

public final class ModalDefaults {
    public static final ValueMapper mapper = new ValueMapper(8);

    private ModalDefaults() {
    }
}
