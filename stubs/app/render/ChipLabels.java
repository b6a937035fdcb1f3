// Stand-in for the app's list of chip labels that WidgetLambda kind 0 shows (missing from the commit): the labels, in order.
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class ChipLabels {
    /** The labels; the commit does not hold them, so the list starts empty and whoever sets up the chips adds them. */
    public static final List<String> ITEMS = new ArrayList<>();

    private ChipLabels() {
    }
}
