/*
 * Shows a bottom sheet for OTP entry that can first ask GDPR consent questions. The constructor
 * calls initView, which sets the layout and finds the OTP view that most methods hand their work
 * to. bindModel sets up that view from the model and shows the consent view when the model has
 * questions. The consent callback stores the first answer on the user and submits the OTP when
 * that answer is true.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.model.OtpVerificationModel;
import com.lormevan.consumer.auth.views.OtpVerificationUnitView;
import com.lormevan.consumer.core.api.model.GdprQuestion;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.ui.view.ConsentCustomView;

import java.util.ArrayList;

public class OtpVerificationDialog extends BottomSheetDialogWrapper {

    public BaseActivity activity2;
    public OtpVerificationUnitView otpView;
    public String screenName;

    public OtpVerificationDialog(BaseActivity activity) {
        super(activity);
        initView(activity);
    }

    private void setGdprConsent(User user, boolean metaAds,
                                boolean googleAnalytics) {
        // The first answer becomes the user's consent flag; only a true answer triggers submitOtp,
        // while a false one leaves the OTP view as it was.
        user.gdprConsentTaken = metaAds;
        if (metaAds) {
            enableOtpInput();
        }
    }

    public final void showConsentView(ArrayList<GdprQuestion> gdprQuestionsVisible, User user) {
        // Consent is reset to false before the questions appear, so a user who never answers stays
        // marked as not consented.
        user.gdprConsentTaken = Boolean.FALSE;
        ConsentCustomView consentCustomView = (ConsentCustomView) findViewById(R.id.consent_view_new_user);
        consentCustomView.load(this.activity2, false, getScreenName());
        consentCustomView.setVisibility(View.VISIBLE);
        consentCustomView.showQuestions(gdprQuestionsVisible, (metaAds, googleAnalytics) -> setGdprConsent(user, metaAds, googleAnalytics));
        new AnalyticsTracker3(this.getScreenName()).track("Consent Bottom View");
    }

    public String getScreenName() {
        return this.screenName;
    }

    public final void initView(Context context) {
        this.activity2 = (BaseActivity)context;
        // Touching outside the sheet does not dismiss it, so it closes only through code or the
        // other dismiss paths.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_otp_verification);
        this.otpView = (OtpVerificationUnitView)findViewById(R.id.otp_verification_unit_view);
    }

    public final void enableOtpInput() {
        this.otpView.submitOtp();
    }

    public void resetOtpInput() {
        this.otpView.resetViews();
    }

    public void setOtpListener(SignupCompletionListener listener) {
        this.otpView.setOtpVerificationListener(listener);
    }

    public void bindModel(OtpVerificationModel model) {
        // Without a model or a user the dialog is dismissed and the OTP view is never set up.
        if (model == null || model.getUser() == null) {
            dismiss();
            return;
        }
        this.otpView.setup(model);
        ArrayList<GdprQuestion> gdprQuestionsVisible = model.getConsentQuestions();
        if (gdprQuestionsVisible != null) {
            showConsentView(gdprQuestionsVisible, model.getUser());
        }
    }

    public void setActionListener(OtpActionListener listener) {
        this.otpView.setOtpViewActionListener(listener);
    }

    public void resetOtpState() {
        this.otpView.startTimerFromPresenter();
    }
}
