/*
 * A one-method callback interface, onFinish, that takes no arguments and returns nothing.
 */
package app.render;

public interface Completable {
    void onFinish();
}
