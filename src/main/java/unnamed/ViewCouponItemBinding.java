package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.CouponCheckboxView;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of view_coupon_item, one coupon row of the coupons list: header, icon, code with its
 * apply checkbox, title, description, CTA, expiry and countdown. CouponsAdapter fills the views;
 * no variables are bound.
 */
public class ViewCouponItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final OyoTextView headerLabel;
    public final SmartIconView iconView;
    public final LinearLayout codeContainer;
    public final ImageView codeIcon;
    public final TextView codeText;
    public final CouponCheckboxView couponCheckbox;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView ctaView;
    public final TextView expiryLabel;
    public final TextView timerText;

    static {
        // Slots in the bindings array; slot 0 is the root.
        int[] ids = {R.id.header_label, R.id.icon_view, R.id.code_container, R.id.code_icon, R.id.code_text,
                R.id.coupon_checkbox, R.id.title_text, R.id.description_text, R.id.cta_view, R.id.expiry_label,
                R.id.timer_text};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public ViewCouponItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    public ViewCouponItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        headerLabel = (OyoTextView) bindings[1];
        iconView = (SmartIconView) bindings[2];
        codeContainer = (LinearLayout) bindings[3];
        codeIcon = (ImageView) bindings[4];
        codeText = (TextView) bindings[5];
        couponCheckbox = (CouponCheckboxView) bindings[6];
        titleText = (TextView) bindings[7];
        descriptionText = (TextView) bindings[8];
        ctaView = (TextView) bindings[9];
        expiryLabel = (TextView) bindings[10];
        timerText = (TextView) bindings[11];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
