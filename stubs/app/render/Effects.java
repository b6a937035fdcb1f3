// Stand-in for androidx.compose.runtime.EffectsKt, SnapshotStateKt's produceState/collectAsState and rememberSaveable (renamed; also ah0.j, ah0.h, th0.t, th0.u, zh0.F, ColorConverter.launchedEffect).
package app.render;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Effects live in remembered slots: they start after the pass that first remembered them (on the
 * composition's main-dispatcher context) and stop when their keys change or they leave the composition.
 */
public final class Effects {
    /** rememberSaveable values, kept in memory by host and position so a recreated screen gets them back. */
    private static final HashMap<String, Object> SAVED = new HashMap<>();

    private Effects() {
    }

    /** A coroutine started when remembered and cancelled when forgotten. */
    static final class LaunchedEffectImpl implements Composer.RememberObserver {
        private final CoroutineContext parent;
        private final Function2 block;
        private Job job;

        LaunchedEffectImpl(CoroutineContext parent, Function2 block) {
            this.parent = parent;
            this.block = block;
        }

        @Override
        public void onRemembered() {
            if (job != null) {
                job.cancel(null);
            }
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(parent.plus(JobKt.Job(JobKt.getJob(parent))));
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
                job = null;
            }
        }
    }

    /** A DisposableEffect: runs the block when remembered, disposes its result when forgotten. */
    static final class DisposableEffectImpl implements Composer.RememberObserver {
        private final Function1 effect;
        private DisposableEffectResult result;

        DisposableEffectImpl(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = (DisposableEffectResult) effect.invoke(DisposableEffectScope.INSTANCE);
        }

        @Override
        public void onForgotten() {
            if (result != null) {
                result.dispose();
                result = null;
            }
        }
    }

    /** The scope of rememberCoroutineScope, cancelled when it leaves the composition. */
    static final class ScopeHolder implements Composer.RememberObserver {
        final CoroutineScope scope;

        ScopeHolder(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    private static boolean changedAll(Object[] keys, Composer composer) {
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        return changed;
    }

    /** LaunchedEffect(keys...) { block }: block is a suspend (CoroutineScope) -> Unit function. */
    public static void launchedEffect(Object[] keys, Function2 block, Composer composer) {
        boolean changed = changedAll(keys, composer);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposeUtils.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.effectContext, block));
        }
    }

    public static void launchedEffect(Object key, Composer composer, Function2 block) {
        launchedEffect(new Object[] {key}, block, composer);
    }

    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        launchedEffect(new Object[] {key1, key2}, block, composer);
    }

    /** DisposableEffect(keys...) { effect }: effect gets a DisposableEffectScope and returns a DisposableEffectResult. */
    public static void disposableEffect(Object[] keys, Function1 effect, Composer composer) {
        boolean changed = changedAll(keys, composer);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposeUtils.EMPTY) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        disposableEffect(new Object[] {key}, effect, composer);
    }

    /** SideEffect { effect }: runs after every pass that reached it. */
    public static void sideEffect(Function0 effect, Composer composer) {
        composer.recordSideEffect(effect);
    }

    /** rememberCoroutineScope(): a scope on the main dispatcher, cancelled when this leaves the composition. */
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposeUtils.EMPTY) {
            slot = new ScopeHolder(composer.effectScope());
            composer.updateRememberedValue(slot);
        }
        return ((ScopeHolder) slot).scope;
    }

    /** rememberUpdatedState(value). */
    public static State rememberUpdatedState(Object value, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposeUtils.EMPTY) {
            slot = StateFactory.mutableStateOf(value);
            composer.updateRememberedValue(slot);
        }
        MutableState state = (MutableState) slot;
        state.setValue(value);
        return state;
    }

    /**
     * produceState(initial, keys...) { producer }: a remembered state that producer (a suspend
     * function of a ProduceStateScope) writes from a coroutine restarted when the keys change.
     */
    public static State produceState(Object initial, Object[] keys, final Function2 producer, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposeUtils.EMPTY) {
            slot = StateFactory.mutableStateOf(initial);
            composer.updateRememberedValue(slot);
        }
        final MutableState state = (MutableState) slot;
        launchedEffect(keys, new Function2() {
            @Override
            public Object invoke(Object scope, Object continuation) {
                ProduceStateScope receiver = new ProduceStateScope(state, ((CoroutineScope) scope).getCoroutineContext());
                // The app's suspend lambdas take a ContinuationHandle. Some (ThumbnailLoader) return their result
                // where the lost outer lambda assigned it to value, so a value returned at once is written here.
                Object result = producer.invoke(receiver, ContinuationHandle.of((kotlin.coroutines.Continuation<?>) continuation));
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED() && result != null && !(result instanceof kotlin.Unit)
                        && !(result instanceof Unit) && !(result instanceof UnitValue)) {
                    state.setValue(result);
                }
                return result;
            }
        }, composer);
        return state;
    }

    public static State produceState(Object initial, Object key, Function2 producer, Composer composer) {
        return produceState(initial, new Object[] {key}, producer, composer);
    }

    /** Flow.collectAsState(initial): a state that follows the flow while this is in composition. */
    public static State collectAsState(final Flow flow, Object initial, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposeUtils.EMPTY) {
            slot = StateFactory.mutableStateOf(initial);
            composer.updateRememberedValue(slot);
        }
        final MutableState state = (MutableState) slot;
        launchedEffect(new Object[] {flow}, new Function2() {
            @Override
            public Object invoke(Object scope, Object continuation) {
                Flow updates = FlowKt.onEach(flow, new Function2() {
                    @Override
                    public Object invoke(Object value, Object cont) {
                        state.setValue(value);
                        return kotlin.Unit.INSTANCE;
                    }
                });
                FlowKt.launchIn(updates, (CoroutineScope) scope);
                return kotlin.Unit.INSTANCE;
            }
        }, composer);
        return state;
    }

    /**
     * rememberSaveable(inputs...) { init }: remembered like remember, and also kept in memory under
     * the host and the call's key hash, so a new composition at the same place gets the same value.
     */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer) {
        String key = composer.saveKey + ":" + composer.compoundKeyHash;
        boolean changed = changedAll(inputs, composer);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposeUtils.EMPTY) {
            Object restored = changed ? null : SAVED.get(key);
            slot = restored != null ? restored : init.invoke();
            composer.updateRememberedValue(slot);
            SAVED.put(key, slot);
        }
        return slot;
    }
}
