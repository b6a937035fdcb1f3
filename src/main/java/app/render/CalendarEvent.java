package app.render;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One calendar event instance: title, start and end in epoch ms, and whether it lasts all day. */
public final class CalendarEvent {
    public final String title;
    public final long start;
    public final long end;
    public final boolean allDay;

    public CalendarEvent(String title, long start, long end, boolean allDay) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.allDay = allDay;
    }

    /**
     * The visible calendars' event instances that have not ended by now and begin before
     * now + rangeMs, in start order. Empty without READ_CALENDAR or on any provider error.
     */
    public static List loadUpcoming(Context context, long now, long rangeMs) {
        ArrayList events = new ArrayList();
        if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission("android.permission.READ_CALENDAR") != 0) {
            return events;
        }
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // Instances are asked from a day back so that events already running are included.
        ContentUris.appendId(builder, now - 86400000L);
        ContentUris.appendId(builder, now + rangeMs);
        String[] projection = {CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(builder.build(), projection,
                    CalendarContract.Instances.VISIBLE + "=1", null, CalendarContract.Instances.BEGIN + " ASC");
            if (cursor == null) {
                return events;
            }
            while (cursor.moveToNext()) {
                String title = cursor.getString(0);
                long begin = cursor.getLong(1);
                long end = cursor.getLong(2);
                boolean allDay = cursor.getInt(3) != 0;
                if (end > now && begin < now + rangeMs) {
                    events.add(new CalendarEvent(title != null ? title : "", begin, end, allDay));
                }
            }
        } catch (RuntimeException e) {
            events.clear();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(events, (a, b) -> Long.compare(((CalendarEvent) a).start, ((CalendarEvent) b).start));
        return events;
    }
}
