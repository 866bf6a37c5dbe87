package unnamed;

import com.lormevan.consumer.payament.viewmodel.PaymentOtpPageViewModel;

/**
 * The bank OTP screen as its presenter drives it.
 */
public interface PaymentOtpView {
    void setResendTimer(int duration, boolean show);

    void bindViewModel(PaymentOtpPageViewModel viewModel);
}
