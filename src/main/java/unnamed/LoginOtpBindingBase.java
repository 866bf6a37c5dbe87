package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.PinView;

/**
 * Binding base of the OTP verification view (social_login_otp_verification_view): the header and
 * phone number, the PIN input, the timer, status, resend and submit texts.
 */
public abstract class LoginOtpBindingBase extends ViewDataBinding {
    public final TextView editPhoneText;
    public final PinView otpPinView;
    public final OyoTextView timerText;
    public final OyoTextView resendText;
    public final OyoTextView submitText;
    public final OyoTextView otpStatusText;
    public final TextView phoneNumberText;
    public final TextView headerText;

    protected LoginOtpBindingBase(Object component, View root, int localFieldCount, TextView editPhoneText,
                                  PinView otpPinView, OyoTextView timerText, OyoTextView resendText,
                                  OyoTextView submitText, OyoTextView otpStatusText, TextView phoneNumberText,
                                  TextView headerText) {
        super(component, root, localFieldCount);
        this.editPhoneText = editPhoneText;
        this.otpPinView = otpPinView;
        this.timerText = timerText;
        this.resendText = resendText;
        this.submitText = submitText;
        this.otpStatusText = otpStatusText;
        this.phoneNumberText = phoneNumberText;
        this.headerText = headerText;
    }
}
