// Stand-in for androidx.compose.ui.platform.AndroidUiFrameClock (renamed): the frame clock whose withFrameNanos posts a
// FrameCallbackAdapter; the adapter is only given it.
package app.render;

public interface FrameClock {
}
