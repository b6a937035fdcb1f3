/*
 * Supplies the fixed lists of widget categories, sizes and highlighted design ids, and turns a
 * category or a size into its display data. categoryInfo and sizeLabel choose their result by the
 * enum constant's ordinal, so their case numbers follow the declaration order of WidgetCategory
 * and WidgetSize. keywordsOf builds up to five tag labels for one design, taking the first from
 * categoryInfo and the rest from the design's elements. Each category icon comes from a private
 * builder that traces outlines into a VectorIconBuilder on first use and stores the result in a
 * static field of an icon holder class, where later calls find it.
 */
package app.render;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never instantiated.
 */
public abstract class WidgetCatalog {

    /**
     * Eight categories in the order listed here; categoryInfo has cases for ordinals 0 to 14, so a
     * constant can have display data without appearing in this list.
     */
    public static final List<WidgetCategory> categories =
            ArrayUtil.toList(WidgetCategory.CLOCK, WidgetCategory.WEATHER, WidgetCategory.CALENDAR,
                    WidgetCategory.MUSIC, WidgetCategory.BATTERY, WidgetCategory.EXTRAS,
                    WidgetCategory.COMBO, WidgetCategory.GOOGLE);

    /**
     * Nine sizes in the order listed here; sizeLabel has cases for ordinals 0 to 8.
     */
    public static final List<WidgetSize> sizes =
            ArrayUtil.toList(WidgetSize.I, WidgetSize.S, WidgetSize.N, WidgetSize.V, WidgetSize.T, WidgetSize.M, WidgetSize.W, WidgetSize.L, WidgetSize.X);

    /**
     * Six design ids, held as plain strings and not checked here against any design.
     */
    public static final List<String> pinnedIds =
            ArrayUtil.toList("ox009", "ox020", "ox004", "ox034", "ox002", "ox027");

    /**
     * Another six ids; none of them also appears in pinnedIds.
     */
    public static final List<String> featuredIds =
            ArrayUtil.toList("ox025", "ox005", "ox022", "ox033", "ox019", "ox014");

    static {
        ArrayUtil.toList("ox001", "ox026", "ox006", "ox030", "ox003", "ox031");
    }

    public static final HashMap cache = new HashMap<>();

