package app.render;

/**
 * A task ordered by deadline and stored in a DelayedTaskQueue. heapIndex is -1 until a queue assigns a
 * slot. Once _heap holds DISPOSED_TASK, it is never replaced.
 */
public abstract class Delayed implements Runnable, Comparable, kotlinx.coroutines.DisposableHandle {
   private volatile Object _heap;
   public long deadline;
   public int heapIndex;

   public Delayed(long deadline) {
      this.deadline = deadline;
      this.heapIndex = -1;
   }

   @Override
   public final void dispose() {
      synchronized (this) {
         Object heap = this._heap;
         kotlinx.coroutines.internal.Symbol disposed = EventLoopSymbols.DISPOSED_TASK;
         if (heap != disposed) {
            DelayedTaskQueue queue = heap instanceof DelayedTaskQueue ? (DelayedTaskQueue) heap : null;
            if (queue != null) {
               synchronized (queue) {
                  // _heap is read again under the queue lock. Removal by heapIndex happens only if
                  // the field then holds a ThreadSafeHeap.
                  Object current = this._heap;
                  if ((current instanceof ThreadSafeHeap ? (ThreadSafeHeap) current : null) != null) {
                     queue.b(this.heapIndex);
                  }
               }
            }

            this._heap = disposed;
         }
      }
   }

   /**
    * Returns 0 when the task was queued, 1 when the loop is completed, and 2 when the task
    * was already marked with DISPOSED_TASK.
    */
   public final int tryAddToHeap(long now, DelayedTaskQueue queue, EventLoop loop) {
      synchronized (this) {
         if (this._heap != EventLoopSymbols.DISPOSED_TASK) {
            synchronized (queue) {
               Delayed[] tasks = queue.a;
               Delayed first;
               if (tasks != null) {
                  first = tasks[0];
               } else {
                  first = null;
               }

               if (EventLoop.IS_COMPLETED.get(loop) == 1) {
                  return 1;
               }

               if (first == null) {
                  queue.c = now;
               } else {
                  long firstDeadline = first.deadline;
                  // queue.c only moves forward, to the earlier of now and the head's deadline.
                  // Example: now=100, head=80, c=70 gives c=80. A new task due at 60 is then
                  // raised to 80.
                  if (firstDeadline - now < 0L) {
                     now = firstDeadline;
                  }

                  if (now - queue.c > 0L) {
                     queue.c = now;
                  }
               }

               if (this.deadline - queue.c < 0L) {
                  this.deadline = queue.c;
               }

               queue.a(this);
               return 0;
            }
         }
      }

      return 2;
   }

   @Override
   public final int compareTo(Object other) {
      // Comparing the difference, not the raw values, keeps the order right when deadlines wrap
      // past Long.MAX_VALUE.
      long diff = this.deadline - ((Delayed) other).deadline;
      int result = 0;
      if (diff > 0L) {
         result = 1;
      } else if (diff < 0L) {
         result = -1;
      }

      return result;
   }

   public final void setHeap(DelayedTaskQueue heap) {
      // A disposed task cannot be attached to a queue again.
      if (this._heap != EventLoopSymbols.DISPOSED_TASK) {
         this._heap = heap;
      } else {
         Preconditions.fail("Failed requirement.");
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Delayed[nanos=");
      builder.append(this.deadline);
      builder.append(']');
      return builder.toString();
   }
}
