/*
 * Continuation for a suspending ChartOwner load; it keeps the function's locals as fields between
 * suspensions. invokeSuspend stores the result, sets the top bit of resumeState and calls
 * ChartOwner.resume again, passing itself.
 */
package app.render;

public final class SuspendLoadContinuation extends ContinuationState {
   public ChartOwner chart;
   public FlowSource flow;
   public PendingStep state;
   public Collector collector;
   public Object value;
   public int resumeState;
   public final ChartOwner owner;

   public SuspendLoadContinuation(ChartOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.resumeState |= 0x80000000;
      ChartOwner.resume(this.owner, null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
