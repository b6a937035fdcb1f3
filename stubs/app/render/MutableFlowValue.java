// Stand-in for kotlinx.coroutines.flow.StateFlowImpl, what MutableStateFlow(value) makes (renamed): a value whose changes can be collected.
package app.render;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableFlowValue implements MutableStateFlow<Object> {
    private final MutableStateFlow<Object> state;

    public MutableFlowValue(Object initialValue) {
        this.state = StateFlowKt.MutableStateFlow(initialValue);
    }

    @Override
    public Object getValue() {
        return this.state.getValue();
    }

    @Override
    public void setValue(Object value) {
        this.state.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return this.state.compareAndSet(expect, update);
    }

    /**
     * StateFlowImpl.updateState: with a null expected state this sets the value unconditionally
     * (and returns true); otherwise it sets it only while the value still equals expectedState.
     * Collectors see the new value only when it differs from the old one.
     */
    public boolean updateState(Object expectedState, Object newState) {
        if (expectedState == null) {
            this.state.setValue(newState);
            return true;
        }
        return this.state.compareAndSet(expectedState, newState);
    }

    @Override
    public List<Object> getReplayCache() {
        return this.state.getReplayCache();
    }

    // Raw types: Flow and SharedFlow declare collect with two different continuation types.
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return this.state.collect(collector, continuation);
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return this.state.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return this.state.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return this.state.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        this.state.resetReplayCache();
    }

    @Override
    public String toString() {
        return "MutableFlowValue(" + getValue() + ")";
    }
}
