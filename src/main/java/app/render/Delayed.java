package app.render;

/**
 * A task ordered by deadline and stored in an f20 queue. heapIndex is -1 until a queue assigns a
 * slot. Once _heap holds bw1.f, it is never replaced.
 */
public abstract class Delayed implements Runnable, Comparable, sx {
   private volatile Object _heap;
   public long deadline;
   public int heapIndex;

   public Delayed(long deadline) {
      this.deadline = deadline;
      this.heapIndex = -1;
   }

   @Override
   public final void a() {
      synchronized (this) {
         Object heap = this._heap;
         z00 disposed = bw1.f;
         if (heap != disposed) {
            f20 queue = heap instanceof f20 ? (f20) heap : null;
            if (queue != null) {
               synchronized (queue) {
                  // _heap is read again under the queue lock. Removal by heapIndex happens only if
                  // the field then holds an fu1.
                  Object current = this._heap;
                  if ((current instanceof fu1 ? (fu1) current : null) != null) {
                     queue.b(this.heapIndex);
                  }
               }
            }

            this._heap = disposed;
         }
      }
   }

   /**
    * Returns 0 when the task was queued, 1 when g20.l reports 1 for the loop, and 2 when the task
    * was already marked with bw1.f.
    */
   public final int tryAddToHeap(long now, f20 queue, g20 loop) {
      synchronized (this) {
         if (this._heap != bw1.f) {
            synchronized (queue) {
               Delayed[] tasks = queue.a;
               Delayed first;
               if (tasks != null) {
                  first = tasks[0];
               } else {
                  first = null;
               }

               if (g20.l.get(loop) == 1) {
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

   public final void setHeap(f20 heap) {
      // A disposed task cannot be attached to a queue again.
      if (this._heap != bw1.f) {
         this._heap = heap;
      } else {
         ul.p("Failed requirement.");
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
