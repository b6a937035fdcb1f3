/*
 * Receives Event values through its single dispatch method.
 */
package app.render;

public interface Callback {
   void dispatch(Event value);
}
