// Stand-in for androidx.activity.compose.ComponentActivityKt.setContent (renamed): puts a ComposeView with content on the activity.
package app.render;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

public final class ComposeHost {
    private ComposeHost() {
    }

    /** setContent: reuses the activity's ComposeView if it has one, else sets a new one as its content view. */
    public static void a(BaseActivity activity, Function2 content) {
        ViewGroup contentRoot = activity.findViewById(android.R.id.content);
        View existing = contentRoot != null && contentRoot.getChildCount() > 0 ? contentRoot.getChildAt(0) : null;
        if (existing instanceof ComposeView) {
            ((ComposeView) existing).setContent(content);
            return;
        }
        ComposeView view = new ComposeView(activity);
        view.setContent(content);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
