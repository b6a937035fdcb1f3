// Stand-in for a renamed kind-switched singleton held by Critter (kinds 24 to 27); it carries only its kind.
package app.render;

public final class KindHandler {
    public final int kind;

    public KindHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "KindHandler(" + kind + ")";
    }
}
