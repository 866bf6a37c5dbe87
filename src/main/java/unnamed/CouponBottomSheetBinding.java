package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of the coupon bottom sheet: the bound coupon's title, code and description, and its
 * apply button, which reads "Remove" while the coupon is selected.
 */
public class CouponBottomSheetBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coupon_sheet_close, 1);
        sViewsWithIds.put(R.id.coupon_sheet_title, 2);
        sViewsWithIds.put(R.id.coupon_sheet_code, 3);
        sViewsWithIds.put(R.id.coupon_sheet_description, 4);
        sViewsWithIds.put(R.id.coupon_sheet_apply, 5);
    }

    public final SimpleIconView closeButton;
    public final TextView titleView;
    public final TextView codeView;
    public final TextView descriptionView;
    public final TextView applyButton;
    public Coupon mCoupon;

    public CouponBottomSheetBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CouponBottomSheetBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (SimpleIconView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.codeView = (TextView) bindings[3];
        this.descriptionView = (TextView) bindings[4];
        this.applyButton = (TextView) bindings[5];
        invalidateAll();
    }

    public static CouponBottomSheetBinding inflate(LayoutInflater inflater) {
        return new CouponBottomSheetBinding(null, inflater.inflate(R.layout.coupon_bottom_sheet, null, false));
    }

    public void bindCoupon(Coupon coupon) {
        this.mCoupon = coupon;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        Coupon coupon = mCoupon;
        CTA action = coupon == null ? null : coupon.getActionCta();
        titleView.setText(coupon == null ? null : coupon.getTitle());
        codeView.setText(coupon == null ? null : coupon.getCouponCode());
        descriptionView.setText(coupon == null ? null : coupon.getDescription());
        if (action != null && action.getTitle() != null) {
            applyButton.setText(action.getTitle());
        } else {
            applyButton.setText(coupon != null && coupon.isSelected() ? R.string.remove : R.string.apply);
        }
    }
}
