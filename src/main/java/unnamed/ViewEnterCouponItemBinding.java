/*
 * Abstract data binding for the enter-coupon layout. It exposes the layout's edit text, constraint
 * layout and text view as final fields set by the constructor, and the static methods inflate it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ViewEnterCouponItemBinding extends ViewDataBinding {

    public final AppCompatEditText couponInput;

    public final OyoConstraintLayout couponLayout;

    public final OyoTextView couponText;

    public ViewEnterCouponItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatEditText couponInput, OyoConstraintLayout couponLayout,
            OyoTextView couponText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponInput = couponInput;
        this.couponLayout = couponLayout;
        this.couponText = couponText;
    }

    public static ViewEnterCouponItemBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, but inflate still goes through it, so removing it means changing inflate too.
     */
    @Deprecated
    public static ViewEnterCouponItemBinding inflateWithComponent(
            LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment; inflateInternal supplies the concrete binding
        // for the coupon layout.
        ViewEnterCouponItemBinding binding = inflateInternal(inflater,
                R.layout.view_enter_coupon_item, null, false, component);
        return binding;
    }
}
