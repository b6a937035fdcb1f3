// Stand-in for androidx.compose.runtime.SnapshotStateKt and friends (renamed; also th0): makes states and remembers the ones bound to a composition; R8-merged with a LocationCity icon.
package app.render;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFactory {
    private StateFactory() {
    }

    /** mutableStateOf(value) with structural equality. */
    public static MutableState mutableStateOf(Object value) {
        return new SnapshotMutableState(value, SnapshotMutableState.STRUCTURAL);
    }

    public static MutableState mutableStateOf(Object value, EqualityPolicy policy) {
        return new SnapshotMutableState(value, policy);
    }

    /** mutableStateOf under the names GestureState, Flagged, ToggleState and LazyFactory call. */
    public static MutableState mutableState(Object value) {
        return mutableStateOf(value);
    }

    public static MutableState createBoolState(boolean value) {
        return mutableStateOf(value);
    }

    public static MutableState cellOf(Object value) {
        return mutableStateOf(value);
    }

    public static MutableState stateOf(Object value) {
        return mutableStateOf(value);
    }

    public static IntState mutableIntStateOf(int value) {
        return new SnapshotMutableState(value, SnapshotMutableState.STRUCTURAL);
    }

    public static SnapshotMutableState mutableFloatStateOf(float value) {
        return new SnapshotMutableState(value, SnapshotMutableState.STRUCTURAL);
    }

    /** derivedStateOf: a state computed from the states calculation reads. */
    public static State derivedStateOf(Function0 calculation) {
        return new DerivedState(calculation, SnapshotMutableState.STRUCTURAL);
    }

    /** StateFlow.collectAsState(): starts at the flow's value and follows it while in composition. */
    public static State collectAsState(StateFlow flow, Composer composer) {
        return Effects.collectAsState(flow, flow.getValue(), composer);
    }

    /** collectAsState under the name WidgetContentLambda calls. */
    public static State remember(StateFlow flow, Composer composer) {
        return collectAsState(flow, composer);
    }

    /** Flow.collectAsState(initial). */
    public static State collectAsState(Flow flow, Object initial, Composer composer) {
        return Effects.collectAsState(flow, initial, composer);
    }

    /** rememberUpdatedState: a remembered state that always holds the latest value. */
    public static State rememberUpdated(Object value, Composer composer) {
        return Effects.rememberUpdatedState(value, composer);
    }

    private static VectorIcon city;

    /** Icons.Filled.LocationCity, R8-merged here; a plain placeholder shape (an L). */
    public static VectorIcon cityIcon() {
        if (city == null) {
            IconPathBuilder path = new IconPathBuilder().moveTo(4.0F, 3.0F).lineTo(10.0F, 3.0F).lineTo(10.0F, 15.0F)
                    .lineTo(20.0F, 15.0F).lineTo(20.0F, 21.0F).lineTo(4.0F, 21.0F).close();
            city = VectorIconBuilder.placeholder("Filled.LocationCity", path);
        }
        return city;
    }
}
