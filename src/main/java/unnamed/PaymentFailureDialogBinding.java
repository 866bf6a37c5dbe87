package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding base of payment_transaction_failure_dialog: the failure reason, the two action buttons
 * and the close icon.
 */
public abstract class PaymentFailureDialogBinding extends ViewDataBinding {
    public final OyoTextView failureReason;
    public final OyoTextView primaryButton;
    public final OyoTextView secondaryButton;
    public final SimpleIconView closeButton;

    public PaymentFailureDialogBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView failureReason,
            OyoTextView primaryButton, OyoTextView secondaryButton, SimpleIconView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.failureReason = failureReason;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
    }

    public static PaymentFailureDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.payment_transaction_failure_dialog, parent,
                attachToParent, null);
    }
}
