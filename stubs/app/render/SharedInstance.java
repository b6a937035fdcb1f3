// Stand-in for a renamed kind-switched singleton held by WeatherHelper (kinds 0, 1, 3); no caller reads more than its kind.
package app.render;

public final class SharedInstance {
    public final int kind;

    public SharedInstance(int kind) {
        this.kind = kind;
    }
}
