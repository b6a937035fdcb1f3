package app.render;

public final class LayoutNodeState {
   public int depth;
   public ep dispatcher;
   public int flags;
   public r70 handler;
   public xs0 layoutNode;
   public ms0 ownerScope;
   public o3 scope;

   public LayoutNodeState(ep dispatcher) {
      this.dispatcher = dispatcher;
   }

   /**
    * Active requires a dispatcher and a non-null scope whose a() returns true.
    */
   public final boolean isActive() {
      if (this.dispatcher != null) {
         o3 scope = this.scope;
         if (scope != null ? scope.a() : false) {
            return true;
         }
      }

      return false;
   }

   /**
    * A missing dispatcher or a null result both give gf0.IGNORED.
    */
   public final gf0 dispatch(Object event) {
      ep dispatcher = this.dispatcher;
      if (dispatcher != null) {
         gf0 result = dispatcher.s(this, event);
         if (result != null) {
            return result;
         }
      }

      return gf0.IGNORED;
   }

   /**
    * The dispatcher is flagged and d() is called before the references are dropped. A second call
    * skips that step because dispatcher is null.
    */
   public final void dispose() {
      ep dispatcher = this.dispatcher;
      if (dispatcher != null) {
         dispatcher.r = true;
         dispatcher.w_3.d();
      }

      this.dispatcher = null;
      this.ownerScope = null;
      this.layoutNode = null;
      this.handler = null;
   }

   public final void setFlagEnabled(boolean enabled) {
      int flags;
      if (enabled) {
         // Bit 32 is toggled. -33 equals ~32, so the clear leaves every other bit intact.
         flags = this.flags | 32;
      } else {
         flags = this.flags & -33;
      }

      this.flags = flags;
   }
}
