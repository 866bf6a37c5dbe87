/*
 * A generated data binding for an expandable booking card. The collapsed header shows hotel and
 * booking summary rows. The expandable section holds dates, counts, guest and room details, a
 * payable amount area, a modify button and a secure payment header. The static table maps 28 view
 * ids to slots 1 to 28 of the array that the second constructor unpacks. mDirtyFlags drives
 * rebinding: m clears it, x reports whether it is non-zero, and B sets it to 1 before calling P.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class ExpandableBookingCardBinding extends PaymentNewBookingInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so x returns true until m first clears it.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot numbers follow layout order, from hotel_name at 1 to secure_payment_header at 28,
        // with no gaps and no entry for slot 0.
        sViewsWithIds.put(R.id.hotel_name, 1);
        sViewsWithIds.put(R.id.hotel_address, 2);
        sViewsWithIds.put(R.id.booking_info_short, 3);
        sViewsWithIds.put(R.id.tags, 4);
        sViewsWithIds.put(R.id.header_barrier, 5);
        sViewsWithIds.put(R.id.arrow_guideline, 6);
        sViewsWithIds.put(R.id.icon_arrow_toggle, 7);
        sViewsWithIds.put(R.id.expand_item_container, 8);
        sViewsWithIds.put(R.id.expand_view_top_seperator, 9);
        sViewsWithIds.put(R.id.expanded_check_in_header_text, 10);
        sViewsWithIds.put(R.id.expanded_check_in_date_text, 11);
        sViewsWithIds.put(R.id.date_divider_guideline, 12);
        sViewsWithIds.put(R.id.expanded_check_out_header_text, 13);
        sViewsWithIds.put(R.id.expanded_check_out_date_text, 14);
        sViewsWithIds.put(R.id.checkout_room_seperator_guidline, 15);
        sViewsWithIds.put(R.id.expanded_room_count, 16);
        sViewsWithIds.put(R.id.expanded_guest_count, 17);
        sViewsWithIds.put(R.id.dotted_line_seperator_1_expanded_view, 18);
        sViewsWithIds.put(R.id.guest_name, 19);
        sViewsWithIds.put(R.id.guest_email, 20);
        sViewsWithIds.put(R.id.dotted_line_seperator_2_expanded_view, 21);
        sViewsWithIds.put(R.id.room_type, 22);
        sViewsWithIds.put(R.id.room_category, 23);
        sViewsWithIds.put(R.id.payable_amount_container, 24);
        sViewsWithIds.put(R.id.dotted_line_payment_container, 25);
        sViewsWithIds.put(R.id.modify_button, 26);
        sViewsWithIds.put(R.id.secure_payment_icon, 27);
        sViewsWithIds.put(R.id.secure_payment_header, 28);
    }

    public ExpandableBookingCardBinding(DataBindingComponent bindingComponent, View view) {
        // 29 slots: slot 0 plus the 28 mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ExpandableBookingCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in the superclass parameter order, not id order. For example,
        // arrow_guideline at slot 6 comes first, and hotel_name at slot 1 follows hotel_address at
        // slot 2. When a view is added, its slot, cast type and parameter position must all agree.
        // Otherwise the wrong view is stored or a ClassCastException is thrown.
        super(bindingComponent, view, 0, (Guideline) objArr[6], (FlexboxLayout) objArr[3], (Guideline) objArr[15], (Guideline) objArr[12], (DottedLine) objArr[25], (DottedLine) objArr[18], (DottedLine) objArr[21], (ExpandView) objArr[8], (View) objArr[9], (OyoTextView) objArr[11], (OyoTextView) objArr[10], (OyoTextView) objArr[14], (OyoTextView) objArr[13], (OyoTextView) objArr[17], (OyoTextView) objArr[16], (OyoTextView) objArr[20], (OyoTextView) objArr[19], (Barrier) objArr[5], (OyoTextView) objArr[2], (OyoTextView) objArr[1], (SimpleIconView) objArr[7], (OyoTextView) objArr[26], (ConstraintLayout) objArr[24], (ConstraintLayout) objArr[0], (OyoTextView) objArr[23], (OyoTextView) objArr[22], (OyoTextView) objArr[28], (AppCompatImageView) objArr[27], (FlexboxLayout) objArr[4]);
        this.footerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
