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
    public OtpRequest otpRequest;
    public String userId;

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
        // The sheet says where the code goes and counts down to its resend, as the sign-in code step does.
        otpView.setPhoneNumber(countryCode, phone);
        otpView.startVerification();
        sendOtp();
    }

    /** AuthNavigator's modal: the phone is checked as in setup, and the verified token goes on the given request. */
    public void setData(int requestCode, OtpRequest otpRequest, String countryCode, String phone, String email,
                        LinkAccountCallback callback, String screenName, String gaAction, int type) {
        this.otpRequest = otpRequest;
        setup(requestCode, null, phone, countryCode, email, callback, screenName, gaAction, type);
    }

    /** AuthDialogPresenter's modal: the code goes to the phone of the given user id, the verified token on the request. */
    public void bindData(int requestCode, OtpRequest otpRequest, String countryCode, String phone, String userId,
                         LinkAccountCallback callback, String screenName, String gaAction, int type) {
        this.otpRequest = otpRequest;
        this.userId = userId;
        setup(requestCode, null, phone, countryCode, null, callback, screenName, gaAction, type);
    }

    public void sendOtp() {
        OtpInteractor.GenerateOtpListener listener = new OtpInteractor.GenerateOtpListener() {
            @Override
            public void onSuccess(GenerateOtpApiResponse response) {
                verificationToken = response == null ? null : response.getPhoneVerificationToken();
            }

            @Override
            public void onError(int code, String message) {
                otpView.setOtpError(message);
            }
        };
        if (userId != null && !userId.isEmpty()) {
            otpService.requestOtpByUserId(userId, listener);
        } else {
            otpService.requestOtpByPhone(countryCode, phone, listener);
        }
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
                if (token != null && otpRequest != null) {
                    otpRequest.setPhoneVerificationToken(token);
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
