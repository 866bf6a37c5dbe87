/*
 * Stand-in for the Amazon Pay silent-pay SDK's entry points that the app calls under their obfuscated names (no
 * registry serves the SDK). Payment is not rebuilt: there is no Amazon Pay here. d gives the authorization screen's
 * intent, which finds no app to handle it, so the result comes back cancelled and is read as denied
 * (AuthorizationResponse); c hands the pay page's return intent back at once, with no payment in it (APayError).
 */
package amazonpay.silentpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class a {
    private a() {
    }

    /** The intent of Amazon Pay's authorization for this code challenge; no app answers it. */
    public static Intent d(Context context, CustomTabsConfig config, String codeChallenge) {
        return Intent.createChooser(new Intent("amazonpay.silentpay.AUTHORIZE"), "Amazon Pay");
    }

    /** Opens Amazon Pay's pay page; without Amazon Pay the return intent is sent back at once. */
    public static void c(Activity activity, CustomTabsConfig config, PendingIntent returnIntent, String payUrl) {
        try {
            returnIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // The page that asked is gone; nothing waits for the result.
        }
    }
}
