/*
 * Holds one run of a producer coroutine. invoke makes a fresh copy tied to the given receiver and
 * continuation, then runs invokeSuspend on that copy. invokeSuspend rethrows a failed resume
 * result and stores the loaded values in the receiver state. Context and kind pass unchanged into
 * every copy.
 */
package app.render;

import android.content.Context;

/**
 * produceState block of WallpaperScreens.rememberCalendarModel (kind 8): the live preview values
 * (time, calendar, weather, media...) as ArrayUtil.loadValues gives them, written into the state.
 */
public final class CalendarModelProducer extends CoroutineLambda implements TwoArgCallable {
    public final Context context;
    public final int kind;
    private Object scope;

    public CalendarModelProducer(Context context, ContinuationHandle continuation, int kind) {
        super(2, continuation);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        CalendarModelProducer copy = new CalendarModelProducer(context, continuation, kind);
        // The receiver must be a MutableState, because invokeSuspend casts it. Each call works on
        // its own copy, so this instance's receiver is never touched.
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalendarModelProducer) create(obj, ContinuationHandle.of((kotlin.coroutines.Continuation) obj2))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any state is written.
        ResultUtils.throwOnFailure(obj);
        ((MutableState) scope).setValue(ArrayUtil.loadValues(context, true));
        return UnitValue.INSTANCE;
    }
}
