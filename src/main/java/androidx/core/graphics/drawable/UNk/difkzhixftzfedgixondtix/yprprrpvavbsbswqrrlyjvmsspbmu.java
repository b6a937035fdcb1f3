/*
 * Declares six public int constants and nothing else; no code in this class reads them.
 */
package androidx.core.graphics.drawable.UNk.difkzhixftzfedgixondtix;

public final class yprprrpvavbsbswqrrlyjvmsspbmu {
    public static final int EWSXAICEWF = 1114598106;
    public static final int ICGRHRCOFX = 492857695;
    public static final int JNOEVQLTRK = -228726257;
    public static final int SBXXZBRXDV = 1246592980;
    public static final int SZQSNHITTW = -54313430;
    public static final int YSFSGDRIRA = -1010186057;
}
