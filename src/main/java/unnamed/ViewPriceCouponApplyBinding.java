package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CustomEditTextLayout;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

/** Binding of the coupon entry row: the coupon field, its apply button, and the two icons beside it. */
public abstract class ViewPriceCouponApplyBinding extends ViewDataBinding {
    public final OyoTextView applyButton;
    public final CustomEditTextLayout editCoupon;
    public final IconTextView leftIconView;
    public final AppCompatImageView rightIconView;

    protected ViewPriceCouponApplyBinding(Object bindingComponent, View root, int localFieldCount,
                                          OyoTextView applyButton, CustomEditTextLayout editCoupon,
                                          IconTextView leftIconView, AppCompatImageView rightIconView) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.editCoupon = editCoupon;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
    }

    public static ViewPriceCouponApplyBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.view_price_coupon_apply, null, false, null);
    }
}
