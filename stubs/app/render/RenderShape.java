// Stand-in for the shape type RenderState2 holds (renamed; nothing else in the code names it): a Shape.
package app.render;

public interface RenderShape extends Shape {
}
