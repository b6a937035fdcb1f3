package app.render;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The data keys that follow the clock and need no source: "greet", "day.prog", "words.h",
 * "words.m", "words.time" and "moon.phase".
 */
public final class CalendarValues {
    /** Read by callers before fill so the class is initialised; it has no other meaning. */
    public static int stable = 1;

    /** A known new moon, 2000-01-06 18:14 UTC, in epoch ms. */
    public static final long NEW_MOON_EPOCH = 947182440000L;
    /** Mean length of the lunar cycle in ms (29.530588853 days). */
    public static final double SYNODIC_MONTH = 29.530588853d * 86400000.0d;

    private static final String[] UNITS = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
            "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty"};

    private CalendarValues() {
    }

    /**
     * Puts the clock keys for cal into map. h24 spells the hour on a 24-hour clock ("fourteen"),
     * otherwise on a 12-hour one ("two").
     */
    public static void fill(HashMap map, Calendar cal, boolean h24) {
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        String greeting;
        if (hour >= 5 && hour < 12) {
            greeting = "Good morning";
        } else if (hour >= 12 && hour < 17) {
            greeting = "Good afternoon";
        } else if (hour >= 17 && hour < 22) {
            greeting = "Good evening";
        } else {
            greeting = "Good night";
        }
        map.put("greet", greeting);
        int secondsOfDay = hour * 3600 + minute * 60 + cal.get(Calendar.SECOND);
        // Whole percent of the day gone: 12:00 gives 50.
        map.put("day.prog", String.valueOf(secondsOfDay * 100 / 86400));
        int shownHour = h24 ? hour : (hour % 12 == 0 ? 12 : hour % 12);
        String hourWords = spell(shownHour);
        String minuteWords;
        if (minute == 0) {
            minuteWords = "o'clock";
        } else if (minute < 10) {
            minuteWords = "oh " + UNITS[minute];
        } else {
            minuteWords = spell(minute);
        }
        map.put("words.h", hourWords);
        map.put("words.m", minuteWords);
        map.put("words.time", hourWords + " " + minuteWords);
        map.put("moon.phase", String.format(Locale.US, "%.3f", moonPhase(cal.getTimeInMillis())));
    }

    /** The moon's age as a fraction of its cycle: 0 new, 0.5 full, towards 1 new again. */
    public static double moonPhase(long millis) {
        double cycles = (millis - NEW_MOON_EPOCH) / SYNODIC_MONTH;
        double phase = cycles - Math.floor(cycles);
        return phase;
    }

    /** 0 to 59 in words: 42 gives "forty two". */
    public static String spell(int n) {
        if (n < 20) {
            return UNITS[n];
        }
        String tens = TENS[n / 10];
        return n % 10 == 0 ? tens : tens + " " + UNITS[n % 10];
    }
}