    /**
     * Builds a new CategoryInfo on every call from a label, an icon, a value that UiHelpers.color
     * produces and ColorTransforms.adjust then transforms, a short description and a design id.
     * Only the icons are shared between calls, because their builders keep them after the first
     * build. Passing null throws NullPointerException at ordinal(), as any method call on a null
     * reference does.
     */
    public static CategoryInfo categoryInfo(WidgetCategory c) {
        // Ordinals are matched rather than constants, so inserting or reordering WidgetCategory
        // constants changes which entry each one gets; the constant with ordinal 2, for example,
        // gets the Calendar entry.
        switch (c.ordinal()) {
            case 0:
                return new CategoryInfo("Clock", scheduleIcon(), ColorTransforms.adjust(UiHelpers.color(4286352639L)), "Bold time on black glass", "ox009");
            case 1:
                return new CategoryInfo("Weather", sunnyIcon(), ColorTransforms.adjust(UiHelpers.color(4294944550L)), "Forecasts and skies on black glass", "ox001");
            case 2:
                return new CategoryInfo("Calendar", LayoutIcons.calendarIcon(), ColorTransforms.adjust(UiHelpers.color(4281302015L)), "Dates, weeks, months and events", "ox006");
            case 3:
                return new CategoryInfo("Music", MediaIcons.musicIcon(), ColorTransforms.adjust(UiHelpers.color(4290800639L)), "Play, skip and volume on a wheel", "ox002");
            case 4:
                return new CategoryInfo("Battery", batteryIcon(), ColorTransforms.adjust(UiHelpers.color(4281648985L)), "Your charge at a glance", "ox003");
            case 5:
                // The last argument repeats across entries: ordinals 1, 5 and 10 to 14 all pass
                // ox001, and ordinals 4 and 6 both pass ox003, so that value does not identify a
                // category on its own.
                return new CategoryInfo("Shortcuts", UiHelpers.shortcutsIcon(), ColorTransforms.adjust(UiHelpers.color(4281255094L)), "Quick actions one tap away", "ox001");
            case 6:
                return new CategoryInfo("System", memoryIcon(), ColorTransforms.adjust(UiHelpers.color(4280731354L)), "Quick tiles, storage, volume, torch", "ox003");
            case 7:
                return new CategoryInfo("Health", HealthIcons.healthIcon(), ColorTransforms.adjust(UiHelpers.color(4294930341L)), "Steps, calories, mood", "ox010");
            case 8:
                return new CategoryInfo("Information", dashboardIcon(), ColorTransforms.adjust(UiHelpers.color(4294930499L)), "Your day in a few words", "ox007");
            case 9:
                return new CategoryInfo("Search & AI", MediaIcons.searchIcon(), ColorTransforms.adjust(UiHelpers.color(4283399154L)), "Search bars", "ox031");
            case 10:
                return new CategoryInfo("Material You", paletteIcon(), ColorTransforms.adjust(UiHelpers.color(4286344152L)), "Google-style layouts", "ox001");
            case 11:
                return new CategoryInfo("Animated", animationIcon(), ColorTransforms.adjust(UiHelpers.color(4294938545L)), "Living skies that change with your weather", "ox001");
            case 12:
                return new CategoryInfo("Shapes", categoryShapesIcon(), ColorTransforms.adjust(UiHelpers.color(4294945101L)), "More from Vexmont", "ox001");
            case 13:
                return new CategoryInfo("Originals", ClockIcons.originalsIcon(), ColorTransforms.adjust(UiHelpers.color(4291404906L)), "The very first designs", "ox001");
            case 14:
                return new CategoryInfo("Classic", HealthIcons.classicIcon(), ColorTransforms.adjust(UiHelpers.color(4288449776L)), "Classic designs", "ox001");
            // An ordinal outside 0 to 14 reaches WhenGuard.noBranch(); if that call returns, the
            // caller gets null.
            default:
                WhenGuard.noBranch();
                return null;
        }
    }

    /**
     * The label depends only on the constant's position in WidgetSize, so reordering that enum
     * changes which size gets which label.
     */
    public static String sizeLabel(WidgetSize s) {
        switch (s.ordinal()) {
            case 0:
                return "Square";
            case 1:
                return "Pill";
            case 2:
                return "Wide";
            case 3:
                return "Bar";
            case 4:
                return "Tall";
            case 5:
                return "Large";
            case 6:
                return "Big";
            case 7:
                return "Mini";
            case 8:
                return "Stick";
            // An ordinal above 8 reaches WhenGuard.noBranch(); if that call returns, the caller
            // gets null.
            default:
                WhenGuard.noBranch();
                return null;
        }
    }

