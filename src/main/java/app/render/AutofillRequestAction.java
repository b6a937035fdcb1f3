/*
 * A four-argument callback that receives a rectangle's edges as boxed Numbers. It stores them in
 * the scope's bounds and asks the platform AutofillManager to request autofill for the node's id
 * within that rectangle.
 */
package app.render;

import android.view.autofill.AutofillManager;

public final class AutofillRequestAction extends Lambda implements ComposeLambda4 {
   public final AutofillContext scope;
   public final LayoutNodeLike request;

   public AutofillRequestAction(AutofillContext scope, LayoutNodeLike request) {
      super(4);
      this.scope = scope;
      this.request = request;
   }

   @Override
   public final Object invoke(Object left, Object top, Object right, Object bottom) {
      int leftValue = ((Number)left).intValue();
      int topValue = ((Number)top).intValue();
      int rightValue = ((Number)right).intValue();
      int bottomValue = ((Number)bottom).intValue();
      AutofillContext scope = this.scope;
      // The scope's single bounds object is overwritten on every call, so it holds only the latest
      // rectangle.
      scope.bounds.set(leftValue, topValue, rightValue, bottomValue);
      ((AutofillManager)scope.platformAutofill.manager).requestAutofill(scope.view, this.request.id, scope.bounds);
      return Unit.INSTANCE;
   }
}
