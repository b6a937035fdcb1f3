/*
 * Click handler that passes the same crash report text either to the clipboard, with a short
 * confirmation toast, or to a system share chooser, depending on the kind fixed at construction.
 */
package app.render;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** The crash screen's Copy (kind 0) and Share (kind 1) buttons: the report's only ways out. */
public final class ReportButtonListener implements View.OnClickListener {
    private final Activity activity;
    private final String report;
    private final int kind;

    public ReportButtonListener(Activity activity, String report, int kind) {
        this.activity = activity;
        this.report = report;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 copies; every other value, not just 1, takes the share branch.
        if (kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("ONYX Widgets crash report", report));
            Toast.makeText(activity, "Report copied", Toast.LENGTH_SHORT).show();
        } else {
            // The report travels as EXTRA_TEXT in a plain-text ACTION_SEND, and createChooser
            // makes the system show the app picker on every click.
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, "ONYX Widgets crash report");
            send.putExtra(Intent.EXTRA_TEXT, report);
            activity.startActivity(Intent.createChooser(send, "Share report"));
        }
    }
}
