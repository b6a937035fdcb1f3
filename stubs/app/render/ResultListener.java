// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (renamed): receives a result code and its data.
package app.render;

public interface ResultListener {
    void accept(int code, Object data);
}
