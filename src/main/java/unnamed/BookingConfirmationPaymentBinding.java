/*
 * Data-binding class for the booking-confirmation payment layout. The constructor maps 29 view
 * slots from the inflated tree into the parent binding's fields and nests an included row binding
 * as preferredPayment. Bits in mDirtyFlags record pending work: invalidateAll and changes reported
 * by the included binding set them, and executeBindings clears them under the lock and replays the
 * work.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.view.custom.PartialPaymentTabView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class BookingConfirmationPaymentBinding extends PartialPaymentWidgetBinding {

    /**
     * Slot 1 is the only slot with an included layout; 29 is the slot count and must match the
     * size passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The layout included under slot 1 fills slot 3 and becomes preferredPayment.
        sIncludes.setIncludes(1, new String[] {"view_preferred_payment_method_select"}, new int[] {3}, new int[] {R.layout.view_preferred_payment_method_select});
        // Ids map to slots 4 through 28; slots 0 to 3 are the root container, the content
        // container, the shimmer layout and the included row, which the constructor casts by
        // position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bcp_pricing_title, 4);
        sViewsWithIds.put(R.id.payment_tabs, 5);
        sViewsWithIds.put(R.id.pah_tab, 6);
        sViewsWithIds.put(R.id.partial_tab, 7);
        sViewsWithIds.put(R.id.pay_full_tab, 8);
        sViewsWithIds.put(R.id.horizontal_divider, 9);
        sViewsWithIds.put(R.id.amount_bar, 10);
        sViewsWithIds.put(R.id.tvTotalAmount, 11);
        sViewsWithIds.put(R.id.info_icon, 12);
        sViewsWithIds.put(R.id.slasher_price, 13);
        sViewsWithIds.put(R.id.amount, 14);
        sViewsWithIds.put(R.id.amount_divider, 15);
        sViewsWithIds.put(R.id.offer_tv, 16);
        sViewsWithIds.put(R.id.offer_icon, 17);
        sViewsWithIds.put(R.id.offer_progress_loader, 18);
        sViewsWithIds.put(R.id.offer_divider, 19);
        sViewsWithIds.put(R.id.buttons, 20);
        sViewsWithIds.put(R.id.cancel_unprocessed_booking, 21);
        sViewsWithIds.put(R.id.paynow, 22);
        sViewsWithIds.put(R.id.paynow_subtitle, 23);
        sViewsWithIds.put(R.id.payment_button, 24);
        sViewsWithIds.put(R.id.payment_button_text, 25);
        sViewsWithIds.put(R.id.progress_bcp_payment_btn, 26);
        sViewsWithIds.put(R.id.cta_subtitle_divider, 27);
        sViewsWithIds.put(R.id.balance_amount, 28);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding and bit 0x2 a full invalidation;
     * starting at -1 sets every bit, so the first pass does all the work.
     */
    public long mDirtyFlags = -1L;

    public BookingConfirmationPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns a 29-element array indexed by slot, which the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public BookingConfirmationPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the included
        // preferredPayment, is watched. Each cast must match the view type at that slot in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (OyoTextView) bindings[14]
            , (OyoLinearLayout) bindings[10]
            , (View) bindings[15]
            , (OyoTextView) bindings[28]
            , (OyoLinearLayout) bindings[20]
            , (OyoTextView) bindings[21]
            , (View) bindings[27]
            , (View) bindings[9]
            , (SimpleIconView) bindings[12]
            , (View) bindings[19]
            , (SimpleIconView) bindings[17]
            , (OyoProgressBar) bindings[18]
            , (OyoTextView) bindings[16]
            , (PartialPaymentTabView) bindings[6]
            , (PartialPaymentTabView) bindings[7]
            , (PartialPaymentTabView) bindings[8]
            , (OyoLinearLayout) bindings[24]
            , (OyoTextView) bindings[25]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (OyoTextView) bindings[22]
            , (OyoTextView) bindings[23]
            , (ItemRowBinding) bindings[3]
            , (OyoProgressBar) bindings[26]
            , (OyoShimmerLayout) bindings[2]
            , (OyoTextView) bindings[13]
            , (OyoTextView) bindings[4]
            , (OyoTextView) bindings[11]
            );
        this.paymentContainer.setTag(null);
        this.contentContainer.setTag(null);
        setContainedBinding(this.preferredPayment);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings, including on the included
        // row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, which is the bit that makes executeBindings call
                // setPosition.
                mDirtyFlags = 0x2L;
        }
        preferredPayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (preferredPayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is preferredPayment; any other id is not observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemRowBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ItemRowBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, so a rebind gets scheduled; any other
            // field id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x2 and setPosition runs; after only a
        // field change it is 0x1 and setPosition is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.preferredPayment.setPosition(R.color.text_darkest);
        }
        // Runs whatever the flags are, so the included row applies its own pending bindings.
        ViewDataBinding.executeBindingsOn(preferredPayment);
    }
}
