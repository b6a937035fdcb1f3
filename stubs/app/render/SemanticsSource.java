// Stand-in for androidx.compose.ui.node.DelegatableNode as Interactive extends it (renamed; only its type is used).
package app.render;

public interface SemanticsSource {
}
