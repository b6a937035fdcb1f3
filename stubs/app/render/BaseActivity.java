// Stand-in for androidx.activity.ComponentActivity (renamed; also HostActivity): an Activity with a lifecycle, activity results and back dispatch.
package app.render;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The lifecycle follows the Activity callbacks. launchForResult / requestPermissionsFor start a
 * request under a fresh request code and hand the answer to the callback (what
 * rememberLauncherForActivityResult builds on). Back presses go to the newest enabled callback first.
 */
public class BaseActivity extends Activity implements SavedStateOwner, OnBackAction, LifecycleOwner {
    private final LifecycleTracker lifecycle = new LifecycleTracker();
    private final SavedStateStore savedStateStore = new SavedStateStore();
    private final HashMap<String, Object> viewModelStore = new HashMap<>();
    private final ArrayList<OnBackPressedCallback> backCallbacks = new ArrayList<>();
    private final LinkedHashMap<Integer, Function2> resultCallbacks = new LinkedHashMap<>();
    private final LinkedHashMap<Integer, Function1> permissionCallbacks = new LinkedHashMap<>();
    private int nextRequestCode = 0x1000;
    private static final String SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    @Override
    public LifecycleTracker getLifecycleTracker() {
        return lifecycle;
    }

    @Override
    public SavedStateStore getSavedStateStore() {
        return savedStateStore;
    }

    @Override
    public Map<String, Object> getViewModelStore() {
        return viewModelStore;
    }

    /** Moves the lifecycle to state and tells its observers of event. */
    private void moveTo(LifecycleEvent event, LifecycleState state) {
        lifecycle.state = state;
        for (LifecycleEventObserver observer : new ArrayList<>(lifecycle.observers)) {
            observer.onStateChanged(lifecycle, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateStore.restoredState = savedInstanceState != null ? savedInstanceState.getBundle(SAVED_STATE_KEY) : null;
        moveTo(LifecycleEvent.ON_CREATE, LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveTo(LifecycleEvent.ON_START, LifecycleState.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moveTo(LifecycleEvent.ON_RESUME, LifecycleState.RESUMED);
    }

    @Override
    protected void onPause() {
        moveTo(LifecycleEvent.ON_PAUSE, LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveTo(LifecycleEvent.ON_STOP, LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the providers registered now are written, so restored entries that nobody has
        // consumed are lost on the next save. SavedStateRegistry carries those entries forward.
        Bundle saved = new Bundle();
        for (Map.Entry<String, SavedStateProvider> entry : savedStateStore.providers.entrySet()) {
            saved.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        outState.putBundle(SAVED_STATE_KEY, saved);
    }

    @Override
    protected void onDestroy() {
        // The view-model map is never cleared here, whereas ComponentActivity clears its
        // ViewModelStore on destroy unless a configuration change is under way. Across a
        // configuration change, ComponentActivity keeps the store for the new instance; here every
        // new instance starts with an empty map.
        moveTo(LifecycleEvent.ON_DESTROY, LifecycleState.DESTROYED);
        super.onDestroy();
    }

    // ---- activity results ----

    /** startActivityForResult with a callback: onResult(resultCode, data). */
    public int launchForResult(Intent intent, Function2 onResult) {
        int requestCode = nextRequestCode++;
        resultCallbacks.put(requestCode, onResult);
        startActivityForResult(intent, requestCode);
        return requestCode;
    }

    /** Asks for permissions; onResult gets a Map of permission to Boolean granted. */
    public int requestPermissionsFor(String[] permissions, Function1 onResult) {
        int requestCode = nextRequestCode++;
        LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
        boolean all = true;
        for (String permission : permissions) {
            boolean has = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            granted.put(permission, has);
            all &= has;
        }
        if (all) {
            onResult.invoke(granted);
            return requestCode;
        }
        permissionCallbacks.put(requestCode, onResult);
        requestPermissions(permissions, requestCode);
        return requestCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Function2 callback = resultCallbacks.remove(requestCode);
        if (callback != null) {
            callback.invoke(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Function1 callback = permissionCallbacks.remove(requestCode);
        if (callback == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        callback.invoke(result);
    }

    // ---- back dispatch ----

    public void addOnBackPressedCallback(OnBackPressedCallback callback) {
        backCallbacks.remove(callback);
        backCallbacks.add(callback);
    }

    public void removeOnBackPressedCallback(OnBackPressedCallback callback) {
        backCallbacks.remove(callback);
    }

    /** True when some enabled callback would take a back press. */
    public boolean hasEnabledBackCallbacks() {
        for (OnBackPressedCallback callback : backCallbacks) {
            if (callback.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /** OnBackPressedDispatcher.onBackPressed: the same as a back press. */
    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        for (int i = backCallbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = backCallbacks.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }
}
