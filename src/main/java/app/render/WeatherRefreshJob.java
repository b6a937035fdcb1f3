package app.render;

import android.content.Context;

import app.UpdateScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Fetches the forecast with WeatherFetcher on the IO dispatcher and, when a forecast is available,
 * redraws every widget: withContext(IO) { WeatherFetcher(force) } then launchUpdate(ALL).
 * Launched by WidgetUpdater.X at app start, by launchIfStale after the background ticks, by
 * Refresh now, and when the city or the unit changes.
 */
public final class WeatherRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /** A failed fetch is not retried by the ticks before this many ms. */
    public static final long RETRY_MILLIS = 5 * 60000L;
    /** When the last fetch failed; 0 once one works. */
    static volatile long lastAttempt;

    public final Context context;
    public final boolean forceRefresh;
    private int label;

    public WeatherRefreshJob(Context context, boolean forceRefresh, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.forceRefresh = forceRefresh;
    }

    /** Starts the job on WidgetUpdater's scope. */
    public static void launch(Context context, boolean forceRefresh) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GlassPrefs.init(app);
        CoroutineUtils.launch(WidgetUpdater.scope, null, null, new WeatherRefreshJob(app, forceRefresh, null), 3);
    }

    /**
     * True when the stored forecast is older than the refresh interval allows (interval - 5 min,
     * at least 10 min), is in the other temperature unit, or is missing, and a location is set.
     */
    public static boolean isStale(Context context) {
        GlassPrefs.init(context);
        if (Double.isNaN(GlassPrefs.getLatitude()) || Double.isNaN(GlassPrefs.getLongitude())) {
            return false;
        }
        long age = System.currentTimeMillis() - GlassPrefs.getWeatherTime();
        long fresh = Math.max(GlassPrefs.getInterval() - 5, 10) * 60000L;
        return age > fresh || GlassPrefs.isWeatherFahrenheit() != GlassPrefs.isFahrenheit()
                || GlassPrefs.sp.getString("weather_json", null) == null;
    }

    /** Background refresh: launches a fetch when the forecast is stale and no fetch failed lately. */
    public static boolean launchIfStale(Context context) {
        if (!isStale(context) || System.currentTimeMillis() - lastAttempt < RETRY_MILLIS) {
            return false;
        }
        launch(context, false);
        return true;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((WeatherRefreshJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new WeatherRefreshJob(this.context, this.forceRefresh, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new WeatherFetcher(this.forceRefresh, null), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        boolean fetched = Boolean.TRUE.equals(result);
        lastAttempt = fetched ? 0L : System.currentTimeMillis();
        if (fetched) {
            WidgetUpdater.launchUpdate(this.context, null, UpdateScope.ALL, null);
        }
        return Unit.INSTANCE;
    }
}
