// Stand-in for androidx.compose.runtime.Applier (renamed; only its type is used here): what applies node changes to a tree.
package app.render;

public interface Applier {
}
