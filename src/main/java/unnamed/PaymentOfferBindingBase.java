package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of payment_offer_item: an offer icon and its description.
 */
public abstract class PaymentOfferBindingBase extends ViewDataBinding {
    public final OyoTextView paymentOfferDesc;
    public final UrlImageView paymentOfferItem;

    public PaymentOfferBindingBase(Object bindingComponent, View root, int localFieldCount, OyoTextView paymentOfferDesc, UrlImageView paymentOfferItem) {
        super(bindingComponent, root, localFieldCount);
        this.paymentOfferDesc = paymentOfferDesc;
        this.paymentOfferItem = paymentOfferItem;
    }
}
