package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Tells whether the device has an app to pay through, as the UPI option filter asks.
 */
public final class PaymentAppUtils {
    public static final PaymentAppUtils INSTANCE = new PaymentAppUtils();

    private PaymentAppUtils() {
    }

    /** True when some installed app takes a UPI payment link. */
    public boolean isAvailable(Context context) {
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        return !context.getPackageManager().queryIntentActivities(upiIntent, 0).isEmpty();
    }
}
