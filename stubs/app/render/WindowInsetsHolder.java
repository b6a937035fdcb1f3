// Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder (renamed; also InsetsHolder, InsetsRegistry, and Key.current in one file): the host View's insets as WindowInsets.
package app.render;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * One holder per host View. It listens to the View's applied WindowInsets, keeps its insets
 * current and asks for a new layout when they change.
 */
public final class WindowInsetsHolder {
    /** The holder of each host View. */
    public static final WeakHashMap<View, WindowInsetsHolder> byView = new WeakHashMap<>();
    /** byView under the name some screens read. */
    public static final WeakHashMap<View, WindowInsetsHolder> VIEW_MAP = byView;

    public final InsetsSource statusBars = new InsetsSource(WindowInsets.Type.statusBars(), "statusBars");
    public final InsetsSource navigationBars = new InsetsSource(WindowInsets.Type.navigationBars(), "navigationBars");
    public final InsetsSource systemBars = new InsetsSource(WindowInsets.Type.systemBars(), "systemBars");

    private WindowInsetsHolder(final View view) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            apply(insets);
            v.requestLayout();
            return insets;
        });
        WindowInsets current = view.getRootWindowInsets();
        if (current != null) {
            apply(current);
        }
        view.requestApplyInsets();
    }

    private void apply(WindowInsets insets) {
        statusBars.update(insets);
        navigationBars.update(insets);
        systemBars.update(insets);
    }

    /** WindowInsets.Companion.current: the holder of the host View of this composition. */
    public static WindowInsetsHolder current(Composer composer) {
        View view = (View) composer.consume(CompositionLocals.localView);
        synchronized (byView) {
            WindowInsetsHolder holder = byView.get(view);
            if (holder == null) {
                holder = new WindowInsetsHolder(view);
                byView.put(view, holder);
            }
            return holder;
        }
    }
}
