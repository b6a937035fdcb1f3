// Stand-in for the event a modal's no-op handler receives (ValueMapper case 8).
package app.render;

public final class ModalEvent {
}
