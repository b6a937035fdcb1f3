package app.render;

/**
 * The entitlement level the pro checks read (SaveWidgetAction reads it before ProStatus.isPro):
 * FREE unless ProStatus says otherwise.
 */
public final class ProFlags {
    public static final int FREE = 0;
    public static final int PRO = 1;
    public static volatile int level = FREE;

    private ProFlags() {
    }
}
