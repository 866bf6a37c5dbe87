package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.razorpay.Razorpay;

/**
 * The payment page's screen controller for a host that pays through Razorpay; the client may be
 * null when it could not be created.
 */
public class RazorpayPaymentHelper extends PaymentUiController {
    public final Razorpay razorpay;

    public RazorpayPaymentHelper(BaseActivity context, Razorpay razorpay) {
        super(context);
        this.razorpay = razorpay;
    }

    @Override
    public CardsHelper createCardsHelper(UpiRazorListener listener) {
        return razorpay == null ? super.createCardsHelper(listener) : new CardsHelper(context, razorpay, listener);
    }
}
