// Stand-in for androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory (renamed): a model with an (Application)
// constructor gets the application; any other is made with its no-argument constructor.
package app.render;

import android.app.Application;

import java.lang.reflect.Constructor;

public final class ApplicationViewModelFactory implements ViewModelProviderFactory {
    public static ApplicationViewModelFactory instance;

    public final Application application;

    public ApplicationViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * The library hands the application only to AndroidViewModel subclasses; here any class with a
     * public (Application) constructor gets it.
     */
    @Override
    public ViewModelBase create(Class cls) {
        try {
            if (this.application != null) {
                for (Constructor constructor : cls.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 1 && types[0] == Application.class) {
                        return (ViewModelBase) constructor.newInstance(this.application);
                    }
                }
            }
            return (ViewModelBase) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }
}
