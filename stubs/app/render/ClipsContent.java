// Stand-in for the clip flag of androidx.compose.ui.node coordinators (renamed): marks a modifier element that clips what it wraps, for drawing and for touches.
package app.render;

public interface ClipsContent {
}
