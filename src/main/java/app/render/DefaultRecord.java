/*
 * Two constructors: an empty one, and one that passes an InsetsSnapshot to DefaultCallback.
 */
package app.render;

public final class DefaultRecord extends DefaultCallback {

    public DefaultRecord() {

    }

    public DefaultRecord(InsetsSnapshot records) {
        super(records);
    }
}
