/*
 * Holds enabled and disabled flags, a start and end float with a start time, and two labelled
 * triggers named from the debug tag; all four timestamps start at -1 rather than 0.
 */
package app.render;

public final class ToggleState {
    public final MutableState enabledState = StateFactory.cellOf(Boolean.TRUE);
    public final MutableState disabledState = StateFactory.cellOf(Boolean.FALSE);
    public final ParcelableFloatState startValue = new ParcelableFloatState(0.0F);
    public final LongCell startTime = new LongCell(0L);
    public final ParcelableFloatState endValue = new ParcelableFloatState(1.0F);
    public final LabeledState sourceTrigger;
    public final LabeledState targetTrigger;
    public long lastSourceTime;
    public long lastTargetTime;
    public long firstTime;
    public long lastTime;

    public ToggleState(String debugTag) {
        // Labels become "<tag> source" and "<tag> target", e.g. tag "fade" gives "fade source".
        String sourceLabel = debugTag.concat(" source");
        sourceTrigger = new LabeledState(sourceLabel);
        String targetLabel = debugTag.concat(" target");
        targetTrigger = new LabeledState(targetLabel);
        lastSourceTime = -1L;
        lastTargetTime = -1L;
        firstTime = -1L;
        lastTime = -1L;
    }
}
