/*
 * Zero-argument callback bound to a ViewModel. Index 0 asks the ViewModel to reload; any other
 * index records a source change in the ViewModel's MutableHolder state.
 */
package app.render;

public final class ViewModelAction extends Lambda implements ChoiceCallback {
    public final int index;
    public final ViewModel owner;

    public ViewModelAction(ViewModel viewModel, int i) {
        super(0);
        this.index = i;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.owner.reload();
                return Unit.INSTANCE;
            default:
                Object holder = this.owner.state;
                // getClass() fails fast if the state is null, and the cast below fails if the
                // state is not a MutableHolder.
                holder.getClass();
                MutableHolder mutableHolder = (MutableHolder) holder;
                Source source = (Source) this.owner.currentValueOf(CompositionLocals.LOCAL_SOURCE);
                Source source2 = mutableHolder.source;
                // Loaded takes the holder's stored source first and the composition-local source
                // second; SourceChange takes them in the reverse order. loadedState is set before
                // changeState.
                Loaded loaded = new Loaded(source2, source);
                mutableHolder.loadedState.setValue(loaded);
                SourceChange sourceChange = new SourceChange(source, source2);
                mutableHolder.changeState.setValue(sourceChange);
                return Unit.INSTANCE;
        }
    }
}
