// Stand-in for a renamed empty singleton held by WeatherHelper.EMPTY; compared by identity only.
package app.render;

public final class EmptyInstance {
    @Override
    public String toString() {
        return "Empty";
    }
}
