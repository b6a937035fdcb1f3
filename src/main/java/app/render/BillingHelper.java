package app.render;

import android.content.Context;
import android.widget.Toast;

/**
 * Starts the Pro purchase or trial through the store's billing service. No sale can happen here:
 * the service answers that billing is unavailable, and the user is told so.
 */
public final class BillingHelper {
    public static final String PRODUCT_PRO = "pro";
    public static final String OFFER_TRIAL = "trial";

    private BillingHelper() {
    }

    public static boolean openPurchase(Context context) {
        return launch(context, null);
    }

    public static boolean startTrial(Context context) {
        return launch(context, OFFER_TRIAL);
    }

    private static boolean launch(Context context, String offer) {
        int code = BillingService.launchPurchase(context, PRODUCT_PRO, offer);
        if (code == BillingService.OK) {
            // The purchase flow is open; its result is checked like a restore.
            return true;
        }
        Toast.makeText(context, LocaleManager.translate(code == BillingService.USER_CANCELED
                ? "Purchase cancelled" : "Purchases are not available right now"), Toast.LENGTH_LONG).show();
        return false;
    }
}
