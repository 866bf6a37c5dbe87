package unnamed;

import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.OTPVerifyActivity;
import com.lormevan.consumer.api.model.GenerateOtpResponse;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.core.api.model.User;

/**
 * What the login options presenter drives on its activity: progress, errors, the consent dialog
 * and the OTP screen (opened for request 1001, whose result the option view hands back).
 */
public class AuthOptionsRouter extends AuthNavigator {

    public AuthOptionsRouter(BaseActivity activity) {
        super(activity);
    }

    /** The presenter follows the activity's lifecycle while attached. */
    public void attach(LifecycleComponent presenter) {
        registerObserver(presenter);
    }

    public void detach(LifecycleComponent presenter) {
        unregisterObserver(presenter);
    }

    public void showProgress() {
        showLoader();
    }

    public void hideProgress() {
        hideLoader();
    }

    public void showProgressDialog(String message) {
        activity.showProgressDialog(message, false);
    }

    public void dismissProgressDialog() {
        activity.dismissProgressDialog();
    }

    public void setResult(int resultCode, Intent data) {
        activity.setResult(resultCode, data);
    }

    public String showEmptyPhoneError() {
        return showEnterPhoneError();
    }

    public void showTrueCallerError() {
        showTruecallerError();
    }

    public void showErrorMessage(String message) {
        showMessage(message);
    }

    public void showSnackbar(String message) {
        showMessage(message);
    }

    public void showErrorDialog(String message) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(message);
        dialog.setButtons(R.string.ok_caps, -1, null);
        dialog.show();
    }

    public void showConsentDialog(ConsentListener listener) {
        new ConsentDialog(activity, listener, true).show();
    }

    /** Without consent the user is not saved: the progress shown for the save goes away. */
    public void handleConsentRejected() {
        dismissProgressDialog();
    }

    public void launchOtpVerification(User user, GenerateOtpResponse response, User intentUser, boolean isTrueCaller, long phoneSubmitTime) {
        OTPVerificationConfig config = new OTPVerificationConfig();
        config.userAuthObj = user;
        config.user = intentUser;
        config.isNewUser = !response.isUserPresent;
        config.otpTimeout = response.otpTimeout;
        config.consentQuestions = response.gdprQuestions;
        config.isVerifiedViaTrueCaller = isTrueCaller;
        config.phoneNumberSubmitTime = phoneSubmitTime;
        Intent intent = new Intent(activity, OTPVerifyActivity.class);
        intent.putExtra("otp_verification_config", config);
        startActivityForResult(intent, 1001);
    }
}
