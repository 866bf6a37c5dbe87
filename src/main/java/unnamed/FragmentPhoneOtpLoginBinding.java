package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.social_login.views.AuthEditPhoneNumberView;
import com.lormevan.consumer.social_login.views.SocialLoginOtpVerificationView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Holds the views of the phone OTP login fragment as final fields. Each field is set once in the
 * constructor from the matching argument, so the constructor argument order must match the field
 * order below.
 */
public abstract class FragmentPhoneOtpLoginBinding extends ViewDataBinding {
    public final SimpleIconView iconView;
    public final OyoLinearLayout container;
    public final OyoTextView titleView;
    public final AuthEditPhoneNumberView phoneNumberView;
    public final SocialLoginOtpVerificationView otpView;
    public final OyoConstraintLayout constraintContainer;
    public final OyoTextView footerView;

    /**
     * The first three arguments go unchanged to ViewDataBinding; the seven views follow in the
     * order icon, container, title, phone number, OTP, constraint container, footer.
     */
    public FragmentPhoneOtpLoginBinding(Object obj, View view, int i, SimpleIconView simpleIconView,
                                           OyoLinearLayout oyoLinearLayout, OyoTextView oyoTextView, AuthEditPhoneNumberView authEditPhoneNumberView,
                                           SocialLoginOtpVerificationView socialLoginOtpVerificationView, OyoConstraintLayout oyoConstraintLayout,
                                           OyoTextView oyoTextView2) {
        super(obj, view, i);
        this.iconView = simpleIconView;
        this.container = oyoLinearLayout;
        this.titleView = oyoTextView;
        this.phoneNumberView = authEditPhoneNumberView;
        this.otpView = socialLoginOtpVerificationView;
        this.constraintContainer = oyoConstraintLayout;
        this.footerView = oyoTextView2;
    }
}
