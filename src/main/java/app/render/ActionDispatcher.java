/*
 * Turns a numeric action id into one side effect on a Context: opening a web or mail link, a
 * settings screen, a purchase or trial flow, or a delayed status check. A dispatcher is created
 * with its id and context, and invoke runs the matching case and returns Unit.INSTANCE. Ids
 * without a case go to IntentHelper.showFallback.
 */
package app.render;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import onyx.at.eduardo.widgets.R;
import onyx.at.eduardo.widgets.widget.MediaListenerService;

public final class ActionDispatcher implements ChoiceCallback {
    /**
     * Selects which case of invoke runs; it is fixed for the lifetime of the dispatcher.
     */
    public final int actionId;
    public final Context context;

    public ActionDispatcher(Context context, int actionId) {
        this.actionId = actionId;
        this.context = context;
    }

    /**
     * The callback is ignored and the id is fixed at 4, so invoke opens the subscriptions page for
     * this package.
     */
    public ActionDispatcher(ChoiceCallback callback, Context context) {
        actionId = 4;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int id = actionId;
        Unit unit = Unit.INSTANCE;
        Context ctx = context;
        // Every case returns the same Unit value, and only the side effect differs. Cases 10 and
        // 13 run identical code.
        switch (id) {
            case 0:
                IntentHelper.openUrl(ctx, "https://x.com/sample_studio");
                return unit;
            case 1:
                IntentHelper.openUrl(ctx, "https://x.com/sample_author");
                return unit;
            case 2:
                IntentHelper.openUrl(ctx, "https://play.google.com/store/apps/dev?id=0000000000000000000");
                return unit;
            case 3:
                IntentHelper.openUrl(ctx, "mailto:feedback@mail.example");
                return unit;
            case 4:
                // The package name is appended so the page opens for this app's subscription.
                String subscriptionsUrl = "https://play.google.com/store/account/subscriptions?sku=none&package=" + ctx.getPackageName();
                try {
                    // Any exception from startActivity is caught and dropped, so when nothing can
                    // handle the link the call does nothing.
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(subscriptionsUrl)).addFlags(268435456));
                } catch (Exception ignored) {}
                return unit;
            case 5:
                Toast.makeText(ctx, R.string.pro_checking, 0).show();
                // The toast shows at once; 4000 ms later ProCheckRunnable runs on the main looper
                // with the same context.
                new Handler(Looper.getMainLooper()).postDelayed(new ProCheckRunnable(ctx, 0), 4000L);
                return unit;
            case 6:
                BillingHelper.openPurchase(ctx);
                return unit;
            case 7:
                BillingHelper.startTrial(ctx);
                return unit;
            case 8:
                IntentHelper.startActivitySafely(ctx, new Intent("android.intent.action.VIEW", Uri.parse("https://x.com/sample_studio")));
                return unit;
            case 9:
                Intent intent;
                // From API 30 on, the intent names this app's MediaListenerService by its
                // flattened component name, so that service's own detail page opens. Older
                // releases get the general listener list.
                if (Build.VERSION.SDK_INT >= 30) {
                    intent = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS")
                            .putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME",
                                    new ComponentName(ctx, MediaListenerService.class).flattenToString());
                } else {
                    intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                }
                intent.getClass();
                // If the detail screen cannot be started, startActivitySafely returns false and
                // the general listener settings are tried instead.
                if (!IntentHelper.startActivitySafely(ctx, intent)) {
                    IntentHelper.startActivitySafely(ctx, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                }
                return unit;
            case 10:
                // The package: URI points the exact-alarm permission screen at this app.
                IntentHelper.startActivitySafely(ctx, new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                        Uri.parse("package:" + ctx.getPackageName())));
                return unit;
            case 11:
                IntentHelper.startActivitySafely(ctx, new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                return unit;
            case 12:
                // SENDTO with a mailto URI opens a mail composer for the feedback address with the
                // subject already filled in.
                Intent intent2 = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:feedback@mail.example"))
                        .putExtra("android.intent.extra.SUBJECT", "ONYX Widgets feedback");
                intent2.getClass();
                IntentHelper.startActivitySafely(ctx, intent2);
                return unit;
            case 13:
                IntentHelper.startActivitySafely(ctx, new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                        Uri.parse("package:" + ctx.getPackageName())));
                return unit;
            default:
                IntentHelper.showFallback(ctx);
                return unit;
        }
    }
}
