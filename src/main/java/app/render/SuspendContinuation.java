package app.render;

public final class SuspendContinuation extends ContinuationState {
   public Object result;
   public int state;
   public PaintHolder frame;
   public FrameData callerFrame;

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resumed value before re-entering, so the state machine can read it.
      this.result = result;
      // Set the sign bit so the call resumes the suspended state machine.
      this.state |= 1 << 31;
      return CoroutineUtils.execute(null, this);
   }

   public SuspendContinuation(Continuation completion) {
      super(completion);
   }
}
