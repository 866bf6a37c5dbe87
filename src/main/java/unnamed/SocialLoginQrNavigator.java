package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.SignupReferralResponse;

/**
 * Leaves a QR code reader screen with the accepted referral as its result, or shows why a code
 * failed.
 */
public class SocialLoginQrNavigator implements QrNavigator {

    private final BaseActivity activity;

    public SocialLoginQrNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        activity.showSnackbar(message);
    }

    @Override
    public void showSuccess(SignupReferralResponse referralResponse, boolean fromQr) {
        Intent data = new Intent();
        data.putExtra("qr_scan_response", referralResponse);
        data.putExtra("isQrScan", fromQr);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
