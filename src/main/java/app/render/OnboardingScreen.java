/*
 * Draws the onboarding permission card as one composable body. invoke receives the Composer and
 * the change flags, and either emits the whole tree or skips to the group end. The card holds a
 * gradient logo tile, a title and a blurb, a column of permission rows (city, music, calendar,
 * steps on API 29 and up, and alarms when enabled), a main button, an optional Not now link and a
 * settings hint. Click handlers are cached in the composer's remembered slots and rebuilt only
 * when the objects they capture change. Each startNode is closed by endGroup(true) and each
 * startGroup by endGroup(false), in nested order.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;
import java.util.WeakHashMap;

public final class OnboardingScreen implements Func2 {
    public final ThemeColors colors;
    public final boolean allowAll;
    public final Func0 onAllow;
    public final Context context;
    public final PermissionRequester dataSource;
    public final boolean showCity;
    public final boolean showMusic;
    public final boolean showCalendar;
    public final boolean showSteps;
    public final boolean showAlarms;
    public final boolean showAlarmsToggle;
    public final MutableState onPermission;
    public final MutableState requestState;
    public final StepTracker navigator;

    public OnboardingScreen(ThemeColors colors, boolean allowAll, Func0 onAllow, Context context,
            PermissionRequester dataSource, boolean showCity, boolean showMusic, boolean showCalendar,
            boolean showSteps, boolean showAlarms, boolean showAlarmsToggle, MutableState onPermission,
            MutableState requestState, StepTracker navigator) {
        this.colors = colors;
        this.allowAll = allowAll;
        this.onAllow = onAllow;
        this.context = context;
        this.dataSource = dataSource;
        this.showCity = showCity;
        this.showMusic = showMusic;
        this.showCalendar = showCalendar;
        this.showSteps = showSteps;
        this.showAlarms = showAlarms;
        this.showAlarmsToggle = showAlarmsToggle;
        this.onPermission = onPermission;
        this.requestState = requestState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        // Bit 0 of flags, and whether the low two bits differ from 2, go to shouldExecute. When it
        // returns false, skipToGroupEnd keeps the earlier output and nothing below is recomputed.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            WeakHashMap insetsCache = WindowInsetsHolder.VIEW_MAP;
            InsetsSource systemBars = WindowInsetsHolder.current(composer).systemBars;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The card modifier starts from the system bar insets and then layers on spacing
            // values, full width, the themed border on a 32-unit rounded shape, remembered
            // vertical scrolling and further spacing.
            Modifier padded = androidx.compose.foundation.layout.c.g(ColorUtils.insetsPadding(modifier, systemBars),
                    20.0F, 12.0F);
            FillElement fillWidth = androidx.compose.foundation.layout.d.a;
            Modifier filled = padded.then(fillWidth);
            CornerShape cardShape = Shapes.rounded(32.0F);
            ThemeColors colors = this.colors;
            Modifier card = androidx.compose.foundation.layout.c.f(MathUtils2.verticalScroll(
                    WallpaperScreens.selectionBorderFlags(filled, colors, cardShape, 4), MathUtils2.rememberScrollState(composer)),
                    22.0F);
            HorizontalAligner centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // The outer column stacks its children from the top and centers them horizontally.
            RowColumnPolicy column = Columns.columnMeasurePolicy(Arrangement.TOP, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal locals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposedModifier.materialize(composer, card);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            // Opening a layout node: while inserting, the node is created from the shared factory,
            // and otherwise the existing node is reused. Its measure policy, composition locals,
            // key hash and modifier are then written in that order. The logo box and the rows
            // column repeat this same sequence.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNode.setMeasurePolicy;
            Updater.set(column, composer, setPolicy);
            NodeSetter setLocals = ComposeNode.setResolvedCompositionLocals;
            Updater.set(locals, composer, setLocals);
            NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
            // The key hash is rewritten only while inserting or when the remembered slot no longer
            // matches it, so an unchanged node is not touched again.
            if (composer.inserting || !Objects2.matches(composer.rememberedValue(), keyHash)) {
                Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeNode.setModifier;
            Updater.set(columnModifier, composer, setModifier);

            // Gradient logo tile
            Modifier logoModifier = ColorUtils.clip(androidx.compose.foundation.layout.d.g(modifier, 64.0F),
                    Shapes.rounded(20.0F));
            // A two-stop gradient from the theme's accent to its secondary accent fills the logo
            // tile, which is clipped to a 20-unit rounded shape.
            ColorValue[] gradientColors = new ColorValue[2];
            long accent = colors.accent;
            gradientColors[0] = new ColorValue(accent);
            long accentSecondary = colors.accentSecondary;
            gradientColors[1] = new ColorValue(accentSecondary);
            List gradient = ArrayUtil.asList(gradientColors);
            Modifier logoBackground = androidx.compose.foundation.a.a(logoModifier,
                    new GradientBrush(gradient, 0L, 9187343241974906880L));
            BoxPolicy box = Boxes.boxMeasurePolicy(Alignments.CENTER, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal boxLocals = composer.currentCompositionLocalMap();
            Modifier boxModifier = ComposedModifier.materialize(composer, logoBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(box, composer, setPolicy);
            Updater.set(boxLocals, composer, setLocals);
            if (composer.inserting || !Objects2.matches(composer.rememberedValue(), boxKeyHash)) {
                Updater.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Updater.set(boxModifier, composer, setModifier);
            VectorIcon heroIcon = HeroIcon.vector();
            long white = ColorValue.WHITE;
            IconKt.icon(heroIcon, null, androidx.compose.foundation.layout.d.g(modifier, 32.0F), white, composer, 3504,
                    0);
            // Closes the logo box node opened by the startNode above.
            composer.endGroup(true);

            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(modifier, 14.0F));
            ColorConverter.text("Bring your widgets to life", null, colors.textPrimary, Units.sp(21),
                    FontDescriptor.BOLD, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 199686, 0,
                    130514);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(modifier, 6.0F));
            long textSecondary = colors.textSecondary;
            long bodySize = Units.sp(13);
            long bodyLineHeight = Units.sp(19);
            ColorConverter.text(
                    "ONYX Widgets shows live weather, music and events. Set them up once and every widget stays up to date.",
                    null, textSecondary, bodySize, null, null, 0L, new TextAlignment(3), bodyLineHeight, 0, false, 0, 0,
                    null, composer, 3078, 6, 129522);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(modifier, 16.0F));

            // Permission rows
            RowColumnPolicy rows = Columns.columnMeasurePolicy(
                    new Arrangement(8.0F, new WidgetContentLambda(1, (byte) 0)), Alignments.START, composer, 6);
            int rowsKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal rowsLocals = composer.currentCompositionLocalMap();
            Modifier rowsModifier = ComposedModifier.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(rows, composer, setPolicy);
            Updater.set(rowsLocals, composer, setLocals);
            if (composer.inserting || !Objects2.matches(composer.rememberedValue(), rowsKeyHash)) {
                Updater.setCompositeKeyHash(rowsKeyHash, composer, rowsKeyHash, setKeyHash);
            }
            Updater.set(rowsModifier, composer, setModifier);

            VectorIcon cityIcon = ComposeSetKt.locationIcon();
            boolean showCity = this.showCity;
            String city = "Your city";
            // The subtitle shows the stored city when showCity is set and the stored name is not
            // empty. In every other case the placeholder "Your city" stays.
            if (showCity) {
                SharedPreferences prefs = GlassPrefs.sp;
                String savedCity = GlassPrefs.getCity();
                if (savedCity.length() != 0) {
                    city = savedCity;
                }
            }
            long cityColor = ColorPacking.pack(ColorConverter.color(4281302015L));
            Object cityAction = composer.rememberedValue();
            MutableState onPermission = this.onPermission;
            EmptyValue empty = ComposeUtils.EMPTY;
            // EMPTY marks a slot that has never been written. The city handler is created only
            // then, and since no input is checked for change it keeps the onPermission state
            // captured on the first pass.
            if (cityAction == empty) {
                cityAction = new StateLambda(onPermission, 14);
                composer.updateRememberedValue(cityAction);
            }
            PermissionRow.show(cityIcon, city, "Pick it by name for weather \u2014 no GPS needed", cityColor, showCity,
                    (Func0) cityAction, composer, 196992);

            VectorIcon musicIcon = ComposeFlags.musicIcon();
            long musicColor = ColorPacking.pack(ColorConverter.color(4290800639L));
            Context context = this.context;
            // The music handler is rebuilt on the first pass or when the Context instance changes.
            // It uses ContextClickCallback variant 7, while the alarm row uses variant 6.
            boolean contextChanged = composer.changedInstance(context);
            Object musicAction = composer.rememberedValue();
            if (contextChanged || musicAction == empty) {
                musicAction = new ContextClickCallback(context, 7);
                composer.updateRememberedValue(musicAction);
            }
            Func0 onMusic = (Func0) musicAction;
            PermissionRow.show(musicIcon, "Music & notifications", "Now playing, cover art and controls", musicColor,
                    this.showMusic, onMusic, composer, 432);

            VectorIcon calendarIcon = CalendarIcon.vector();
            long calendarColor = ColorPacking.pack(ColorConverter.color(4294924878L));
            PermissionRequester dataSource = this.dataSource;
            // The calendar handler is PermissionLauncher variant 0 over the data source, rebuilt
            // when that source instance changes.
            boolean requesterChanged = composer.changedInstance(dataSource);
            Object calendarAction = composer.rememberedValue();
            if (requesterChanged || calendarAction == empty) {
                calendarAction = new PermissionLauncher(dataSource, 0);
                composer.updateRememberedValue(calendarAction);
            }
            Func0 onCalendar = (Func0) calendarAction;
            PermissionRow.show(calendarIcon, "Calendar", "Your next event on calendar widgets", calendarColor,
                    this.showCalendar, onCalendar, composer, 432);

            // The steps row exists only on API 29 and later. Each branch opens a group with its
            // own key so the two shapes stay distinct, and the shared endGroup after the branch
            // closes whichever group was opened.
            if (Build.VERSION.SDK_INT >= 29) {
                composer.startGroup(1616283475);
                VectorIcon stepsIcon = ArrayUtil.stepsIcon();
                long stepsColor = ColorPacking.pack(ColorConverter.color(4280470596L));
                boolean stepsChanged = composer.changedInstance(dataSource);
                Object stepsAction = composer.rememberedValue();
                if (stepsChanged || stepsAction == empty) {
                    stepsAction = new PermissionLauncher(dataSource, 1);
                    composer.updateRememberedValue(stepsAction);
                }
                Func0 onSteps = (Func0) stepsAction;
                PermissionRow.show(stepsIcon, "Steps", "Today's steps on the Health widget", stepsColor,
                        this.showSteps, onSteps, composer, 432);
            } else {
                composer.startGroup(-1442738930);
            }
            composer.endGroup(false);

            boolean showAlarms = this.showAlarms;
            // The alarm row is present only when showAlarms is set. Its toggle state comes
            // separately from showAlarmsToggle.
            if (showAlarms) {
                composer.startGroup(1616291625);
                VectorIcon alarmIcon = AlarmIcon.vector();
                long alarmColor = ColorPacking.pack(ColorConverter.color(4294944550L));
                boolean alarmChanged = composer.changedInstance(context);
                Object alarmAction = composer.rememberedValue();
                if (alarmChanged || alarmAction == empty) {
                    alarmAction = new ContextClickCallback(context, 6);
                    composer.updateRememberedValue(alarmAction);
                }
                Func0 onAlarms = (Func0) alarmAction;
                PermissionRow.show(alarmIcon, "Alarms & reminders", "Minute-accurate clocks and progress", alarmColor,
                        this.showAlarmsToggle, onAlarms, composer, 432);
            } else {
                composer.startGroup(-1442738930);
            }
            composer.endGroup(false);
            // Closes the rows column node opened before the city row.
            composer.endGroup(true);

            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(modifier, 18.0F));
            boolean allowAll = this.allowAll;
            // When allowAll is true the button reads Done. Otherwise it reads Allow all and the
            // Not now link follows it.
            String buttonLabel = allowAll ? "Done" : "Allow all";
            boolean allowAllChanged = composer.changed(allowAll);
            Func0 onAllow = this.onAllow;
            // The non-short-circuit | makes every changed check run on each pass, which keeps the
            // sequence of slot reads the same. If any of allowAll, onAllow, context, the data
            // source or showAlarms changed, a fresh AllowAllAction is stored.
            boolean changed = allowAllChanged | composer.changed(onAllow) | composer.changedInstance(context)
                    | composer.changedInstance(dataSource) | composer.changed(showAlarms);
            Object buttonAction = composer.rememberedValue();
            if (changed || buttonAction == empty) {
                AllowAllAction action = new AllowAllAction(allowAll, onAllow, this.requestState, this.navigator,
                        context, dataSource, showAlarms, onPermission);
                composer.updateRememberedValue(action);
                buttonAction = action;
            }
            ColorUtils.primaryButton(buttonLabel, (Func0) buttonAction, fillWidth, null, composer, 384, 8);
            // Not now is a pill-clipped text that runs onAllow directly when tapped. Like the
            // other optional parts, it sits in its own keyed group, and an empty group stands in
            // for the other case.
            if (!allowAll) {
                composer.startGroup(-1670294159);
                long notNowColor = colors.textSecondary;
                long notNowSize = Units.sp(14);
                FontDescriptor medium = FontDescriptor.MEDIUM;
                ColorConverter.text("Not now",
                        androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(15, null, onAllow,
                                ColorUtils.clip(androidx.compose.foundation.layout.c.j(modifier, 0.0F, 10.0F, 0.0F,
                                        0.0F, 13), Shapes.pill()), false), 18.0F, 8.0F),
                        notNowColor, notNowSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0,
                        131024);
            } else {
                composer.startGroup(-1679059068);
            }
            composer.endGroup(false);
            long hintColor = colors.textTertiary;
            long hintSize = Units.sp(11);
            ColorConverter.text("You can change these any time in Settings.",
                    androidx.compose.foundation.layout.c.j(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), hintColor, hintSize,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
            // Closes the outer card column node.
            composer.endGroup(true);
        } else {
            // The function returns VoidResult whether it draws or skips.
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
