// Stand-in for the store's billing service (Play Billing), which can't be had here: every query answers unpaid and every purchase or trial ends without a sale.
package app.render;

import android.content.Context;

public final class BillingService {
    /** Response codes as Play Billing numbers them. */
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;

    private BillingService() {
    }

    /** Whether the account owns productId: never, here. */
    public static boolean isEntitled(Context context, String productId) {
        return false;
    }

    /** Would open the store's purchase sheet for productId (offer: null or a trial tag); here billing is unavailable. */
    public static int launchPurchase(Context context, String productId, String offer) {
        return BILLING_UNAVAILABLE;
    }
}
