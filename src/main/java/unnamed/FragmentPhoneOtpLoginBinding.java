/*
 * Abstract data binding for a phone number and one-time code login layout, holding final
 * references to its icon, title, phone entry view, code verification view, footer and two
 * containers. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding and then stores each view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.social_login.views.AuthEditPhoneNumberView;
import com.lormevan.consumer.social_login.views.SocialLoginOtpVerificationView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class FragmentPhoneOtpLoginBinding extends ViewDataBinding {
    public final SimpleIconView iconView;
    public final OyoLinearLayout container;
    public final OyoTextView titleView;
    public final AuthEditPhoneNumberView phoneNumberView;
    public final SocialLoginOtpVerificationView otpView;
    public final OyoConstraintLayout constraintContainer;
    public final OyoTextView footerView;

    /**
     * Every field is final, so the views are assigned once here and never replaced.
     */
    public FragmentPhoneOtpLoginBinding(Object bindingComponent, View root, int localFieldCount, SimpleIconView iconView,
                                           OyoLinearLayout container, OyoTextView titleView, AuthEditPhoneNumberView phoneNumberView,
                                           SocialLoginOtpVerificationView otpView, OyoConstraintLayout constraintContainer,
                                           OyoTextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.phoneNumberView = phoneNumberView;
        this.otpView = otpView;
        this.constraintContainer = constraintContainer;
        this.footerView = footerView;
    }
}
