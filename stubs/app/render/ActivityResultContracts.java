// Stand-in for androidx.activity.result.contract.ActivityResultContracts (renamed, merged by kind; also e2): kind 2 = GetContent.
package app.render;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultContracts {
    public final int kind;

    public ActivityResultContracts(int kind) {
        this.kind = kind;
    }

    /** GetContent: ACTION_GET_CONTENT for the given MIME type, openable items only. */
    public Intent createIntent(Object input) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
    }

    /** GetContent: the picked item's Uri, or null when cancelled. */
    public Object parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
