/*
 * Data binding implementation for a price and coupon layout of 33 identified views plus a root
 * container, with no bound variables. The static id table assigns each view id a slot, mapBindings
 * fills a 34-slot array from the inflated root, and the second constructor casts every slot to its
 * view type and passes it to the superclass in that class's parameter order. After the views are
 * handed over, the constructor clears the container's tag, registers the binding on the root and
 * marks everything dirty. mDirtyFlags, guarded by this, is the only state: it is nonzero while a
 * bind is pending and zero after executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.ClickableCheckBox;
import com.lormevan.consumer.hotel_v2.view.custom.PriceCouponApplyView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class PriceCouponBindingImpl extends PriceSaveItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids take slots 1 to 33 in the order listed, and slot 0 holds the root ConstraintLayout,
        // which is why mapBindings is asked for 34 slots. For example, tooltip_rtl lands in slot 2
        // and banner_barrier in slot 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lormevan.consumer.R.id.tooltip, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tooltip_rtl, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.price_coupon_apply_view, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.price_coupon_view, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.icon_container, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.iv_logo_icon, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_logo_icon, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ll_title_wrapper, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_title, 9);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_subtitle, 10);
        sViewsWithIds.put(com.lormevan.consumer.R.id.more_coupons_wrapper, 11);
        sViewsWithIds.put(com.lormevan.consumer.R.id.more_coupons_tv, 12);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_price, 13);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_slasher_price, 14);
        sViewsWithIds.put(com.lormevan.consumer.R.id.cb_discount_wrapper, 15);
        sViewsWithIds.put(com.lormevan.consumer.R.id.cb_discount, 16);
        sViewsWithIds.put(com.lormevan.consumer.R.id.cb_show_offer, 17);
        sViewsWithIds.put(com.lormevan.consumer.R.id.barrier, 18);
        sViewsWithIds.put(com.lormevan.consumer.R.id.rl_price_detail, 19);
        sViewsWithIds.put(com.lormevan.consumer.R.id.view_start_tag, 20);
        sViewsWithIds.put(com.lormevan.consumer.R.id.view_price_bg, 21);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_banner_title, 22);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_banner_original_price, 23);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_banner_discounted_price, 24);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_banner_description, 25);
        sViewsWithIds.put(com.lormevan.consumer.R.id.price_banner, 26);
        sViewsWithIds.put(com.lormevan.consumer.R.id.banner_logo_icon, 27);
        sViewsWithIds.put(com.lormevan.consumer.R.id.banner_title, 28);
        sViewsWithIds.put(com.lormevan.consumer.R.id.banner_subtitle, 29);
        sViewsWithIds.put(com.lormevan.consumer.R.id.banner_discounted_price, 30);
        sViewsWithIds.put(com.lormevan.consumer.R.id.banner_original_price, 31);
        sViewsWithIds.put(com.lormevan.consumer.R.id.cb_banner, 32);
        sViewsWithIds.put(com.lormevan.consumer.R.id.banner_barrier, 33);
    }

    public PriceCouponBindingImpl(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public PriceCouponBindingImpl(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root, @NonNull final Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // is the Barrier from slot 33, and slot 0 appears twelfth. Adding a view means adding its
        // id to the table, raising the slot count and inserting a cast of the right type at the
        // matching superclass position. A wrong type or index fails with ClassCastException or a
        // null view. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
                ,(Barrier) bindings[33]
                ,(OyoTextView) bindings[30]
                ,(SimpleIconView) bindings[27]
                ,(OyoTextView) bindings[31]
                ,(OyoTextView) bindings[29]
                ,(OyoTextView) bindings[28]
                ,(Barrier) bindings[18]
                ,(OyoCheckBox) bindings[32]
                ,(OyoCheckBox) bindings[16]
                ,(FrameLayout) bindings[15]
                ,(ClickableCheckBox) bindings[17]
                ,(ConstraintLayout) bindings[0]
                ,(RelativeLayout) bindings[5]
                ,(AppCompatImageView) bindings[6]
                ,(LinearLayout) bindings[8]
                ,(OyoTextView) bindings[12]
                ,(OyoConstraintLayout) bindings[11]
                ,(ConstraintLayout) bindings[26]
                ,(PriceCouponApplyView) bindings[3]
                ,(ConstraintLayout) bindings[4]
                ,(ConstraintLayout) bindings[19]
                ,(View) bindings[1]
                ,(View) bindings[2]
                ,(OyoTextView) bindings[25]
                ,(OyoTextView) bindings[24]
                ,(OyoTextView) bindings[23]
                ,(OyoTextView) bindings[22]
                ,(IconTextView) bindings[7]
                ,(OyoTextView) bindings[13]
                ,(OyoTextView) bindings[14]
                ,(OyoTextView) bindings[10]
                ,(OyoTextView) bindings[9]
                ,(View) bindings[21]
                ,(View) bindings[20]
        );
        // constraintContainer is an inherited field; its tag is cleared before setRootTag stores
        // this binding on the root view.
        constraintContainer.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here marks the binding dirty and requests a rebind, so
        // executeBindings runs before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true, and the initial -1 also counts as
            // pending before this is first called.
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(final int localFieldId, @NonNull final Object object, final int bindingIndex) {
        // No observable fields are registered, so a field change never makes this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to push into views, clearing the flags is the whole bind.
            mDirtyFlags = 0x0L;
        }
    }
}
