package app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * The dice and counter buttons of the widgets. Both keep their state in the "glass_play"
 * preferences, which the data snapshot reads back as the "dice", "dice2" and "count" values.
 */
public final class ActionHelper {
    private static final Random RANDOM = new Random();

    private ActionHelper() {
    }

    /** Rolls two dice: "dice" and "dice2" each get 1..6, "roll_t" the time of the roll. */
    public static void roll(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("glass_play", 0);
        prefs.edit()
                .putInt("dice", 1 + RANDOM.nextInt(6))
                .putInt("dice2", 1 + RANDOM.nextInt(6))
                .putLong("roll_t", System.currentTimeMillis())
                .apply();
    }

    /** Adds one to the tally counter "count". */
    public static void count(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("glass_play", 0);
        prefs.edit().putInt("count", prefs.getInt("count", 0) + 1).apply();
    }
}
