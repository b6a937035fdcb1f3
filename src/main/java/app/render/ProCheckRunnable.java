package app.render;

import android.content.Context;
import android.widget.Toast;

/**
 * Re-checks Pro (posted a few seconds after the "checking" toast): asks the billing service for the
 * purchase, refreshes whatever shows the status, and tells the user the result (kind 0; other kinds
 * check silently). The answer is ProStatus's; the billing stand-in never reports a purchase.
 */
public final class ProCheckRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ProCheckRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        BillingService.isEntitled(this.context, BillingHelper.PRODUCT_PRO);
        boolean owned = ProStatus.isPro();
        GlassPrefs.notifyChanged();
        if (this.kind == 0) {
            Toast.makeText(this.context, LocaleManager.translate(owned ? "Pro is active" : "No Pro purchase found"), Toast.LENGTH_LONG).show();
        }
    }
}
