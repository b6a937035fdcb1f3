// Stand-in for androidx.savedstate.SavedStateRegistry.SavedStateProvider (renamed): gives the state to keep as a Bundle.
package app.render;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
