package app.render;

/**
 * Whether the user owns Pro. Nothing in the app can buy it (the billing service answers unpaid),
 * so this answers false; only a test's own call to setProForTest changes it.
 */
public final class ProStatus {
    private static volatile boolean pro;

    private ProStatus() {
    }

    public static boolean isPro() {
        return pro;
    }

    /** For tests only. */
    static void setProForTest(boolean value) {
        pro = value;
        ProFlags.level = value ? ProFlags.PRO : ProFlags.FREE;
    }
}
