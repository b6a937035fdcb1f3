/*
 * One Runnable type that runs one of several tasks chosen by kind, reading its three Object slots
 * as different types in each case. A wrong slot type fails with ClassCastException when run. Kind
 * 0 starts a floating action mode. Kind 1 cancels named work. Kind 2 loads emoji font metadata.
 * Kinds 3 and default run a task into a completer. Kind 4 reports a finished worker. Kind 5 starts
 * work.
 */
package app.render;

import android.database.Cursor;
import android.view.ActionMode;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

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
            TextToolbarHost host = (TextToolbarHost)this.first;
            TextActionModeCallback callback = (TextActionModeCallback)this.second;
            ToolbarCloseable closeable = (ToolbarCloseable)this.third;
            // Type 1 is ActionMode.TYPE_FLOATING. When no mode can be started, the closeable is
            // closed at once.
            ActionMode mode = host.view.startActionMode(new FloatingActionModeCallback(callback), 1);
            Objects2.h(host.actionMode, mode);
            if (mode == null) {
               closeable.close();
            }
            break;
         }
         case 1: {
            WorkDatabase database = (WorkDatabase)this.first;
            String name = (String)this.second;
            WorkManagerImpl target = (WorkManagerImpl)this.third;
            WorkSpecDao dao = (WorkSpecDao)database.workSpecDao();
            dao.getClass();
            // The name is bound as the query's single parameter, and only ids whose state is
            // outside the three listed values are selected.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)", 1);
            query.bindString(name, 1);
            RoomDatabase room = dao.database;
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
               query.release();
            }

            // Cancellation runs only after the cursor is closed, one call per id in query order.
            int size = ids.size();
            for (int i = 0; i < size; i++) {
               CancelWorkRunnable.cancel(target, (String)ids.get(i));
            }
            break;
         }
         case 2: {
            BackgroundDefaultLoader config = (BackgroundDefaultLoader)this.first;
            MetadataRepoLoaderCallback loader = (MetadataRepoLoaderCallback)this.second;
            ThreadPoolExecutor executor = (ThreadPoolExecutor)this.third;

            try {
               FontRequestEmojiCompatConfig provider = DefaultEmojiCompatConfig.create(config.context);
               // A missing provider throws here, and the catch below reports it to the loader and
               // shuts the executor down.
               if (provider == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }

               FontRequestMetadataLoader fontLoader = (FontRequestMetadataLoader)provider.metadataLoader;
               // The executor is set under the loader's lock, before load is called.
               synchronized (fontLoader.lock) {
                  fontLoader.executor = executor;
               }

               provider.metadataLoader.load(new ExecutorShutdownCallback(loader, executor));
            } catch (Throwable error) {
               loader.onFailed(error);
               executor.shutdown();
            }
            break;
         }
         case 3: {
            AtomicBoolean cancelled = (AtomicBoolean)this.first;
            FutureCompleter completer = (FutureCompleter)this.second;
            ChoiceCallback task = (ChoiceCallback)this.third;
            // A set cancelled flag skips the task, so the completer is never called.
            if (!cancelled.get()) {
               try {
                  task.a();
                  // The task's result is dropped and the completer gets null, unlike the default
                  // case.
                  completer.a(null);
               } catch (Throwable error) {
                  completer.b(error);
               }
            }
            break;
         }
         case 4: {
            ListenerRegistry processor = (ListenerRegistry)this.first;
            SafeFuture future = (SafeFuture)this.second;
            WorkerWrapper worker = (WorkerWrapper)this.third;
            // If future.e.get() is interrupted or fails, needsReschedule keeps its true default.
            boolean needsReschedule = true;

            try {
               needsReschedule = (Boolean)future.e.get();
            } catch (InterruptedException | ExecutionException ignored) {
            }

            synchronized (processor.lock) {
               WorkGenerationalId workId = WorkSpecIds.generationalIdOf(worker.workSpec);
               String id = workId.workSpecId;
               // The worker is cleaned up only if it is still the one registered for its id, so a
               // newer worker for the same id is kept.
               if (processor.workerFor(id) == worker) {
                  processor.cleanUpWorker(id);
               }

               Logger.get().getClass();
               ArrayList listeners = processor.listeners;
               int size = listeners.size();
               // Each listener is told of the completion while processor.lock is still held.
               for (int i = 0; i < size; i++) {
                  ((ExecutionListener)listeners.get(i)).onExecutionCompleted(workId, needsReschedule);
               }
            }
            break;
         }
         case 5: {
            WorkLauncherImpl launcher = (WorkLauncherImpl)this.first;
            WorkRun token = (WorkRun)this.second;
            Object runtimeExtras = this.third;
            ((ListenerRegistry)launcher.processor).startWork(token, runtimeExtras);
            break;
         }
         default: {
            AtomicBoolean cancelled = (AtomicBoolean)this.first;
            FutureCompleter completer = (FutureCompleter)this.second;
            ChoiceCallback task = (ChoiceCallback)this.third;
            if (!cancelled.get()) {
               // Same as kind 3, except that the task's result is passed to the completer.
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
