// Stand-in for androidx.lifecycle's SavedStateViewModelFactoryKt (renamed): finds a view model constructor by its
// parameter list and calls it.
package app.render;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

public final class ViewModelConstructors {
    public static final List<Class<?>> APPLICATION_SIGNATURE = Arrays.asList(Application.class, StateHandle.class);
    public static final List<Class<?>> HANDLE_SIGNATURE = Arrays.asList(StateHandle.class);

    private ViewModelConstructors() {
    }

    /** The public constructor whose parameters are signature, or null; the right types in another order throw. */
    public static Constructor findMatchingConstructor(Class cls, List<Class<?>> signature) {
        for (Constructor constructor : cls.getConstructors()) {
            List<Class<?>> parameterTypes = Arrays.asList(constructor.getParameterTypes());
            if (signature.equals(parameterTypes)) {
                return constructor;
            }
            if (signature.size() == parameterTypes.size() && parameterTypes.containsAll(signature)) {
                throw new UnsupportedOperationException("Class " + cls.getSimpleName() + " must have parameters in the proper order: " + signature);
            }
        }
        return null;
    }

    public static ViewModelBase newInstance(Class cls, Constructor constructor, Object... params) {
        try {
            return (ViewModelBase) constructor.newInstance(params);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Failed to access " + cls, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("A " + cls + " cannot be instantiated.", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("An exception happened in constructor of " + cls, e.getCause());
        }
    }
}
