/*
 * Gives the booking-info card layout typed references to its views, with no binding expressions to
 * evaluate. The static table assigns each view id a slot number. The short constructor has
 * mapBindings fill a 36-slot array from that table, and the long constructor passes those slots to
 * the superclass in its parameter order. mDirtyFlags records whether a rebind is pending, and
 * executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class BookingInfoItemBindingImpl extends PaymentBookingInfoViewBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root view, which the constructor casts to a CardView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Runs once when the class loads. Every slot number must be unique and below 36, the array
        // size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_booking_info_item_container, 1);
        sViewsWithIds.put(R.id.hotel_image, 2);
        sViewsWithIds.put(R.id.hotel_image_view, 3);
        sViewsWithIds.put(R.id.hotel_name, 4);
        sViewsWithIds.put(R.id.hotel_address, 5);
        sViewsWithIds.put(R.id.booking_info_short, 6);
        sViewsWithIds.put(R.id.header_barrier, 7);
        sViewsWithIds.put(R.id.arrow_guideline, 8);
        sViewsWithIds.put(R.id.icon_arrow_toggle, 9);
        sViewsWithIds.put(R.id.expand_item_container, 10);
        sViewsWithIds.put(R.id.expand_view_top_seperator, 11);
        sViewsWithIds.put(R.id.expanded_check_in_header_text, 12);
        sViewsWithIds.put(R.id.expanded_check_in_date_text, 13);
        sViewsWithIds.put(R.id.night_count_left_guideline, 14);
        sViewsWithIds.put(R.id.expanded_view_nights_count, 15);
        sViewsWithIds.put(R.id.night_count_right_guideline, 16);
        sViewsWithIds.put(R.id.expanded_check_out_header_text, 17);
        sViewsWithIds.put(R.id.expanded_check_out_date_text, 18);
        sViewsWithIds.put(R.id.checkout_room_seperator_left_guidline, 19);
        sViewsWithIds.put(R.id.checkout_room_seperator_right_guidline, 20);
        sViewsWithIds.put(R.id.expanded_room_count, 21);
        sViewsWithIds.put(R.id.expanded_guest_count, 22);
        sViewsWithIds.put(R.id.dotted_line_seperator_expanded_view, 23);
        sViewsWithIds.put(R.id.guest_name_header, 24);
        sViewsWithIds.put(R.id.guest_name, 25);
        sViewsWithIds.put(R.id.expanded_bottom_view_seperator_left_guideline, 26);
        sViewsWithIds.put(R.id.expanded_bottom_view_seperator_right_guideline, 27);
        sViewsWithIds.put(R.id.room_type, 28);
        sViewsWithIds.put(R.id.room_category, 29);
        sViewsWithIds.put(R.id.payable_amount_container, 30);
        sViewsWithIds.put(R.id.dotted_line_payment_container, 31);
        sViewsWithIds.put(R.id.payable_amount_header, 32);
        sViewsWithIds.put(R.id.amount_barrier, 33);
        sViewsWithIds.put(R.id.payable_amount, 34);
        sViewsWithIds.put(R.id.icon_info, 35);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    public BookingInfoItemBindingImpl(DataBindingComponent lifecycleOwnerHolder, View root) {
        // 36 slots is the root at index 0 plus the 35 ids numbered 1 to 35 in the table.
        this(lifecycleOwnerHolder, root, ViewDataBinding.mapBindings(lifecycleOwnerHolder, root, 36, sIncludes, sViewsWithIds));
    }

    public BookingInfoItemBindingImpl(DataBindingComponent lifecycleOwnerHolder, View root, Object[] bindings) {
        // Each cast must match the superclass parameter at the same position. For example,
        // amount_barrier was put at 33, so bindings[33] goes first as a Barrier. The count of 0
        // means no observable fields are tracked.
        super(lifecycleOwnerHolder, root, 0
                , (Barrier) bindings[33]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (FlexboxLayout) bindings[6]
                , (Guideline) bindings[19]
                , (Guideline) bindings[20]
                , (DottedLine) bindings[31]
                , (DottedLine) bindings[23]
                , (ExpandView) bindings[10]
                , (View) bindings[11]
                , (Guideline) bindings[26]
                , (Guideline) bindings[27]
                , (OyoTextView) bindings[13]
                , (OyoTextView) bindings[12]
                , (OyoTextView) bindings[18]
                , (OyoTextView) bindings[17]
                , (OyoTextView) bindings[22]
                , (OyoTextView) bindings[21]
                , (OyoTextView) bindings[15]
                , (OyoTextView) bindings[25]
                , (OyoTextView) bindings[24]
                , (Barrier) bindings[7]
                , (OyoTextView) bindings[5]
                , (CardView) bindings[2]
                , (UrlImageView) bindings[3]
                , (OyoTextView) bindings[4]
                , (SimpleIconView) bindings[9]
                , (SimpleIconView) bindings[35]
                , (Guideline) bindings[14]
                , (Guideline) bindings[16]
                , (OyoTextView) bindings[34]
                , (ConstraintLayout) bindings[30]
                , (OyoTextView) bindings[32]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (OyoTextView) bindings[29]
                , (OyoTextView) bindings[28]
        );
        // Clears the tag mapBindings read from the root card view, and setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the instance lock so the write cannot interleave with the clear in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only resets the flags, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
