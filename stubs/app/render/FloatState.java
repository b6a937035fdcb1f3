// Stand-in for androidx.compose.runtime.FloatState (renamed): a state holding a float.
package app.render;

public interface FloatState extends State {
    float getFloatValue();
}
