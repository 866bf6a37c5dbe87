package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device can take part in OTP login: it must be able to receive SMS.
 */
public final class OtpFeatureChecker {

    private OtpFeatureChecker() {
    }

    public static boolean isSupported(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
