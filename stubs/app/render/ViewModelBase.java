// Stand-in for androidx.lifecycle.ViewModel (renamed): a view model and its closeables holder.
package app.render;

public abstract class ViewModelBase {
    public final ViewModelCore core = new ViewModelCore();
}
