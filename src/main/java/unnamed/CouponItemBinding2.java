/*
 * Binds one coupon row by copying the coupon's code, short title and short detail into text views
 * and switching the selection icon, overlay and code section on or off. setCoupon stores the
 * coupon and marks it dirty, and executeBindings later takes and clears the dirty flags under the
 * lock and applies every view update at once. The constructor clears the views' binding tags and
 * calls invalidateAll, so the first pass always binds, even with a null coupon. The row has no
 * observable fields, so only setCoupon or invalidateAll trigger a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Dirty bit 0x1 marks a changed coupon and 0x2 is the bit invalidateAll() sets. Any bit within 0x3 rebinds all
 * views.
 */
public class CouponItemBinding2 extends CouponBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the code container's id to slot 8 of the bindings array, so mapBindings can find that
     * view by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor's call to invalidateAll() replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final OyoLinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.coupon_code_container, 8);
    }

    public CouponItemBinding2(DataBindingComponent bindingComponent, android.view.View root) {
        // Collects the layout's 9 bound views into an array that the other constructor casts into
        // the base class's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bit, but 0x2 alone is enough to
                // rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCoupon(Coupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // The lock guards only the flags; the coupon field is written before it, outside the
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setCoupon that arrives during binding sets its bit
            // again and asks for another pass, so no change is lost.
            mDirtyFlags = 0;
        }
        Coupon coupon = mCoupon;
        String couponCode = null;
        int couponOverlayVisibility = 0;
        String couponDetail = null;
        String couponTitle = null;
        int selectedIconVisibility = 0;
        boolean hasCouponCode = false;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean couponSelected = false;
                // With a null coupon all texts stay null and the coupon counts as not selected.
                if (coupon != null) {
                    couponCode = coupon.getCouponCode();
                    couponDetail = coupon.getShortDetail();
                    couponSelected = coupon.isSelected();
                    couponTitle = coupon.getShortTitle();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(couponSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                boolean couponCodeIsEmpty = StringUtils.isEmpty(couponCode);
                // For example, a selected coupon shows the selected icon and hides the overlay; an
                // unselected one hides the icon and keeps the overlay at its starting value
                // VISIBLE.
                selectedIconVisibility = couponSelected ? View.VISIBLE : View.GONE;
                boolean couponNotSelected = !couponSelected;
                if((dirtyFlags & 0x3L) != 0) {
                    if(couponNotSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // Both dividers and the code text show only when the coupon code is not empty.
            hasCouponCode = !couponCodeIsEmpty;
            if (!couponNotSelected) {
                couponOverlayVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.couponOverlay.setVisibility(couponOverlayVisibility);
            this.selectedIcon.setVisibility(selectedIconVisibility);
            BindingAdapters.setVisibility(this.topDivider, hasCouponCode);
            BindingAdapters.setVisibility(this.bottomDivider, hasCouponCode);
            TextBindingAdapter.setText(this.oyoTextView12, couponCode);
            BindingAdapters.setVisibility(this.oyoTextView12, hasCouponCode);
            TextBindingAdapter.setText(this.oyoTextView3, couponDetail);
            TextBindingAdapter.setText(this.oyoTextView4, couponTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including the initial -1 before invalidateAll runs, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public CouponItemBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 0 observable fields to the base class, which is why onFieldChange never has a
        // field to react to.
        super(bindingComponent, root, 0
            , (com.lormevan.consumer.ui.view.UrlImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[6]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[4]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[1]
            );
        this.couponOverlay.setTag(null);
        this.selectedIcon.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.mboundView0 = (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oyoTextView12.setTag(null);
        this.oyoTextView3.setTag(null);
        this.oyoTextView4.setTag(null);
        // Tags the root so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // There are no observed fields, so no change ever asks for a rebind here.
                return false;
        }
        return false;
    }
}
