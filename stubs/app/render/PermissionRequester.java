// Stand-in for androidx.activity.compose.ManagedActivityResultLauncher (renamed; also bp0): launches a contract's request and hands its parsed result to the callback.
package app.render;

import kotlin.Unit;

public final class PermissionRequester {
    private final BaseActivity activity;
    private final ActivityResultContracts contract;
    /** The latest callback; rememberLauncherForActivityResult updates it on every composition. */
    ComposableContent onResult;

    PermissionRequester(BaseActivity activity, ActivityResultContracts contract, ComposableContent onResult) {
        this.activity = activity;
        this.contract = contract;
        this.onResult = onResult;
    }

    /** Starts the request: for permissions (a String[]) the result is a Map of each to whether it is granted. */
    public void launch(Object input) {
        if (contract.requestsPermissions()) {
            activity.requestPermissionsFor((String[]) input, granted -> onResult.invoke(granted));
            return;
        }
        activity.launchForResult(contract.createIntent(input), (code, data) -> {
            onResult.invoke(contract.parseResult((Integer) code, (android.content.Intent) data));
            return Unit.INSTANCE;
        });
    }
}
