/*
 * Adapts a four-argument callback into a call to content, and skips the group when the composer
 * allows it.
 */
package app.render;

public final class ComposeSlot implements QuaternaryFunction {

 public final SlotFunction3 content;

 public ComposeSlot(SlotFunction3 content) {
  this.content = content;
 }

 @Override
 public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
  PageScope pageScope = (PageScope) p1;
  ((Number) p2).intValue();
  Composer composer = (Composer) p3;
  int changed = ((Number) p4).intValue();
  // When bits 1-2 carry no change state for pageScope, the composer is asked: 4 marks the scope as
  // changed, 2 as unchanged.
  if ((changed & 6) == 0) {
   changed |= composer.changed(pageScope) ? 4 : 2;
  }

  // Skipping is possible only when changed & 131 is exactly 130; e.g. 130 may skip, while 132
  // always runs.
  if (composer.shouldExecute(changed & 1, (changed & 131) != 130)) {
   Integer flags = changed & 14;
   this.content.invoke(pageScope, composer, flags);
  } else {
   composer.skipToGroupEnd();
  }
  return Unit.INSTANCE;
 }
}
