// Stand-in for the state a ViewModel node keeps (renamed; which library type it is was not recovered): the source it
// holds, and the states that take a Loaded and a SourceChange.
package app.render;

public final class MutableHolder {
    public Source source;
    public final MutableState loadedState;
    public final MutableState changeState;

    public MutableHolder(Source source, MutableState loadedState, MutableState changeState) {
        this.source = source;
        this.loadedState = loadedState;
        this.changeState = changeState;
    }
}
