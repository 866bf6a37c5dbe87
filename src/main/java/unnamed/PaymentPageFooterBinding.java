/*
 * Abstract data binding for the payment page footer layout that holds its text, image and
 * container views; bind attaches to a view that is already inflated.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class PaymentPageFooterBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final UrlImageView image;
    public final OyoTextView text;

    public PaymentPageFooterBinding(Object bindingComponent, View view, int localFieldCount, OyoTextView oyoTextView, UrlImageView urlImageView, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, localFieldCount);
        this.text = oyoTextView;
        this.image = urlImageView;
        this.container = constraintLayout;
    }

    public static PaymentPageFooterBinding bind(View view) {
        // Uses the data binding library's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentPageFooterBinding bind(View view, Object bindingComponent) {
        // Binds the view to the footer layout with the given component; the cast throws
        // ClassCastException if that layout's binding is not this type.
        return (PaymentPageFooterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.payment_page_footer_view);
    }
}
