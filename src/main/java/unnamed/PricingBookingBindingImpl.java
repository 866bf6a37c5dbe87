/*
 * Binds the hotel pricing widget, which includes a payment-method layout whose ItemRowBinding sits
 * at index 4 and is observed as local field 0. Dirty bits are: 1 for a change in that included
 * binding, 2 for a new click listener, and 4 for a full invalidation. executeBindings snapshots
 * and clears them, then re-installs the click wrapper on the discount and base-fare views only
 * when bit 2 or 4 is set. Pending and execute calls are always forwarded to the included binding,
 * so both layouts rebind together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoginButtonView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class PricingBookingBindingImpl extends HotelPricingWidgetBinding {

    /**
     * Unlike the other tables here, this one is non-null because the layout contains one include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Reused across binding passes, so a listener change swaps the inner target instead of
     * creating a new wrapper.
     */
    public ClickListenerWrapper mOldListener;

    public long mDirtyFlags;

    public final ConstraintLayout mRoot;

    static {
        // 26 slots in total, counting the root, the included binding and the ids up to 25.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        sIncludes = includedLayouts;
        // Within the view at index 3, the payment-method layout is included, and its binding is
        // placed at index 4.
        includedLayouts.setIncludes(3, new String[]{"view_preferred_payment_method_select"}, new int[]{4}, new int[]{R.layout.view_preferred_payment_method_select});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 5);
        sparseIntArray.put(R.id.pricing_save_rv, 6);
        sparseIntArray.put(R.id.hotel_saving_view, 7);
        sparseIntArray.put(R.id.saving_text, 8);
        sparseIntArray.put(R.id.saving_amount, 9);
        sparseIntArray.put(R.id.pricing_text, 10);
        sparseIntArray.put(R.id.slasher_price, 11);
        sparseIntArray.put(R.id.icon_up, 12);
        sparseIntArray.put(R.id.pricing_break_up_view, 13);
        sparseIntArray.put(R.id.deal_expiry_text, 14);
        sparseIntArray.put(R.id.timer_text, 15);
        sparseIntArray.put(R.id.banner_image_view, 16);
        sparseIntArray.put(R.id.guest_login, 17);
        sparseIntArray.put(R.id.ctas_wrapper, 18);
        sparseIntArray.put(R.id.secondary_book_btn_container, 19);
        sparseIntArray.put(R.id.secondary_book_btn_title, 20);
        sparseIntArray.put(R.id.secondary_book_btn_subtitle, 21);
        sparseIntArray.put(R.id.primary_book_btn_container, 22);
        sparseIntArray.put(R.id.primary_book_btn_title, 23);
        sparseIntArray.put(R.id.primary_book_btn_subtitle, 24);
        sparseIntArray.put(R.id.trade_name, 25);
    }

    public PricingBookingBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone marks a full rebind. The included binding is invalidated too, since it
            // keeps its own dirty state.
            this.mDirtyFlags = 4;
        }
        this.pricingModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedViewModel((ItemRowBinding) object, fieldId);
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            // OR keeps any bits already pending. For example, 4 from invalidateAll becomes 6, and
            // both reasons are kept for the next pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeIncludedViewModel(ItemRowBinding itemRowBinding, int fieldId) {
        // Only field id 0 marks bit 1 as dirty. Other field ids of the included binding are not
        // acted on here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a change made while the views are being
            // updated sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        ClickListenerWrapper clickListenerWrapper = null;
        // Flags 2 (listener changed) and 4 (full invalidation) both require rebinding the click listener
        if ((6 & dirtyFlags) != 0 && onClickListener != null) {
            ClickListenerWrapper clickListenerWrapper2 = this.mOldListener;
            if (clickListenerWrapper2 == null) {
                clickListenerWrapper2 = new ClickListenerWrapper();
                this.mOldListener = clickListenerWrapper2;
            }
            clickListenerWrapper = clickListenerWrapper2.setListener(onClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // If the listener is null while bit 2 or 4 is set, null is installed here, which
            // removes click handling from both views.
            this.discountContainer.setOnClickListener(clickListenerWrapper);
            this.baseFareText.setOnClickListener(clickListenerWrapper);
        }
        // Runs the included layout's own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.pricingModel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The widget also counts as pending when only the included layout has work left.
        if (this.pricingModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public PricingBookingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 is the number of observed local fields, matching the single included binding checked
        // in onFieldChange.
        super(dataBindingComponent, view, 1, (UrlImageView) objArr[16], (ConstraintLayout) objArr[18], (OyoTextView) objArr[14], (LoginButtonView) objArr[17], (OyoConstraintLayout) objArr[1], (OyoConstraintLayout) objArr[7], (SimpleIconView) objArr[12], (ItemRowBinding) objArr[4], (LinearLayout) objArr[3], (OyoTextView) objArr[2], (RecyclerView) objArr[13], (RecyclerView) objArr[6], (OyoTextView) objArr[10], (OyoLinearLayout) objArr[22], (OyoTextView) objArr[24], (OyoTextView) objArr[23], (OyoTextView) objArr[9], (OyoTextView) objArr[8], (OyoLinearLayout) objArr[19], (OyoTextView) objArr[21], (OyoTextView) objArr[20], (OyoTextView) objArr[11], (IconTextView) objArr[15], (OyoTextView) objArr[25], (OyoTextView) objArr[5]);
        this.mDirtyFlags = -1;
        this.discountContainer.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.pricingModel);
        this.breakupContainer.setTag(null);
        this.baseFareText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static class ClickListenerWrapper implements View.OnClickListener {
        public View.OnClickListener mListener;

        public ClickListenerWrapper setListener(View.OnClickListener onClickListener) {
            this.mListener = onClickListener;
            // Returning null for a null listener lets callers install no listener instead of a
            // wrapper that would forward to null.
            return onClickListener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings only installs the wrapper after setting a non-null listener on it.
            this.mListener.onClick(view);
        }
    }
}
