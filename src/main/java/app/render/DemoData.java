/*
 * Builds one fixed map from string keys to display strings when the class initializes, and exposes
 * it through a static final field. Keys are grouped by dotted prefix: current weather (w.), six
 * forecast days (fc1 to fc6), six hourly slots (hr1 to hr6), media playback (m.), an event (ev.),
 * fitness (fit.) and a user name. Every value is a string, numbers included, so any arithmetic on
 * a value needs parsing first.
 */
package app.render;

import java.util.Map;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly; the
 * map is reached as DemoData.valuesByKey.
 */
public abstract class DemoData {
    /**
     * The field is final, but whether the map itself can be changed depends on what
     * MapFactory.mapOf returns.
     */
    public static final Map valuesByKey;

    static {
        // Some values come in pairs of formatted text and bare number, such as w.temp 15° with w.t
        // 15, w.hum 61% with w.humv 61, and w.rain 10% with w.rainv 10. In each forecast group,
        // temp repeats hi and t holds its digits; for example, fc4 has 23°, 23° and 23. Each
        // hourly t likewise matches its temp. m.prog 39 matches m.pos over m.dur: 87 s of 222 s is
        // about 39%. The flags m.on, m.playing and ev.on are the string 1, and no key appears
        // twice.
        Map expected = MapFactory.mapOf(new KeyValue[]{
                new KeyValue("w.temp", "15\u00b0"),
                new KeyValue("w.t", "15"),
                new KeyValue("w.desc", "Mcloudy"),
                new KeyValue("w.hi", "15\u00b0"),
                new KeyValue("w.lo", "9\u00b0"),
                new KeyValue("w.feels", "13\u00b0"),
                new KeyValue("w.cc", "JP"),
                new KeyValue("user", "Alex"),
                new KeyValue("ev.count", "3"),
                new KeyValue("fit.steps", "1390"),
                new KeyValue("fit.cal", "146.10"),
                new KeyValue("fit.dist", "0km"),
                new KeyValue("hr1.h2", "03"),
                new KeyValue("hr2.h2", "04"),
                new KeyValue("hr3.h2", "05"),
                new KeyValue("hr4.h2", "06"),
                new KeyValue("hr5.h2", "07"),
                new KeyValue("hr6.h2", "08"),
                new KeyValue("w.hum", "61%"),
                new KeyValue("w.humv", "61"),
                new KeyValue("w.wind", "22 km/h"),
                new KeyValue("w.rain", "10%"),
                new KeyValue("w.rainv", "10"),
                new KeyValue("w.uv", "6"),
                new KeyValue("w.uvp", "55"),
                new KeyValue("w.icon", "cloud"),
                new KeyValue("w.loc", "Shinjuku City"),
                new KeyValue("w.sunrise", "5:38 AM"),
                new KeyValue("w.sunset", "6:41 PM"),
                new KeyValue("w.unit", "C"),
                new KeyValue("fc1.day", "Mon"),
                new KeyValue("fc1.hi", "28\u00b0"),
                new KeyValue("fc1.lo", "21\u00b0"),
                new KeyValue("fc1.t", "28"),
                new KeyValue("fc1.temp", "28\u00b0"),
                new KeyValue("fc1.icon", "sun"),
                new KeyValue("fc2.day", "Tue"),
                new KeyValue("fc2.hi", "26\u00b0"),
                new KeyValue("fc2.lo", "20\u00b0"),
                new KeyValue("fc2.t", "26"),
                new KeyValue("fc2.temp", "26\u00b0"),
                new KeyValue("fc2.icon", "partly"),
                new KeyValue("fc3.day", "Wed"),
                new KeyValue("fc3.hi", "24\u00b0"),
                new KeyValue("fc3.lo", "20\u00b0"),
                new KeyValue("fc3.t", "24"),
                new KeyValue("fc3.temp", "24\u00b0"),
                new KeyValue("fc3.icon", "cloud"),
                new KeyValue("fc4.day", "Thu"),
                new KeyValue("fc4.hi", "23\u00b0"),
                new KeyValue("fc4.lo", "19\u00b0"),
                new KeyValue("fc4.t", "23"),
                new KeyValue("fc4.temp", "23\u00b0"),
                new KeyValue("fc4.icon", "rain"),
                new KeyValue("fc5.day", "Fri"),
                new KeyValue("fc5.hi", "25\u00b0"),
                new KeyValue("fc5.lo", "19\u00b0"),
                new KeyValue("fc5.t", "25"),
                new KeyValue("fc5.temp", "25\u00b0"),
                new KeyValue("fc5.icon", "partly"),
                new KeyValue("fc6.day", "Sat"),
                new KeyValue("fc6.hi", "27\u00b0"),
                new KeyValue("fc6.lo", "21\u00b0"),
                new KeyValue("fc6.t", "27"),
                new KeyValue("fc6.temp", "27\u00b0"),
                new KeyValue("fc6.icon", "sun"),
                new KeyValue("hr1.time", "2 PM"),
                new KeyValue("hr1.temp", "26\u00b0"),
                new KeyValue("hr1.t", "26"),
                new KeyValue("hr1.icon", "sun"),
                new KeyValue("hr2.time", "3 PM"),
                new KeyValue("hr2.temp", "26\u00b0"),
                new KeyValue("hr2.t", "26"),
                new KeyValue("hr2.icon", "partly"),
                new KeyValue("hr3.time", "4 PM"),
                new KeyValue("hr3.temp", "25\u00b0"),
                new KeyValue("hr3.t", "25"),
                new KeyValue("hr3.icon", "partly"),
                new KeyValue("hr4.time", "5 PM"),
                new KeyValue("hr4.temp", "24\u00b0"),
                new KeyValue("hr4.t", "24"),
                new KeyValue("hr4.icon", "cloud"),
                new KeyValue("hr5.time", "6 PM"),
                new KeyValue("hr5.temp", "23\u00b0"),
                new KeyValue("hr5.t", "23"),
                new KeyValue("hr5.icon", "partly_night"),
                new KeyValue("hr6.time", "7 PM"),
                new KeyValue("hr6.temp", "22\u00b0"),
                new KeyValue("hr6.t", "22"),
                new KeyValue("hr6.icon", "moon"),
                new KeyValue("m.on", "1"),
                new KeyValue("m.title", "Midnight Drive"),
                new KeyValue("m.artist", "Neon Coast"),
                new KeyValue("m.album", "Afterglow"),
                new KeyValue("m.app", "Spotify"),
                new KeyValue("m.pos", "1:27"),
                new KeyValue("m.dur", "3:42"),
                new KeyValue("m.prog", "39"),
                new KeyValue("m.pp", "pause"),
                new KeyValue("m.playing", "1"),
                new KeyValue("ev.on", "1"),
                new KeyValue("ev.title", "Design review"),
                new KeyValue("ev.time", "4:30 PM"),
                new KeyValue("ev.date", "Today")
        });
        // The field is assigned once here; because it is static final, it cannot be reassigned
        // afterwards.
        valuesByKey = expected;
    }
}
