// Stand-in for androidx.compose.foundation.gestures.NestedScrollScope (renamed): a scroll that goes through nested scrolling and
// overscroll.
package app.render;

public interface DecayModel {
    /** NestedScrollScope.scrollBy: scrolls by a packed Offset coming from source (2 = a fling) and returns the Offset consumed. */
    long valueAt(int source, long offset);
}
