/*
 * One-shot step counter reader. On the first sensor event it unregisters itself, clears the
 * pending flag and turns the cumulative counter into today's step count, stored in the onyx_steps
 * preferences. It keeps the day's base reading plus any steps carried across counter resets. When
 * the day changes it rolls the previous day's count into the yesterday and weekly totals, and it
 * refreshes widgets whenever the stored count changes.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

public final class StepCounterListener implements SensorEventListener {
   public final SensorManager sensorManager;
   public final Context context;

   public StepCounterListener(SensorManager sensorManager, Context context) {
      this.sensorManager = sensorManager;
      this.context = context;
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      try {
         // Unregistered first so that one registration yields one reading. Any failure to
         // unregister is ignored.
         this.sensorManager.unregisterListener(this);
      } catch (Exception e) {
      }
      SteppingPedometer.pending = false;
      float[] values = event.values;
      Float reading;
      if (values.length == 0) {
         reading = null;
      } else {
         reading = values[0];
      }
      if (reading != null) {
         // The float reading is truncated to an int.
         int total = (int) reading.floatValue();
         SharedPreferences prefs = this.context.getSharedPreferences("onyx_steps", 0);
         Calendar now = Calendar.getInstance();
         // Day key: year * 1000 + day of year.
         int day = now.get(1) * 1000 + now.get(6);
         // With no stored base, the current reading becomes the base, so a first run records 0
         // steps.
         int base = prefs.getInt("base", total);
         int carried = prefs.getInt("carried", 0);
         if (prefs.getInt("day", -1) != day) {
            int yesterday;
            // Yesterday's count is kept only when the stored day is the day just before today. Any
            // gap gives 0.
            Calendar prev = (Calendar) now.clone();
            // Stepping back through Calendar handles the year boundary, where the previous day's
            // key belongs to the prior year.
            prev.add(Calendar.DAY_OF_YEAR, -1);
            int prevDay = prev.get(1) * 1000 + prev.get(6);
            if (prefs.getInt("day", -1) == prevDay) {
               yesterday = prefs.getInt("steps", 0);
            } else {
               yesterday = 0;
            }
            // The weekly total restarts on Monday.
            boolean monday = Calendar.getInstance().get(7) == 2;
            prefs.edit().putInt("yesterday", yesterday)
                  .putInt("weekBefore", monday ? 0 : prefs.getInt("weekBefore", 0) + yesterday).apply();
            base = total;
            carried = 0;
         } else if (total < base) {
            // The counter went backwards: keep today's steps and count on from the new reading.
            carried = prefs.getInt("steps", 0);
            base = total;
         }
         // Example: base 10000, carried 0 and reading 10500 give 500. After a reset to a reading
         // of 200 with 500 carried, a later reading of 300 gives 300 - 200 + 500 = 600.
         int steps = total - base + carried;
         // A new day always counts as a change, even when the step total is the same.
         boolean changed = steps != prefs.getInt("steps", -1) || prefs.getInt("day", -1) != day;
         prefs.edit().putInt("day", day).putInt("base", base).putInt("carried", carried).putInt("steps", steps)
               .apply();
         if (changed) {
            try {
               WidgetUpdater.launchUpdateWithDefaults(this.context, null, null, null, 14);
            } catch (Exception e) {
            }
         }
      }
   }
}
