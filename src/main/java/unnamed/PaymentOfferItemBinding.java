/*
 * Abstract data binding for the payment offer item layout, holding its offer text and image views.
 * bind attaches to an already inflated view using the default binding component. bindInternal asks
 * the data binding library for the binding of that layout and casts it to this type.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class PaymentOfferItemBinding extends ViewDataBinding {
    @NonNull
    public final OyoTextView offerText;

    @NonNull
    public final UrlImageView offerImage;

    /**
     * The two views are stored as given, and _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public PaymentOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        OyoTextView offerText, UrlImageView offerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerText = offerText;
        this.offerImage = offerImage;
    }
    @NonNull
    public static PaymentOfferItemBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentOfferItemBinding bindInternal(@NonNull View view,
                                                    @Nullable Object component) {
        return (PaymentOfferItemBinding) ViewDataBinding.bind(component, view, R.layout.payment_offer_item);
    }

}
