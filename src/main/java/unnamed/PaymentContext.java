package unnamed;

import com.lormevan.consumer.activity.BaseActivity;

/**
 * Base of the helpers that open screens and dialogs for a host activity during payment and
 * referral flows.
 */
public class PaymentContext {

    public final BaseActivity context;

    public PaymentContext(BaseActivity context) {
        this.context = context;
    }
}
