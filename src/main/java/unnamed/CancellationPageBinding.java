/*
 * Binds the cancellation page layout. The static table gives each view id a fixed slot, and the
 * short constructor has ViewDataBinding.mapBindings fill a 34-slot array from the view tree. The
 * long constructor then casts each slot into the superclass fields. No variables or observable
 * fields are bound, so the dirty flag only records whether a binding pass is pending, and a pass
 * just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class CancellationPageBinding extends CancelDialogBinding3 {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its index in the bound-views array. Index 0 is the root, which ends up
     * as rootLayout, and ids take indexes 1 to 33.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 in the constructor, becomes 1 after invalidateAll and 0 after executeBindings.
     * Any nonzero value counts as pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_button, 1);
        sparseIntArray.put(R.id.old_cancellation, 2);
        sparseIntArray.put(R.id.heading_text, 3);
        sparseIntArray.put(R.id.cancellation_list, 4);
        sparseIntArray.put(R.id.cancel_reasons, 5);
        sparseIntArray.put(R.id.barrier, 6);
        sparseIntArray.put(R.id.reason_nudge_divider, 7);
        sparseIntArray.put(R.id.tv_nudge_title, 8);
        sparseIntArray.put(R.id.tv_nudge_subtitle, 9);
        sparseIntArray.put(R.id.expand_btn, 10);
        sparseIntArray.put(R.id.tv_expand_btn, 11);
        sparseIntArray.put(R.id.icon_arrow_toggle, 12);
        sparseIntArray.put(R.id.nudge_charge_divider, 13);
        sparseIntArray.put(R.id.cancel_charge_text, 14);
        sparseIntArray.put(R.id.cancel_charge_amount, 15);
        sparseIntArray.put(R.id.charge_policy_divider, 16);
        sparseIntArray.put(R.id.cancel_policy, 17);
        sparseIntArray.put(R.id.new_cancellation, 18);
        sparseIntArray.put(R.id.cancellation_page, 19);
        sparseIntArray.put(R.id.hotel_detail_card, 20);
        sparseIntArray.put(R.id.tv_hotel_name, 21);
        sparseIntArray.put(R.id.tv_hotel_address, 22);
        sparseIntArray.put(R.id.tags, 23);
        sparseIntArray.put(R.id.modify_card, 24);
        sparseIntArray.put(R.id.modify_title, 25);
        sparseIntArray.put(R.id.modify_sustitle, 26);
        sparseIntArray.put(R.id.booking_title, 27);
        sparseIntArray.put(R.id.booking_dates, 28);
        sparseIntArray.put(R.id.guest_details, 29);
        sparseIntArray.put(R.id.modify_button, 30);
        sparseIntArray.put(R.id.heading_text_new, 31);
        sparseIntArray.put(R.id.cancel_reasons_new, 32);
        sparseIntArray.put(R.id.loader_view, 33);
    }

    public CancellationPageBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array size 34 is the root at index 0 plus the 33 ids registered above. Adding an id
        // with index 34 would need a larger size here.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No bound variables exist, so a binding pass has nothing to push into the views
            // beyond clearing the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which brings the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    public CancellationPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Each cast must match the view type at that index. For example, index 1 (back_button)
        // must be a SimpleIconView and index 33 (loader_view) a LoaderView, or a
        // ClassCastException is thrown while the page is inflated.
        super(dataBindingComponent, view, 0, (SimpleIconView) boundViews[1], (Barrier) boundViews[6], (TextView) boundViews[28], (TextView) boundViews[27], (TextView) boundViews[15], (TextView) boundViews[14], (TextView) boundViews[17], (LinearLayout) boundViews[5], (LinearLayout) boundViews[32], (ScrollView) boundViews[4], (ScrollView) boundViews[19], (ConstraintLayout) boundViews[0], (ImageView) boundViews[16], (LinearLayout) boundViews[10], (TextView) boundViews[29], (TextView) boundViews[3], (TextView) boundViews[31], (ConstraintLayout) boundViews[20], (SimpleIconView) boundViews[12], (LoaderView) boundViews[33], (OyoTextView) boundViews[30], (ConstraintLayout) boundViews[24], (TextView) boundViews[26], (TextView) boundViews[25], (ConstraintLayout) boundViews[18], (ImageView) boundViews[13], (ConstraintLayout) boundViews[2], (ImageView) boundViews[7], (FlexboxLayout) boundViews[23], (TextView) boundViews[11], (TextView) boundViews[22], (TextView) boundViews[21], (TextView) boundViews[9], (OyoTextView) boundViews[8]);
        // All bits set, so hasPendingBindings is true from construction until the first pass, even
        // before invalidateAll runs.
        this.mDirtyFlags = -1;
        // Clears the tag the root carried so mapBindings could find it, leaving the tag free after
        // mapping.
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(view);
        invalidateAll();
    }
}
