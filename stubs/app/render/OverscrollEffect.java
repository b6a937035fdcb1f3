// Stand-in for androidx.compose.foundation.OverscrollEffect (renamed): the glow or stretch at a scroll's ends; the stand-in draws none.
package app.render;

public interface OverscrollEffect {
}
