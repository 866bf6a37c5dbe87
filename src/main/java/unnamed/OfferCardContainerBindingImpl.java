package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the view_offer_item layout: the views it binds by id; it has no variables, so a
 * rebind only clears the dirty flags.
 */
public class OfferCardContainerBindingImpl extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.ui.view.OyoTextView couponHeaderTv;
    public final com.lormevan.consumer.ui.view.OyoConstraintLayout couponInfoWrapper;
    public final com.lormevan.consumer.hotel_v2.view.custom.SmartIconView iconView;
    public final androidx.constraintlayout.widget.ConstraintLayout headerViewWrapper;
    public final com.lormevan.consumer.ui.view.OyoTextView titleTv;
    public final com.lormevan.consumer.ui.view.OyoTextView descriptionTv;
    public final com.lormevan.consumer.ui.view.OyoTextView moreTv;
    public final TextView headerLabel;
    public final LinearLayout codeContainer;
    public final ImageView codeIcon;
    public final TextView codeText;
    public final com.lormevan.consumer.hotel_v2.view.custom.CouponCheckboxView couponCheckbox;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView ctaView;
    public final TextView expiryLabel;
    public final TextView timerText;

    static {
        sViewsWithIds.put(R.id.coupon_header_tv, 1);
        sViewsWithIds.put(R.id.coupon_info_wrapper, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.header_view_wrapper, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.description_tv, 6);
        sViewsWithIds.put(R.id.more_tv, 7);
        sViewsWithIds.put(R.id.header_label, 8);
        sViewsWithIds.put(R.id.code_container, 9);
        sViewsWithIds.put(R.id.code_icon, 10);
        sViewsWithIds.put(R.id.code_text, 11);
        sViewsWithIds.put(R.id.coupon_checkbox, 12);
        sViewsWithIds.put(R.id.title_text, 13);
        sViewsWithIds.put(R.id.description_text, 14);
        sViewsWithIds.put(R.id.cta_view, 15);
        sViewsWithIds.put(R.id.expiry_label, 16);
        sViewsWithIds.put(R.id.timer_text, 17);
    }

    public OfferCardContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public OfferCardContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.couponHeaderTv = (com.lormevan.consumer.ui.view.OyoTextView) bindings[1];
        this.couponInfoWrapper = (com.lormevan.consumer.ui.view.OyoConstraintLayout) bindings[2];
        this.iconView = (com.lormevan.consumer.hotel_v2.view.custom.SmartIconView) bindings[3];
        this.headerViewWrapper = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.titleTv = (com.lormevan.consumer.ui.view.OyoTextView) bindings[5];
        this.descriptionTv = (com.lormevan.consumer.ui.view.OyoTextView) bindings[6];
        this.moreTv = (com.lormevan.consumer.ui.view.OyoTextView) bindings[7];
        this.headerLabel = (TextView) bindings[8];
        this.codeContainer = (LinearLayout) bindings[9];
        this.codeIcon = (ImageView) bindings[10];
        this.codeText = (TextView) bindings[11];
        this.couponCheckbox = (com.lormevan.consumer.hotel_v2.view.custom.CouponCheckboxView) bindings[12];
        this.titleText = (TextView) bindings[13];
        this.descriptionText = (TextView) bindings[14];
        this.ctaView = (TextView) bindings[15];
        this.expiryLabel = (TextView) bindings[16];
        this.timerText = (TextView) bindings[17];
        setRootTag(root);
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
            return mDirtyFlags != 0L;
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
