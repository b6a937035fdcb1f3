// Stand-in for androidx.work.impl.utils.CancelWorkRunnable (renamed): cancelling one work spec, its dependents, its run and its schedules.
package app.render;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayDeque;

public final class CancelWorkRunnable {
    private CancelWorkRunnable() {
    }

    /**
     * Marks workSpecId and every work that depends on it CANCELLED (5) unless already SUCCEEDED (2) or FAILED (3),
     * stops its run in the processor, and cancels it in every scheduler.
     */
    public static void cancel(WorkManagerImpl workManager, String workSpecId) {
        SQLiteDatabase db = workManager.workDatabase.openHelper.getWritableDatabase();
        ArrayDeque<String> pending = new ArrayDeque<>();
        pending.add(workSpecId);
        while (!pending.isEmpty()) {
            String id = pending.remove();
            db.execSQL("UPDATE workspec SET state=5 WHERE id=? AND state NOT IN (2, 3)", new Object[]{id});
            Cursor cursor = db.rawQuery("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", new String[]{id});
            try {
                while (cursor.moveToNext()) {
                    pending.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        workManager.processor.stopWork(workSpecId);
        for (Emitter scheduler : workManager.schedulers) {
            // Scheduler.cancel(id) goes by the name log here (see GreedyScheduler).
            scheduler.log(workSpecId);
        }
    }
}
