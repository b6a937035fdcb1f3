// Stand-in for the receiver an Interactive node is attached to (renamed; only its type is used).
package app.render;

public interface ScrollHost {
}