    /** Up to five labels for a design: its category title, then what its elements show. */
    public static List keywordsOf(ComplicationLayout design) {
        // A LinkedHashSet keeps labels in the order they were first added and ignores repeats, so
        // the category label is always first and an element that yields an earlier label adds
        // nothing new.
        AbstractCollection collection = new LinkedHashSet<>();
        // categoryInfo builds a whole CategoryInfo here, including the icon lookup, only so that
        // its label can be read; a null config throws NullPointerException inside categoryInfo.
        collection.add(categoryInfo(design.config).label);
        ArrayList elements = design.elements;
        int size = elements.size();
        int i = 0;
        // The size is read once before the loop, so the element list must not change while it is
        // being scanned.
        while (i < size) {
            Object o = elements.get(i);
            i++;
            WidgetSpec element = (WidgetSpec) o;
            String kind = ElementKinds.kindOf(element);
            String text = element.text;
            String type = element.type;
            // A switch on a null String throws NullPointerException, which is why kind is checked
            // first; kinds other than the six named cases add no label. For example, elements of
            // kind time, temp and icon add Clock, then Weather, and the second Weather is dropped
            // by the set.
            if (kind != null) {
                switch (kind) {
                    case "date":
                        collection.add("Date");
                        break;
                    case "icon":
                    case "temp":
                    case "weather":
                        collection.add("Weather");
                        break;
                    case "time":
                        collection.add("Clock");
                        break;
                    case "location":
                        collection.add("Location");
                        break;
                    default:
                        break;
                }
            }
            // Null text counts as empty in these checks, so an element with no text can still
            // qualify through its type alone; type bars adds Forecast whatever the text holds.
            if (Equality.areEqual(type, "bars") || TextUtil.contains(text == null ? "" : text, "{fc", false)
                    || TextUtil.contains(text == null ? "" : text, "{hr", false)) {
                collection.add("Forecast");
            }
            // Any element of type img is tagged Music, whatever it shows, and so is any text that
            // contains {m.
            if (Equality.areEqual(type, "img") || TextUtil.contains(text == null ? "" : text, "{m.", false)) {
                collection.add("Music");
            }
            // A null src is replaced by an empty string so that startsWith cannot throw.
            String source = element.src;
            if (source == null) {
                source = "";
            }
            // Battery is added when src starts with bat, or otherwise when the text contains {bat.
            // For example, src bat_level with text {bat}% takes the else branch and adds Battery,
            // and the set keeps a single copy however many elements match.
            if (!source.startsWith("bat")) {
                if (text == null) {
                    text = "";
                }
                if (TextUtil.contains(text, "{bat", false)) {
                    collection.add("Battery");
                }
            } else {
                collection.add("Battery");
            }
            // The month and analog checks look only at the element's type, and each adds a label
            // of its own.
            if (Equality.areEqual(type, "month")) {
                collection.add("Month");
            }
            if (Equality.areEqual(type, "analog")) {
                collection.add("Analog");
            }
        }
        // For a design whose elements yield Date, Weather, Clock, Forecast and Battery, the set
        // holds six labels with the category label first, and CollectionUtil.limit is then called
        // with 5 on that six-item list.
        return CollectionUtil.limit(5, CollectionUtil.toList(collection));
    }

    /* Icons are built once and cached in their holder's static field. */

