package app.render;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DeferredJob extends u implements uj, kf1 {
   public final bi channel;

   public DeferredJob(at context, bi channel) {
      super(context, true);
      this.channel = channel;
   }

   @Override
   public final void a(CancellationException cause) {
      // Does nothing if the job is already cancelled. A null cause is replaced with a new of0.
      if (!this.isCancelled()) {
         if (cause == null) {
            cause = new of0(this.D(), null, this);
         }
         this.z(cause);
      }
   }

   @Override
   public final Object c(pr continuation) {
      return this.channel.c(continuation);
   }

   @Override
   public final Object d(gm continuation) {
      return bi.C(this.channel, continuation);
   }

   @Override
   public final void f0(Throwable cause, boolean handled) {
      bi channel = this.channel;
      // The failure goes to the channel first. It is reported through xe0.v only if the channel
      // refuses it and it was not handled.
      if (!channel.i(cause, false) && !handled) {
         xe0.v(cause, this.f);
      }

   }

   @Override
   public final void g0(Object value) {
      // Normal completion closes the channel with a null cause.
      this.channel.h((CancellationException)null);
   }

   /**
    * Only one handler can ever be registered. If the slot holds di.q, the slot is switched to di.r
    * and the handler runs at once with channel.q(). Any other value fails through ul.
    */
   public final void setCloseHandler(ps handler) {
      bi channel = this.channel;
      AtomicReferenceFieldUpdater updater = bi.m;

      do {
         if (updater.compareAndSet(channel, null, handler)) {
            return;
         }
      } while(updater.get(channel) == null);

      Object current;
      while(true) {
         current = updater.get(channel);
         z00 pending = di.q;
         if (current != pending) {
            break;
         }

         z00 invoked = di.r;

         do {
            if (updater.compareAndSet(channel, pending, invoked)) {
               handler.f(channel.q());
               return;
            }
         } while(updater.get(channel) == pending);
      }

      if (current == di.r) {
         ul.g("Another handler was already registered and successfully invoked");
      } else {
         ul.f(current, "Another handler is already registered: ");
      }
   }

   @Override
   public final yh iterator() {
      bi channel = this.channel;
      channel.getClass();
      return new yh(channel);
   }

   @Override
   public final Object j(Object element, pr continuation) {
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
