// Stand-in for Compose's empty provider value (renamed; what LazyFactory's remaining kinds return): a marker with no state.
package app.render;

public final class EmptyProvider {
}
