/*
 * Base type for animations updated from a value, a timestamp and an expression parser.
 */
package app.render;

public abstract class Animation {
   public abstract void update(float value, long timestamp, ExpressionParser parser);
}
