// Stand-in for the brush type RenderState2 holds (renamed; nothing else in the code names it): a Brush.
package app.render;

public abstract class RenderBrush extends Brush {
}
