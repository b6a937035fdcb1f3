package app.render;

import android.app.Activity;
import android.view.View;

/**
 * The crash screen's "Open app" button. The report file is already gone, so recreating the
 * activity runs the normal start.
 */
public final class OpenAppListener implements View.OnClickListener {
    private final Activity activity;

    public OpenAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recreate();
    }
}
