package app.render;

import android.database.Cursor;
import android.view.ActionMode;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * kind chooses the job, and each case casts the three slots to its own types. A mismatched kind
 * throws ClassCastException.
 */
public final class TaskRunner implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public TaskRunner(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      switch (kind) {
         case 0: {
            g9 host = (g9)this.first;
            c9 callback = (c9)this.second;
            d9 closeable = (d9)this.third;
            // Type 1 is ActionMode.TYPE_FLOATING.
            ActionMode mode = host.a.startActionMode(new h30(callback), 1);
            xe0.h(host.h, mode);
            // A null mode means the start was refused, so the closeable is released here.
            if (mode == null) {
               closeable.close();
            }
            break;
         }
         case 1: {
            WorkDatabase database = (WorkDatabase)this.first;
            String name = (String)this.second;
            q22 target = (q22)this.third;
            d32 dao = (d32)database.workSpecDao();
            dao.getClass();
            da1 query = da1.a("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)", 1);
            // The name binds to parameter 1, the single placeholder in the query.
            query.D(name, 1);
            ba1 room = dao.a;
            room.assertNotSuspendingTransaction();
            Cursor cursor = room.query(query, null);

            ArrayList ids;
            try {
               ids = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  ids.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
               query.b();
            }

            int size = ids.size();
            // Ids are handed to we0.q only after the cursor is closed.
            for (int i = 0; i < size; i++) {
               we0.q(target, (String)ids.get(i));
            }
            break;
         }
         case 2: {
            t6 config = (t6)this.first;
            ah0 loader = (ah0)this.second;
            ThreadPoolExecutor executor = (ThreadPoolExecutor)this.third;

            try {
               q50 provider = xe0.o(config.a);
               // Throwing here sends a missing provider through the catch, which reports the error
               // via U and shuts the executor down.
               if (provider == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }

               p50 fontLoader = (p50)provider.a;
               synchronized (fontLoader.d) {
                  // The executor is assigned under fontLoader.d's lock.
                  fontLoader.f = executor;
               }

               provider.a.a(new t00(loader, executor));
            } catch (Throwable error) {
               loader.U(error);
               executor.shutdown();
            }
            break;
         }
         case 3: {
            AtomicBoolean cancelled = (AtomicBoolean)this.first;
            yi completer = (yi)this.second;
            wc0 task = (wc0)this.third;
            // A cancelled task is skipped, and the completer is never called.
            if (!cancelled.get()) {
               try {
                  task.a();
                  completer.a(null);
               } catch (Throwable error) {
                  completer.b(error);
               }
            }
            break;
         }
         case 4: {
            b61 processor = (b61)this.first;
            bj future = (bj)this.second;
            v32 worker = (v32)this.third;
            // Stays true when get() is interrupted or the future failed. get() blocks until the
            // future finishes.
            boolean needsReschedule = true;

            try {
               needsReschedule = (Boolean)future.e.get();
            } catch (InterruptedException | ExecutionException ignored) {
            }

            synchronized (processor.k) {
               o22 workId = th0.j(worker.a);
               String id = workId.a;
               // The id is removed only if the registered entry is this same worker.
               if (processor.c(id) == worker) {
                  processor.b(id);
               }

               wn0.c().getClass();
               // Listeners are notified while processor.k is still held.
               ArrayList listeners = processor.j;
               int size = listeners.size();
               for (int i = 0; i < size; i++) {
                  ((i20)listeners.get(i)).b(workId, needsReschedule);
               }
            }
            break;
         }
         case 5: {
            qz1 launcher = (qz1)this.first;
            yk1 token = (yk1)this.second;
            f71 runtimeExtras = (f71)this.third;
            ((b61)launcher.b).g(token, runtimeExtras);
            break;
         }
         default: {
            AtomicBoolean cancelled = (AtomicBoolean)this.first;
            yi completer = (yi)this.second;
            c70 task = (c70)this.third;
            // Same as kind 3, except the task's result goes to the completer.
            if (!cancelled.get()) {
               try {
                  Object result = task.a();
                  completer.a(result);
               } catch (Throwable error) {
                  completer.b(error);
               }
            }
         }
      }
   }
}
