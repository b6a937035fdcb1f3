// Stand-in for kotlinx.coroutines.BuildersKt and kotlin.math.MathKt (renamed, merged): launching coroutines and rounding;
// also lifecycle's JvmViewModelProviders.createViewModel (a view model from its no-argument constructor).
package app.render;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * BuildersKt.launch$default: starts block in scope. Bit 1 of mask means no context (empty),
     * bit 2 means no start mode (DEFAULT).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** MathKt.roundToInt: half up; throws on NaN. */
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToInt: half up; throws on NaN. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToInt: half up; throws on NaN. */
    public static int roundUpToInt(float value) {
        return MathKt.roundToInt(value);
    }

    // ---- composed modifiers (ComposedModifierKt, merged here by the renaming) ----

    /** Modifier.composed { }. */
    public static Modifier s(Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        return ComposedModifier.composed(modifier, factory);
    }

    /** Composer.materializeModifier: makes the composed elements of modifier here. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }

    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }

    /** materialize under the name WidgetContentLambda calls. */
    public static Modifier rememberSpec(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }

    /** JvmViewModelProviders.createViewModel: a new cls from its no-argument constructor (NewInstanceFactory.create). */
    public static ViewModelBase createViewModel(Class cls) {
        try {
            return (ViewModelBase) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }

    /** DrawModifierNodeKt.invalidateDraw(node) (Compose, merged here): the node asks to be drawn again. */
    public static void invalidate(ModifierNodeBase node) {
        node.invalidateDraw();
    }

    /** launch under its JVM default-arguments name, as LaunchedEffectImpl calls it; the job is kept as an ActiveJob. */
    public static ActiveJob launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return new ActiveJob(launch(scope, context, start, block, mask));
    }

    /** launch with a StartMode, as the platform text input starts its session; the job is kept as a SessionJob. */
    public static SessionJob launch(CoroutineScope scope, CoroutineContext context, StartMode start, CoroutineBlock block, int mask) {
        return new SessionJob(launch(scope, context, start.start, block, mask));
    }
}
