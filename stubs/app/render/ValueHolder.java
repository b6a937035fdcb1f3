// Stand-in for androidx.compose.runtime.ValueHolder (renamed; also px1): how a provided composition local keeps its value.
package app.render;

public interface ValueHolder {
    /** The value as read where the locals in force are map. */
    Object readValue(CompositionLocal map);
}
