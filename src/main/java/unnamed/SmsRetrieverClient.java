package unnamed;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.model.OtpAuthVerificationResponse;
import com.lormevan.consumer.core.api.model.User;

/**
 * What the OTP presenters ask of their screen's activity: progress and messages, closing the
 * screen, starting Play services' SMS retriever, and the login and sign-up verification calls.
 */
public class SmsRetrieverClient {

    private final BaseActivity activity;
    private final SignupReferralInteractor interactor = new SignupReferralInteractor();

    public SmsRetrieverClient(BaseActivity activity) {
        this.activity = activity;
    }

    /** Opens the gate once the retriever has started or failed to start. */
    public void startSmsRetriever(WebTokenGate gate) {
        SmsRetriever.getClient(activity).startSmsRetriever().addOnCompleteListener(task -> gate.open());
    }

    /** Play services ends a retrieval by itself after one message or its timeout; this drops the calls still pending. */
    public void stopSmsRetriever() {
        interactor.stop();
    }

    public void stopOtpListening() {
        stopSmsRetriever();
    }

    public void verifyOtp(boolean needPhoneVerification, User user, ResponseListener<User> listener) {
        interactor.updateUserProfile(needPhoneVerification, user, listener);
    }

    public void verifySignUp(User user, ResponseListener<OtpAuthVerificationResponse> listener) {
        interactor.requestAuthOtp(user, listener);
    }

    public void showLoading() {
        activity.showDefaultLoadingDialog();
    }

    public void showProgress(String message) {
        activity.showProgressDialog(message, false);
    }

    public void hideProgress() {
        activity.dismissProgressDialog();
    }

    public void showError(String message) {
        activity.showSnackbar(message);
    }

    public void showSuccessMessage(String message) {
        activity.showSnackbar(message);
    }

    public void showMessage(int messageResId) {
        activity.showSnackbarRes(messageResId);
    }

    public void showToast(String message) {
        AppUtils2.showToast(message);
    }

    public void showToastRes(int messageResId) {
        AppUtils2.showToastRes(messageResId);
    }

    public void finishScreen() {
        activity.finish();
    }
}
