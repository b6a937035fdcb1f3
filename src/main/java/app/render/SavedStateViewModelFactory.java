/*
 * Creates ViewModels for a given class, giving the ones whose constructors take a state handle a
 * handle filled from restored saved state or default arguments. The handle is tied to a
 * saved-state registry and lifecycle through a controller, and the controller is stored in the
 * ViewModel's closeables so it closes with it. Classes without a matching constructor are handed
 * to an application-level factory or a plain fallback creator.
 */
package app.render;

import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;

public final class SavedStateViewModelFactory implements ViewModelProviderFactory {
    public final SavedStateStore savedStateRegistry;
    public final LifecycleTracker lifecycle;
    public final Bundle defaultArgs;
    public final Application application;
    public final ApplicationViewModelFactory factory;

    public SavedStateViewModelFactory(Application application, SavedStateOwner owner, Bundle bundle) {
        this.savedStateRegistry = owner.getSavedStateStore();
        this.lifecycle = owner.getLifecycleTracker();
        this.defaultArgs = bundle;
        this.application = application;
        ApplicationViewModelFactory appFactory;
        // With an application, the static ApplicationViewModelFactory.instance is created on first
        // use and reused; without one, a new factory is built with null.
        if (application != null) {
            if (ApplicationViewModelFactory.instance == null) {
                ApplicationViewModelFactory.instance = new ApplicationViewModelFactory(application);
            }
            appFactory = ApplicationViewModelFactory.instance;
            appFactory.getClass();
        } else {
            appFactory = new ApplicationViewModelFactory(null);
        }
        this.factory = appFactory;
    }

    @Override
    public final ViewModelBase create(Class cls) {
        // Local and anonymous classes have no canonical name, and they fail at the end instead of
        // being created.
        String canonicalName = cls.getCanonicalName();
        if (canonicalName != null) {
            LifecycleTracker lifecycle = this.lifecycle;
            if (lifecycle == null) {
                throw new UnsupportedOperationException("SavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras).");
            }
            // Subclasses of FontBase, when an application is available, are matched against the
            // constructor signature that also takes the application.
            boolean isApplicationModel = FontBase.class.isAssignableFrom(cls);
            Constructor constructor;
            if (isApplicationModel && this.application != null) {
                constructor = ViewModelConstructors.findMatchingConstructor(cls, ViewModelConstructors.APPLICATION_SIGNATURE);
            } else {
                constructor = ViewModelConstructors.findMatchingConstructor(cls, ViewModelConstructors.HANDLE_SIGNATURE);
            }
            ViewModelBase instance;
            // With no matching constructor, no state handle is made; the application factory or
            // CoroutineUtils.createViewModel builds the instance.
            if (constructor == null) {
                if (this.application != null) {
                    instance = this.factory.create(cls);
                } else {
                    if (Key.instance == null) {
                        Key.instance = new Key(24);
                    }
                    Key.instance.getClass();
                    instance = CoroutineUtils.createViewModel(cls);
                }
            } else {
                SavedStateStore registry = this.savedStateRegistry;
                registry.getClass();
                Bundle args = this.defaultArgs;
                // State restored under the class's canonical name is taken from the registry and
                // replaces defaultArgs.
                Bundle restored = registry.consumeRestoredState(canonicalName);
                if (restored != null) {
                    args = restored;
                }
                StateHandle handle;
                // With neither restored state nor default arguments, the handle starts with an
                // empty map.
                if (args == null) {
                    handle = new StateHandle();
                    new LinkedHashMap<>();
                    handle.values = new MapHolder(ColorCache.INSTANCE);
                } else {
                    ClassLoader classLoader = StateHandle.class.getClassLoader();
                    classLoader.getClass();
                    // The bundle's class loader is set before reading so that stored values can be
                    // loaded with StateHandle's class loader.
                    args.setClassLoader(classLoader);
                    int size = args.size();
                    MapBuilder builder = new MapBuilder(size);
                    for (String key : args.keySet()) {
                        key.getClass();
                        builder.put(key, args.get(key));
                    }
                    MapBuilder built = builder.build();
                    handle = new StateHandle();
                    new LinkedHashMap<>();
                    handle.values = new MapHolder(built);
                }
                HandleController controller = new HandleController(canonicalName, handle);
                controller.attach(registry, lifecycle);
                LifecycleState state = lifecycle.state;
                // If the lifecycle is in a state other than INITIALIZED that orders before
                // STARTED, an observer is added; otherwise the registry runs its next-recreation
                // hook at once.
                if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
                    lifecycle.addObserver(new RecreationObserver(registry, lifecycle));
                } else {
                    registry.runOnNextRecreation();
                }
                Application app;
                if (isApplicationModel && (app = this.application) != null) {
                    instance = ViewModelConstructors.newInstance(cls, constructor, app, handle);
                } else {
                    instance = ViewModelConstructors.newInstance(cls, constructor, handle);
                }
                instance.getClass();
                ViewModelCore core = instance.core;
                // If the ViewModel is already cleared, the controller is closed immediately
                // instead of being stored.
                if (core != null) {
                    if (core.cleared) {
                        ViewModelCore.closeWithRuntimeException(controller);
                    } else {
                        AutoCloseable closeable;
                        synchronized (core.lock) {
                            // Only the map update is done under the lock. Any earlier closeable
                            // stored under the same tag is replaced and then closed outside the
                            // lock.
                            closeable = (AutoCloseable) core.closeables.put("androidx.lifecycle.savedstate.vm.tag", controller);
                        }
                        ViewModelCore.closeWithRuntimeException(closeable);
                    }
                }
            }
            return instance;
        }
        Preconditions.fail("Local and anonymous classes can not be ViewModels");
        return null;
    }
}
