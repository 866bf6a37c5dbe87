package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.social_login.models.GenerateOtpApiResponse;
import com.lormevan.consumer.social_login.models.VerifyOtpResponse;
import com.lormevan.consumer.social_login.views.SocialLoginOtpVerificationView;

/**
 * Sheet that checks a phone number with a one-time code before it is linked: the code is sent
 * when the sheet is set up, the entered code is verified, and the verified phone token goes on the
 * sign-up request before the link callback hears the result.
 */
public final class SecondaryAuthDialog extends BaseDialog implements CountryPicker {
    public final BaseActivity activity;
    public final SocialLoginOtpVerificationView otpView;
    public final OtpInteractor otpService = new OtpInteractor();
    public SocialAuthRequest authRequest;
    public LinkAccountCallback callback;
    public String phone;
    public String countryCode;
    public String verificationToken;

    public SecondaryAuthDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        this.otpView = new SocialLoginOtpVerificationView(activity);
        otpView.setListener(this);
        setContentView(otpView);
        setOnDismissListener(dialog -> otpService.stop());
    }

    /** Type 1 verifies the phone here; the screen name and action name the opening in analytics. */
    public void setup(int requestCode, SocialAuthRequest authRequest, String phone, String countryCode,
                      String email, LinkAccountCallback callback, String screenName, String gaAction, int type) {
        this.authRequest = authRequest;
        this.phone = phone;
        this.countryCode = countryCode;
        this.callback = callback;
        new AnalyticsTracker3(screenName).track(gaAction);
        sendOtp();
    }

    public void sendOtp() {
        otpService.requestOtpByPhone(countryCode, phone, new OtpInteractor.GenerateOtpListener() {
            @Override
            public void onSuccess(GenerateOtpApiResponse response) {
                verificationToken = response == null ? null : response.getPhoneVerificationToken();
            }

            @Override
            public void onError(int code, String message) {
                otpView.setOtpError(message);
            }
        });
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    @Override
    public void onResend() {
        sendOtp();
    }

    @Override
    public void onVerify(String enteredCode, boolean verifyOnClientSide) {
        otpService.verifyOtp(enteredCode, verificationToken, new OtpInteractor.VerifyOtpListener() {
            @Override
            public void onSuccess(VerifyOtpResponse response) {
                String token = response == null ? null : response.getPhoneVerificationToken();
                if (token != null && authRequest instanceof OtpRequest) {
                    ((OtpRequest) authRequest).setPhoneVerificationToken(token);
                }
                callback.onResult(token != null);
                dismiss();
            }

            @Override
            public void onError(int code, String message) {
                otpView.setOtpError(message);
            }
        });
    }
}
