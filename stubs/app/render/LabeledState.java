// Stand-in for a renamed library object that ToggleState makes from a debug label alone ("<tag> source", "<tag> target");
// its one caller only names it, so it keeps the label and prints as it.
package app.render;

public final class LabeledState {
    public final String label;

    public LabeledState(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
