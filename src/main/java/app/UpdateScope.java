package app;

/**
 * What caused a widget refresh; WidgetUpdater.updateWidgets redraws only the widgets that depend
 * on it. The order matters: updateWidgets switches on the ordinal (0 all, 1 text, 2 battery,
 * 3 minute, 4 quick tags).
 */
public enum UpdateScope {
    /** Every widget is redrawn. */
    ALL,
    /** Media or other text changed: widgets with a text element. */
    MEDIA,
    /** Battery state changed: widgets with a battery tag. */
    BATTERY,
    /** A minute passed: time-driven widgets, and text widgets while media is playing. */
    MINUTE,
    /** A quick setting changed (volume, ringer, torch, wifi, games...): widgets with a quick tag. */
    SYSTEM
}
