/*
 * Composes the weather and time section of the settings screen, reading its values from GlassPrefs
 * on every pass. It shows name and city fields, a 24-hour toggle, and a toggle for clocks in the
 * widget font whose description depends on canScheduleAlarms. An alarm-permission row appears only
 * in one case, and a refresh row gives the last weather update time as its subtitle. Each row
 * takes its callback from composer.K and passes a new one to f0 only under the checks made for
 * that row.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.text.DateFormat;
import java.util.Date;

import app.render.Unit;
import app.render.IconPathBuilder;
import app.render.EditorIcons;
import app.render.Function2;
import app.render.Composer;
import app.render.VectorIcon;

public final class WeatherSettingsContent implements Function2 {
    public final Context context;
    public final boolean canScheduleAlarms;
    public final MutableState state;

    public WeatherSettingsContent(Context context, boolean canScheduleAlarms, MutableState state) {
        this.context = context;
        this.canScheduleAlarms = canScheduleAlarms;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The second argument of N is false only when i & 3 is 2; for 0, 1 or 3 it is true. When N
        // returns false, only composer.Q runs and no row is emitted.
        if (composer.N(i & 1, (i & 3) != 2)) {
            Tracing.traceGroup("Weather & time", composer, 6);
            VectorIcon nameIcon = EditorIcons.person();
            SharedPreferences prefs = GlassPrefs.sp;
            String name = GlassPrefs.getUserName();
            // An empty saved name shows hint text in place of a value, while a non-empty name is
            // shown as returned.
            String nameValue = name.length() == 0 ? "Shown on the daily brief widget" : name;
            Object nameCallback = composer.K();
            MutableState stringState = this.state;
            // The name and city callbacks are rebuilt only when K yields ComposeUtils.EMPTY, with
            // no change check on state. The context-based rows below also rebuild when
            // composer.h(context) returns true.
            if (nameCallback == ComposeUtils.EMPTY) {
                // The name and city lambdas capture the same state and differ only in their
                // trailing int, 0 for name and 1 for city.
                nameCallback = new StateLambda(stringState, 0);
                composer.f0(nameCallback);
            }
            ColorUtils.settingField(nameIcon, "Your name", nameValue, (ChoiceCallback) nameCallback, Objects2.NAME_TRANSFORM, composer, 27696, 0);
            VectorIcon cityIcon = StateFactory.cityIcon();
            String city = GlassPrefs.getCity();
            String cityValue = city.length() == 0 ? "Choose your city" : city;
            Object cityCallback = composer.K();
            if (cityCallback == ComposeUtils.EMPTY) {
                cityCallback = new StateLambda(stringState, 1);
                composer.f0(cityCallback);
            }
            ColorUtils.settingField(cityIcon, "City", cityValue, (ChoiceCallback) cityCallback, Objects2.CITY_TRANSFORM, composer, 27696, 0);
            boolean is24 = GlassPrefs.is24Hour();
            boolean changedContext = composer.h(this.context);
            Object clockCallback = composer.K();
            if (changedContext || clockCallback == ComposeUtils.EMPTY) {
                clockCallback = new ContextToggleCallback(this.context, 4);
                composer.f0(clockCallback);
            }
            ColorUtils.toggle("24-hour clock", is24, (ComposableContent) clockCallback, null, composer, 6, 8);
            boolean fontClock = GlassPrefs.isFontClocks();
            boolean fontClockCallback3 = composer.h(this.context);
            Object fontClockCallback4 = composer.K();
            if (fontClockCallback3 || fontClockCallback4 == ComposeUtils.EMPTY) {
                fontClockCallback4 = new ContextToggleCallback(this.context, 5);
                composer.f0(fontClockCallback4);
            }
            ComposableContent fontClockCallback2 = (ComposableContent) fontClockCallback4;
            boolean fontClockEnabled = GlassPrefs.isFontClocks();
            // With font clocks off, the text says the launcher draws the time. With them on,
            // canScheduleAlarms picks between the per-minute refresh message and a prompt to allow
            // alarms.
            String fontDescription = !fontClockEnabled ? "Off: the home screen draws the time itself (some launchers show it in the system font)" : (this.canScheduleAlarms ? "On: time and date use the font you picked and refresh every minute" : "Needs “Alarms & reminders” — tap below so clocks can use your font");
            ColorUtils.toggle("Clocks in your widget font", fontClock, fontClockCallback2, fontDescription, composer, 6, 0);

            // The permission row appears only when font clocks are on, alarms cannot be scheduled
            // and the API level is at least 31. Each arm calls composer.V with its own number, and
            // the single composer.p(false) after the if/else follows whichever arm ran.
            if (GlassPrefs.isFontClocks() && !this.canScheduleAlarms && Build.VERSION.SDK_INT >= 31) {
                composer.V(-1886198115);
                VectorIcon alarmIcon = IconFactory.alarmIcon();
                boolean changedContext1 = composer.h(this.context);
                Object alarmCallback = composer.K();
                if (changedContext1 || alarmCallback == ComposeUtils.EMPTY) {
                    alarmCallback = new ContextClickCallback(this.context, 13);
                    composer.f0(alarmCallback);
                }
                ColorUtils.settingField(alarmIcon, "Allow alarms & reminders", "So clocks can show your font, updated every minute", (ChoiceCallback) alarmCallback, Objects2.ALARMS_TRANSFORM, composer, 25008, 0);
            } else {
                composer.V(-1896573939);
            }

            composer.p(false);
            VectorIcon accessTimeIcon = EditorIcons.accessTime;
            // The AccessTime icon is built on the first pass that finds EditorIcons.accessTime
            // null, then kept in that static field so later passes reuse it. It is a 24 by 24
            // viewport holding three closed subpaths filled with a solid black brush.
            if (accessTimeIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Outlined.AccessTime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int solidColor = PathFillTypes.defaultType;
                SolidBrush brush = new SolidBrush(ColorValue.black);

                IconPathBuilder pathBuilder = new IconPathBuilder();
                pathBuilder.moveTo(11.99f, 2.0f);
                pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                pathBuilder.close();

                pathBuilder.moveTo(12.0f, 20.0f);
                pathBuilder.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                pathBuilder.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                pathBuilder.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                pathBuilder.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                pathBuilder.close();

                pathBuilder.moveTo(12.5f, 7.0f);
                pathBuilder.lineTo(11.0f, 7.0f);
                pathBuilder.verticalLineToRelative(6.0f);
                pathBuilder.lineToRelative(5.25f, 3.15f);
                pathBuilder.lineToRelative(0.75f, -1.23f);
                pathBuilder.lineToRelative(-4.5f, -2.67f);
                pathBuilder.close();

                VectorIconBuilder.addPath(builder, pathBuilder.nodes, brush);
                accessTimeIcon = builder.build();
                EditorIcons.accessTime = accessTimeIcon;
            }

            // A stored time of zero or less reads as not updated. Otherwise the time is formatted
            // with DateFormat.getTimeInstance(3), the SHORT style, in the default locale.
            String weatherStatus = GlassPrefs.getWeatherTime() > 0L ? "Weather updated " + DateFormat.getTimeInstance(3).format(new Date(GlassPrefs.getWeatherTime())) : "Not updated yet";
            boolean changedContext2 = composer.h(this.context);
            Object refreshCallback = composer.K();
            if (changedContext2 || refreshCallback == ComposeUtils.EMPTY) {
                refreshCallback = new ContextClickCallback(this.context, 14);
                composer.f0(refreshCallback);
            }
            // Unlike the name, city and permission rows, this settingField call passes null for
            // the transform.
            ColorUtils.settingField(accessTimeIcon, "Refresh now", weatherStatus, (ChoiceCallback) refreshCallback, null, composer, 48, 16);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