    private static VectorIcon scheduleIcon() {
        // The holder field is read first, and only a null value leads to the build below. The
        // result is written back, so later calls return the same instance.
        VectorIcon icon = ClockIcons.scheduleIcon;
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.defaultType;
            long black = ColorValue.black;
            // A single black brush fills all three subpaths of this icon through one addPath call.
            SolidBrush fill = new SolidBrush(black);
            IconPathBuilder path = new IconPathBuilder();
            // Outer circle of radius about 10 around (12,12), traced top, left, bottom, right. The
            // next subpath traces a radius-8 circle in the opposite direction, so the inner disc
            // is cut out under either nonzero or even-odd filling and a ring remains.
            path.moveTo(11.99F, 2.0F);
            path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
            path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
            path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
            path.close();
            path.moveTo(12.0F, 20.0F);
            path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
            path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
            path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
            path.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
            path.close();
            // Trace of the hands: from (12.5,7) to (11,7), down to (11,13), then to (16.25,16.15),
            // (17,14.92) and (12.5,12.25), and close returns the path to (12.5,7).
            path.moveTo(12.5F, 7.0F);
            path.lineTo(11.0F, 7.0F);
            path.verticalLineToRelative(6.0F);
            path.lineToRelative(5.25F, 3.15F);
            path.lineToRelative(0.75F, -1.23F);
            path.lineToRelative(-4.5F, -2.67F);
            path.close();
            // addPath receives every node gathered so far; build runs only after all paths have
            // been added.
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            ClockIcons.scheduleIcon = icon;
        }
        return icon;
    }

    private static VectorIcon sunnyIcon() {
        // The same build-once pattern as scheduleIcon, with the result kept in
        // WeatherIcons.sunnyIcon.
        VectorIcon icon = WeatherIcons.sunnyIcon;
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.WbSunny", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.defaultType;
            long black = ColorValue.black;
            SolidBrush fill = new SolidBrush(black);
            IconPathBuilder path = new IconPathBuilder();
            // Eight small quadrilaterals, the rays. The top one spans x 11 to 13 and y 0.55 to
            // 3.5, and the side ones span y 10.5 to 12.5, so every ray is centred on y 11.5 rather
            // than 12.
            path.moveTo(6.76F, 4.84F);
            path.lineToRelative(-1.8F, -1.79F);
            path.lineToRelative(-1.41F, 1.41F);
            path.lineToRelative(1.79F, 1.79F);
            path.close();
            path.moveTo(1.0F, 10.5F);
            path.horizontalLineToRelative(3.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(1.0F, 12.5F);
            path.close();
            path.moveTo(11.0F, 0.55F);
            path.horizontalLineToRelative(2.0F);
            path.lineTo(13.0F, 3.5F);
            path.horizontalLineToRelative(-2.0F);
            path.close();
            path.moveTo(19.04F, 3.045F);
            path.lineToRelative(1.408F, 1.407F);
            path.lineToRelative(-1.79F, 1.79F);
            path.lineToRelative(-1.407F, -1.408F);
            path.close();
            path.moveTo(17.24F, 18.16F);
            path.lineToRelative(1.79F, 1.8F);
            path.lineToRelative(1.41F, -1.41F);
            path.lineToRelative(-1.8F, -1.79F);
            path.close();
            path.moveTo(20.0F, 10.5F);
            path.horizontalLineToRelative(3.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(-3.0F);
            path.close();
            // Ring centred on (12,11.5): the outer radius-6 circle runs top, left, bottom, right,
            // and the radius-4 circle that follows runs the other way, which leaves the middle
            // hollow.
            path.moveTo(12.0F, 5.5F);
            path.curveToRelative(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
            path.reflectiveCurveToRelative(2.69F, 6.0F, 6.0F, 6.0F);
            path.reflectiveCurveToRelative(6.0F, -2.69F, 6.0F, -6.0F);
            path.reflectiveCurveToRelative(-2.69F, -6.0F, -6.0F, -6.0F);
            path.close();
            path.moveTo(12.0F, 15.5F);
            path.curveToRelative(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
            path.reflectiveCurveToRelative(1.79F, -4.0F, 4.0F, -4.0F);
            path.reflectiveCurveToRelative(4.0F, 1.79F, 4.0F, 4.0F);
            path.reflectiveCurveToRelative(-1.79F, 4.0F, -4.0F, 4.0F);
            path.close();
            path.moveTo(11.0F, 19.5F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(2.95F);
            path.horizontalLineToRelative(-2.0F);
            path.close();
            path.moveTo(3.55F, 18.54F);
            path.lineToRelative(1.41F, 1.41F);
            path.lineToRelative(1.79F, -1.8F);
            path.lineToRelative(-1.41F, -1.41F);
            path.close();
            // All ten subpaths share the one brush in a single addPath call.
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            WeatherIcons.sunnyIcon = icon;
        }
        return icon;
    }

    private static VectorIcon batteryIcon() {
        // Cached in BatteryIcons.chargingIcon after the first build.
        VectorIcon icon = BatteryIcons.chargingIcon;
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.BatteryChargingFull", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.defaultType;
            long black = ColorValue.black;
            SolidBrush fill = new SolidBrush(black);
            IconPathBuilder path = new IconPathBuilder();
            // Battery body with a terminal from x 10 to 14 and y 2 to 4, and a body from x 7 to 17
            // and y 4 to 22 with rounded corners, traced counterclockwise on screen.
            path.moveTo(15.67F, 4.0F);
            path.horizontalLineTo(14.0F);
            path.verticalLineTo(2.0F);
            path.horizontalLineToRelative(-4.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineTo(8.33F);
            path.curveTo(7.6F, 4.0F, 7.0F, 4.6F, 7.0F, 5.33F);
            path.verticalLineToRelative(15.33F);
            path.curveTo(7.0F, 21.4F, 7.6F, 22.0F, 8.33F, 22.0F);
            path.horizontalLineToRelative(7.33F);
            path.curveToRelative(0.74F, 0.0F, 1.34F, -0.6F, 1.34F, -1.33F);
            path.verticalLineTo(5.33F);
            path.curveTo(17.0F, 4.6F, 16.4F, 4.0F, 15.67F, 4.0F);
            path.close();
            // Bolt trace: from (11,20) up to (11,14.5), left to (9,14.5), diagonally to (13,7),
            // down to (13,12.5), right to (15,12.5), then diagonally back to (11,20). It winds
            // clockwise, opposite to the body, so it is cut out of the fill.
            path.moveTo(11.0F, 20.0F);
            path.verticalLineToRelative(-5.5F);
            path.horizontalLineTo(9.0F);
            path.lineTo(13.0F, 7.0F);
            path.verticalLineToRelative(5.5F);
            path.horizontalLineToRelative(2.0F);
            path.lineTo(11.0F, 20.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            BatteryIcons.chargingIcon = icon;
        }
        return icon;
    }

    private static VectorIcon memoryIcon() {
        // Cached in MediaIcons.memoryIcon after the first build.
        VectorIcon icon = MediaIcons.memoryIcon;
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.Memory", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.defaultType;
            long black = ColorValue.black;
            SolidBrush fill = new SolidBrush(black);
            IconPathBuilder path = new IconPathBuilder();
            // Square from 9 to 15, traced counterclockwise on screen; the square from 11 to 13
            // that follows is traced clockwise, so it becomes a hole inside this one.
            path.moveTo(15.0F, 9.0F);
            path.lineTo(9.0F, 9.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(6.0F);
            path.lineTo(15.0F, 9.0F);
            path.close();
            path.moveTo(13.0F, 13.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(2.0F);
            path.close();
            // Chip outline with 2-unit pins on every side, traced counterclockwise from (21,11).
            path.moveTo(21.0F, 11.0F);
            path.lineTo(21.0F, 9.0F);
            path.horizontalLineToRelative(-2.0F);
            path.lineTo(19.0F, 7.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.horizontalLineToRelative(-2.0F);
            path.lineTo(15.0F, 3.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(-2.0F);
            path.lineTo(11.0F, 3.0F);
            path.lineTo(9.0F, 3.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(7.0F, 5.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(3.0F, 9.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(3.0F, 13.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(2.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(2.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(2.0F);
            path.close();
            // Square from 7 to 17, traced clockwise, which hollows out the chip body. Counted from
            // the outside in, the result is body outline, empty gap, solid 9-to-15 core, then the
            // small hole at its centre.
            path.moveTo(17.0F, 17.0F);
            path.lineTo(7.0F, 17.0F);
            path.lineTo(7.0F, 7.0F);
            path.horizontalLineToRelative(10.0F);
            path.verticalLineToRelative(10.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            MediaIcons.memoryIcon = icon;
        }
        return icon;
    }

    private static VectorIcon dashboardIcon() {
        // Cached in LayoutIcons.dashboardIcon after the first build.
        VectorIcon icon = LayoutIcons.dashboardIcon;
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.Dashboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.defaultType;
            long black = ColorValue.black;
            SolidBrush fill = new SolidBrush(black);
            IconPathBuilder path = new IconPathBuilder();
            // Four small rectangles come first, each lying inside one of the four tiles drawn
            // later: 15 to 19 by 5 to 7, 5 to 9 by 5 to 11, 15 to 19 by 13 to 19, and 5 to 9 by 17
            // to 19. Each is traced clockwise on screen.
            path.moveTo(19.0F, 5.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(-4.0F);
            path.lineTo(15.0F, 5.0F);
            path.horizontalLineToRelative(4.0F);
            path.moveTo(9.0F, 5.0F);
            path.verticalLineToRelative(6.0F);
            path.lineTo(5.0F, 11.0F);
            path.lineTo(5.0F, 5.0F);
            path.horizontalLineToRelative(4.0F);
            // The move goes straight onto the node list that path writes to, and the local nodes
            // refers to that same list, which addPath later receives. From the current point
            // (9,5), the offset (10,8) moves to (19,13), where the third small rectangle starts.
            RelativeMoveTo move = new RelativeMoveTo(10.0F, 8.0F);
            ArrayList nodes = path.nodes;
            nodes.add(move);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(-4.0F);
            path.verticalLineToRelative(-6.0F);
            path.horizontalLineToRelative(4.0F);
            path.moveTo(9.0F, 17.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(5.0F, 19.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(4.0F);
            // Four tiles, traced counterclockwise: 13 to 21 by 3 to 9, 3 to 11 by 3 to 13, 13 to
            // 21 by 11 to 21, and 3 to 11 by 15 to 21. Against the clockwise rectangles inside
            // them, the inner areas are left empty.
            path.moveTo(21.0F, 3.0F);
            path.horizontalLineToRelative(-8.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(21.0F, 3.0F);
            path.close();
            path.moveTo(11.0F, 3.0F);
            path.lineTo(3.0F, 3.0F);
            path.verticalLineToRelative(10.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(11.0F, 3.0F);
            path.close();
            path.moveTo(21.0F, 11.0F);
            path.horizontalLineToRelative(-8.0F);
            path.verticalLineToRelative(10.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(21.0F, 11.0F);
            path.close();
            path.moveTo(11.0F, 15.0F);
            path.lineTo(3.0F, 15.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(8.0F);
            path.verticalLineToRelative(-6.0F);
            path.close();
            VectorIconBuilder.addPath(builder, nodes, fill);
            icon = builder.build();
            LayoutIcons.dashboardIcon = icon;
        }
        return icon;
    }

    private static VectorIcon paletteIcon() {
        // Cached in PaletteIcons.paletteIcon after the first build.
        VectorIcon icon = PaletteIcons.paletteIcon;
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.Palette", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.defaultType;
            long black = ColorValue.black;
            SolidBrush fill = new SolidBrush(black);
            IconPathBuilder path = new IconPathBuilder();
            // The outline runs clockwise from (12,22) through (2,12) and (12,2) to (22,11), then
            // follows the notch curves back to (12,22).
            path.moveTo(12.0F, 22.0F);
            path.curveTo(6.49F, 22.0F, 2.0F, 17.51F, 2.0F, 12.0F);
            path.reflectiveCurveTo(6.49F, 2.0F, 12.0F, 2.0F);
            path.reflectiveCurveToRelative(10.0F, 4.04F, 10.0F, 9.0F);
            path.curveToRelative(0.0F, 3.31F, -2.69F, 6.0F, -6.0F, 6.0F);
            path.horizontalLineToRelative(-1.77F);
            path.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
            path.curveToRelative(0.0F, 0.12F, 0.05F, 0.23F, 0.13F, 0.33F);
            path.curveToRelative(0.41F, 0.47F, 0.64F, 1.06F, 0.64F, 1.67F);
            path.curveTo(14.5F, 20.88F, 13.38F, 22.0F, 12.0F, 22.0F);
            path.close();
            // A smaller copy of the outline, starting at (12,4) and running counterclockwise, cuts
            // out the inside of the palette.
            path.moveTo(12.0F, 4.0F);
            path.curveToRelative(-4.41F, 0.0F, -8.0F, 3.59F, -8.0F, 8.0F);
            path.reflectiveCurveToRelative(3.59F, 8.0F, 8.0F, 8.0F);
            path.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
            path.curveToRelative(0.0F, -0.16F, -0.08F, -0.28F, -0.14F, -0.35F);
            path.curveToRelative(-0.41F, -0.46F, -0.63F, -1.05F, -0.63F, -1.65F);
            path.curveToRelative(0.0F, -1.38F, 1.12F, -2.5F, 2.5F, -2.5F);
            path.horizontalLineTo(16.0F);
            path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
            path.curveTo(20.0F, 7.14F, 16.41F, 4.0F, 12.0F, 4.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            // Four paint dots, each a full circle of radius 1.5
            SolidBrush fill2 = new SolidBrush(black);
            // Dot trace: move to the centre (6.5,11.5), step left 1.5 to (5,11.5), arc 3 units
            // right to (8,11.5), then arc back to (5,11.5). The other dots repeat this at
            // (9.5,7.5), (14.5,7.5) and (17.5,11.5), each added as its own path with its own
            // brush, for five paths in all.
            ArrayList dot1 = new ArrayList<>(32);
            dot1.add(new MoveNode(6.5F, 11.5F));
            dot1.add(new RelativeMoveTo(-1.5F, 0.0F));
            dot1.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            dot1.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            VectorIconBuilder.addPath(builder, dot1, fill2);
            SolidBrush fill3 = new SolidBrush(black);
            ArrayList dot2 = new ArrayList<>(32);
            dot2.add(new MoveNode(9.5F, 7.5F));
            dot2.add(new RelativeMoveTo(-1.5F, 0.0F));
            dot2.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            dot2.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            VectorIconBuilder.addPath(builder, dot2, fill3);
            SolidBrush fill4 = new SolidBrush(black);
            ArrayList dot3 = new ArrayList<>(32);
            dot3.add(new MoveNode(14.5F, 7.5F));
            dot3.add(new RelativeMoveTo(-1.5F, 0.0F));
            dot3.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            dot3.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            VectorIconBuilder.addPath(builder, dot3, fill4);
            SolidBrush fill5 = new SolidBrush(black);
            ArrayList dot4 = new ArrayList<>(32);
            dot4.add(new MoveNode(17.5F, 11.5F));
            dot4.add(new RelativeMoveTo(-1.5F, 0.0F));
            dot4.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            dot4.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            VectorIconBuilder.addPath(builder, dot4, fill5);
            icon = builder.build();
            PaletteIcons.paletteIcon = icon;
        }
        return icon;
    }

    private static VectorIcon animationIcon() {
        // Cached in LayoutIcons.animationIcon after the first build.
        VectorIcon icon = LayoutIcons.animationIcon;
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.Animation", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.defaultType;
            long black = ColorValue.black;
            SolidBrush fill = new SolidBrush(black);
            IconPathBuilder path = new IconPathBuilder();
            // The outline passes through (15,2), (2,15), (9,22) and (22,9) and spans 2 to 22 on
            // both axes.
            path.moveTo(15.0F, 2.0F);
            path.curveToRelative(-2.71F, 0.0F, -5.05F, 1.54F, -6.22F, 3.78F);
            path.curveToRelative(-1.28F, 0.67F, -2.34F, 1.72F, -3.0F, 3.0F);
            path.curveTo(3.54F, 9.95F, 2.0F, 12.29F, 2.0F, 15.0F);
            path.curveToRelative(0.0F, 3.87F, 3.13F, 7.0F, 7.0F, 7.0F);
            path.curveToRelative(2.71F, 0.0F, 5.05F, -1.54F, 6.22F, -3.78F);
            path.curveToRelative(1.28F, -0.67F, 2.34F, -1.72F, 3.0F, -3.0F);
            path.curveTo(20.46F, 14.05F, 22.0F, 11.71F, 22.0F, 9.0F);
            path.curveTo(22.0F, 5.13F, 18.87F, 2.0F, 15.0F, 2.0F);
            path.close();
            // Four closed subpaths follow, starting at (9,20), (12,17), (16.7,13.7) and (19,12).
            // Each is traced inside the outline, and all share the outline's brush in a single
            // addPath call.
            path.moveTo(9.0F, 20.0F);
            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
            path.curveToRelative(0.0F, -1.12F, 0.37F, -2.16F, 1.0F, -3.0F);
            path.curveToRelative(0.0F, 3.87F, 3.13F, 7.0F, 7.0F, 7.0F);
            path.curveTo(11.16F, 19.63F, 10.12F, 20.0F, 9.0F, 20.0F);
            path.close();
            path.moveTo(12.0F, 17.0F);
            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
            path.curveToRelative(0.0F, -1.12F, 0.37F, -2.16F, 1.0F, -3.0F);
            path.curveToRelative(0.0F, 3.86F, 3.13F, 6.99F, 7.0F, 7.0F);
            path.curveTo(14.16F, 16.63F, 13.12F, 17.0F, 12.0F, 17.0F);
            path.close();
            path.moveTo(16.7F, 13.7F);
            path.curveTo(16.17F, 13.89F, 15.6F, 14.0F, 15.0F, 14.0F);
            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
            path.curveToRelative(0.0F, -0.6F, 0.11F, -1.17F, 0.3F, -1.7F);
            path.curveTo(10.83F, 7.11F, 11.4F, 7.0F, 12.0F, 7.0F);
            path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
            path.curveTo(17.0F, 12.6F, 16.89F, 13.17F, 16.7F, 13.7F);
            path.close();
            path.moveTo(19.0F, 12.0F);
            path.curveToRelative(0.0F, -3.86F, -3.13F, -6.99F, -7.0F, -7.0F);
            path.curveToRelative(0.84F, -0.63F, 1.87F, -1.0F, 3.0F, -1.0F);
            path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
            path.curveTo(20.0F, 10.12F, 19.63F, 11.16F, 19.0F, 12.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            LayoutIcons.animationIcon = icon;
        }
        return icon;
    }

    private static VectorIcon categoryShapesIcon() {
        // Cached in ShapeIcons.categoryIcon after the first build.
        VectorIcon icon = ShapeIcons.categoryIcon;
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.Category", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.defaultType;
            long black = ColorValue.black;
            SolidBrush fill = new SolidBrush(black);
            IconPathBuilder path = new IconPathBuilder();
            // Triangle through (12,2), (6.5,11) and (17.5,11), traced counterclockwise on screen.
            // The inner triangle through (12,5.84), (13.93,9) and (10.06,9) runs clockwise, so it
            // becomes a hole.
            path.moveTo(12.0F, 2.0F);
            path.lineToRelative(-5.5F, 9.0F);
            path.horizontalLineToRelative(11.0F);
            path.lineTo(12.0F, 2.0F);
            path.close();
            path.moveTo(12.0F, 5.84F);
            path.lineTo(13.93F, 9.0F);
            path.horizontalLineToRelative(-3.87F);
            path.lineTo(12.0F, 5.84F);
            path.close();
            // Circle of radius 4.5 around (17.5,17.5), traced top, left, bottom, right, with a
            // radius-2.5 circle traced the opposite way inside it.
            path.moveTo(17.5F, 13.0F);
            path.curveToRelative(-2.49F, 0.0F, -4.5F, 2.01F, -4.5F, 4.5F);
            path.reflectiveCurveToRelative(2.01F, 4.5F, 4.5F, 4.5F);
            path.reflectiveCurveToRelative(4.5F, -2.01F, 4.5F, -4.5F);
            path.reflectiveCurveToRelative(-2.01F, -4.5F, -4.5F, -4.5F);
            path.close();
            path.moveTo(17.5F, 20.0F);
            path.curveToRelative(-1.38F, 0.0F, -2.5F, -1.12F, -2.5F, -2.5F);
            path.reflectiveCurveToRelative(1.12F, -2.5F, 2.5F, -2.5F);
            path.reflectiveCurveToRelative(2.5F, 1.12F, 2.5F, 2.5F);
            path.reflectiveCurveToRelative(-1.12F, 2.5F, -2.5F, 2.5F);
            path.close();
            // Square from x 3 to 11 and y 13.5 to 21.5, traced counterclockwise, with an inner
            // square from x 5 to 9 and y 15.5 to 19.5 traced clockwise. All three shapes therefore
            // render as outlines.
            path.moveTo(3.0F, 21.5F);
            path.horizontalLineToRelative(8.0F);
            path.verticalLineToRelative(-8.0F);
            path.lineTo(3.0F, 13.5F);
            path.verticalLineToRelative(8.0F);
            path.close();
            path.moveTo(5.0F, 15.5F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(4.0F);
            path.lineTo(5.0F, 19.5F);
            path.verticalLineToRelative(-4.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            ShapeIcons.categoryIcon = icon;
        }
        return icon;
    }

}
