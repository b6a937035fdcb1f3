// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry (renamed): saved values restored by key, and
// providers registered by key whose values are saved.
package app.render;

import java.util.Map;

public interface ProviderRegistry {
    /** consumeRestored: the next restored value under key, or null. */
    Object get(String key);

    /** registerProvider: provider's value is saved under key until the registration is unregistered. */
    Registration register(String key, ChoiceCallback provider);

    /** canBeSaved: whether value can be kept by this registry. */
    boolean validate(Object value);

    /** performSave: every key with the list of values its providers give now. */
    Map getAll();

    /** performSave under the name DispatchTask calls. */
    default Map toMap() {
        return getAll();
    }
}
