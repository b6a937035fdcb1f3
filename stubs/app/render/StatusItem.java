// Stand-in for a Compose item with a status code (ValueMapper case 4 tests status != 2).
package app.render;

public final class StatusItem {
    public final int status;

    public StatusItem(int status) {
        this.status = status;
    }
}
