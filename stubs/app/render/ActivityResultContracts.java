// Stand-in for androidx.activity.result.contract.ActivityResultContracts (renamed, merged by kind; also e2): kind 1 = RequestMultiplePermissions, kind 2 = OpenDocument.
package app.render;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultContracts {
    public final int kind;

    public ActivityResultContracts(int kind) {
        this.kind = kind;
    }

    /** RequestMultiplePermissions: the launch asks the activity for the permissions, with no intent. */
    public boolean requestsPermissions() {
        return kind == 1;
    }

    /** OpenDocument: ACTION_OPEN_DOCUMENT for the given MIME types (a String[], as the launchers pass it). */
    public Intent createIntent(Object input) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input);
    }

    /** OpenDocument: the picked document's Uri, or null when cancelled. */
    public Object parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
