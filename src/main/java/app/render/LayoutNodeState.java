/*
 * Links a layout node to a composition owner. isActive requires both a dispatcher and a valid
 * scope. dispatch falls back to IGNORED when there is no dispatcher or invalidate returns null.
 * After dispose, the dispatcher is gone, so isActive returns false and dispatch returns IGNORED.
 */
package app.render;

public final class LayoutNodeState {
   public int depth;
   public CompositionOwner dispatcher;
   public int flags;
   public Function2 handler;
   public LayoutNodeLike layoutNode;
   public Owner ownerScope;
   public GroupAnchor scope;

   public LayoutNodeState(CompositionOwner dispatcher) {
      this.dispatcher = dispatcher;
   }

   public final boolean isActive() {
      if (this.dispatcher != null) {
         GroupAnchor scope = this.scope;
         if (scope != null ? scope.isValid() : false) {
            return true;
         }
      }

      return false;
   }

   public final InvalidationResult dispatch(Object event) {
      CompositionOwner dispatcher = this.dispatcher;
      if (dispatcher != null) {
         InvalidationResult result = dispatcher.invalidate(this, event);
         if (result != null) {
            return result;
         }
      }

      return InvalidationResult.IGNORED;
   }

   public final void dispose() {
      CompositionOwner dispatcher = this.dispatcher;
      if (dispatcher != null) {
         // The dispatcher is marked with pendingInvalidScopes and its observations are cleared
         // before this state drops its references.
         dispatcher.pendingInvalidScopes = true;
         dispatcher.observations.clear();
      }

      this.dispatcher = null;
      this.ownerScope = null;
      this.layoutNode = null;
      this.handler = null;
   }

   public final void setFlagEnabled(boolean enabled) {
      int flags;
      if (enabled) {
         flags = this.flags | 32;
      } else {
         // -33 clears only bit 32 and keeps the others: flags 33 become 1.
         flags = this.flags & -33;
      }

      this.flags = flags;
   }
}
