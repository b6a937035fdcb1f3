/*
 * A coroutine whose channel operations (j, n, o, c, d and iterator) all delegate to a
 * BufferedChannel. Cancellation goes to the channel through i with the cause before the
 * coroutine's own w runs. On failure, the cause goes to channel.i, and it reaches the coroutine
 * exception handler only when that call returns false and handled is false. setCloseHandler
 * installs one close handler on the channel through an atomic updater.
 */
package app.render;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.internal.Symbol;

public final class DeferredJob extends ChannelCoroutine {
   public final BufferedChannel channel;

   public DeferredJob(kotlin.coroutines.CoroutineContext context, BufferedChannel channel) {
      super(context, true);
      this.channel = channel;
   }

   @Override
   public final void a(CancellationException cause) {
      // An already cancelled job is left alone. A null cause is replaced by a
      // JobCancellationException that carries this job's message.
      if (!this.isCancelled()) {
         if (cause == null) {
            cause = new JobCancellationException(this.cancellationExceptionMessage(), null, this);
         }
         this.z(cause);
      }
   }

   @Override
   public final Object c(Continuation continuation) {
      return this.channel.c(continuation);
   }

   @Override
   public final Object d(Continuation continuation) {
      return BufferedChannel.C(this.channel, continuation);
   }

   @Override
   public final void f0(Throwable cause, boolean handled) {
      BufferedChannel channel = this.channel;
      // The exception handler is reached only if channel.i returns false and the caller has not
      // handled the cause.
      if (!channel.i(cause, false) && !handled) {
         CoroutineExceptionHandlerKt.handleCoroutineException(this.getContext(), cause);
      }

   }

   @Override
   public final void g0(Object value) {
      // On completion with a value, channel.h is called with a null cause.
      this.channel.h((CancellationException)null);
   }

   public final void setCloseHandler(CloseHandler handler) {
      BufferedChannel channel = this.channel;
      AtomicReferenceFieldUpdater updater = BufferedChannel.m;

      // The loop tries to swap null for the handler and retries only while the slot still reads
      // null.
      do {
         if (updater.compareAndSet(channel, null, handler)) {
            return;
         }
      } while(updater.get(channel) == null);

      Object current;
      while(true) {
         current = updater.get(channel);
         Symbol pending = BufferedChannel.CLOSE_HANDLER_CLOSED;
         // When the slot holds CLOSE_HANDLER_CLOSED, it is swapped for CLOSE_HANDLER_INVOKED and
         // the handler runs at once with channel.q(). The outer loop retries if another thread
         // changed the slot in between.
         if (current != pending) {
            break;
         }

         Symbol invoked = BufferedChannel.CLOSE_HANDLER_INVOKED;

         do {
            if (updater.compareAndSet(channel, pending, invoked)) {
               handler.f(channel.q());
               return;
            }
         } while(updater.get(channel) == pending);
      }

      // Any other occupant means a second registration, so an exception names whether the earlier
      // handler already ran.
      if (current == BufferedChannel.CLOSE_HANDLER_INVOKED) {
         throw new IllegalStateException("Another handler was already registered and successfully invoked");
      } else {
         throw new IllegalStateException("Another handler is already registered: " + current);
      }
   }

   @Override
   public final ElementIterator iterator() {
      BufferedChannel channel = this.channel;
      channel.getClass();
      return new ElementIterator(channel);
   }

   @Override
   public final Object j(Object element, Continuation continuation) {
      return this.channel.j(element, continuation);
   }

   @Override
   public final Object n() {
      return this.channel.n();
   }

   @Override
   public final Object o(Object element) {
      return this.channel.o(element);
   }

   @Override
   public final void z(CancellationException cause) {
      this.channel.i(cause, true);
      this.w(cause);
   }

}
