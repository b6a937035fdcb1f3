// Stand-in for androidx.compose.ui.layout.ContentScale (renamed): the scale an image is drawn at in a box.
package app.render;

public interface ContentScaling {
    /** srcSize and dstSize are Sizes (float bits of width high, height low); the result a ScaleFactor packed the same way. */
    long computeScaleFactor(long srcSize, long dstSize);
}
