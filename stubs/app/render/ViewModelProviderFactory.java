// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (renamed): makes a view model of a class.
package app.render;

public interface ViewModelProviderFactory {
    ViewModelBase create(Class cls);
}
