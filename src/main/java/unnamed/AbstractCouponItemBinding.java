package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding base of a coupon row: title, description, coupon code and the CTA row, bound from a
 * Coupon.
 */
public abstract class AbstractCouponItemBinding extends ViewDataBinding {
    public final OyoTextView ctaTitleView;
    public final SimpleIconView cancelIcon;
    public final OyoTextView couponCodeView;
    public final LinearLayout ctaContainer;
    public final View leftMargin;
    public final View leftRight;
    public final OyoTextView descriptionView;
    public final OyoTextView titleView;
    public Coupon mCoupon;

    public AbstractCouponItemBinding(Object component, View root, int localFieldCount, OyoTextView ctaTitleView,
            SimpleIconView cancelIcon, OyoTextView couponCodeView, LinearLayout ctaContainer, View leftMargin,
            View leftRight, OyoTextView descriptionView, OyoTextView titleView) {
        super(component, root, localFieldCount);
        this.ctaTitleView = ctaTitleView;
        this.cancelIcon = cancelIcon;
        this.couponCodeView = couponCodeView;
        this.ctaContainer = ctaContainer;
        this.leftMargin = leftMargin;
        this.leftRight = leftRight;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public abstract void setCoupon(Coupon coupon);
}
