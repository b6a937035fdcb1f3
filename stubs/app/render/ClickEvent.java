// Stand-in for the event a no-op click handler receives (ValueMapper case 12).
package app.render;

public final class ClickEvent {
}
