/*
 * Implements NodeAccessor's compare-and-set updates of a NodeQueue's head, state and tail by
 * locking the owning queue. Each check-then-write is indivisible for callers that also synchronize
 * on that queue. setNext and setThread are plain field writes with no locking.
 */
package app.render;

public final class QueueNodeAccessor extends NodeAccessor {
   @Override
   public final boolean compareAndSetHead(NodeQueue owner, HeadNode expect, HeadNode update) {
      synchronized (owner) {
         if (owner.head != expect) {
            return false;
         }
         owner.head = update;
      }
      return true;
   }

   @Override
   public final boolean compareAndSetState(NodeQueue owner, Object expect, Object update) {
      synchronized (owner) {
         // Identity comparison: an equal but distinct object makes the swap fail.
         if (owner.state != expect) {
            return false;
         }
         owner.state = update;
      }
      return true;
   }

   @Override
   public final boolean compareAndSetTail(NodeQueue owner, QueueNode expect, QueueNode update) {
      synchronized (owner) {
         if (owner.tail != expect) {
            return false;
         }
         owner.tail = update;
      }
      return true;
   }

   @Override
   public final void setNext(QueueNode node, QueueNode next) {
      node.next = next;
   }

   @Override
   public final void setThread(QueueNode node, Thread thread) {
      node.thread = thread;
   }
}
