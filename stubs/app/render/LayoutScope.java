// Stand-in for androidx.compose.foundation.layout.FlowRowScope (renamed; only its type is used): the receiver of a flow row's content.
package app.render;

public interface LayoutScope {
}
