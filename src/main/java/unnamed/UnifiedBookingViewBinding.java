/*
 * Data-binding implementation for a booking card in a ConstraintLayout. The static table maps 16
 * layout ids to slots 3 to 18 of the 19-slot bindings array that mapBindings fills from the root
 * views. The constructor passes those slots by position to UpcomingSavedBookingViewBinding and
 * keeps slot 0, the root layout, itself. No variables are bound, so mDirtyFlags only switches
 * between pending after invalidateAll and clear after executeBindings, under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class UnifiedBookingViewBinding extends UpcomingSavedBookingViewBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Filled once by the static block before any instance exists; each key is a view id and each
     * value its slot in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;
    /**
     * -1 marks everything dirty during construction until invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubvc_tv_title, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubvc_tv_header, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.badge_barrier, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_booking_tag, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_hotel_detail_layout, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_iv_hotel_name, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_tv_check_in_out_date, 9);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_tv_guest_room, 10);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_rv_rooms, 11);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_price_title, 12);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_payable_amount, 13);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_timer_view, 14);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_tv_pay_now, 15);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_dotted_separator, 16);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_hotel_restrictions, 17);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ubv_action_list, 18);
    }

    public UnifiedBookingViewBinding(DataBindingComponent parentComponent, View[] views) {
        // 19 is the slot count, one more than the highest slot, 18, in the id table; it has to
        // grow if a view is added to the table.
        this(parentComponent, views, mapBindings(parentComponent, views, 19, sIncludes, sViewsWithIds));
    }

    public UnifiedBookingViewBinding(DataBindingComponent parentComponent, View[] root,
                                      Object[] bindings) {
        // Superclass arguments are matched by position, so slot order has to follow its parameter
        // order: slot 5 is the barrier, slot 2 the partial payment widget and slot 18 the actions
        // list.
        super(parentComponent, root[0], 0,
                (androidx.constraintlayout.widget.Barrier) bindings[5],
                (com.lormevan.consumer.bookingconfirmation.widget.view.BookingPartialPaymentWidgetView) bindings[2],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[6],
                (android.widget.LinearLayout) bindings[18],
                (android.widget.LinearLayout) bindings[1],
                (com.lormevan.consumer.ui.view.DottedLine) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[17],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[8],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[13],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[12],
                (androidx.recyclerview.widget.RecyclerView) bindings[11],
                (com.lormevan.consumer.ui.view.TimerExpiryView) bindings[14],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[9],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[10],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[15],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[4],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[3]);
        // Slot 0 holds the root ConstraintLayout; only slots 0, 1 and 2, which have no entry in
        // the id table, get their tags cleared below.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.partialPaymentWidget.setTag(null);
        this.actionsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state without writing to any view, since no variables are bound.
            mDirtyFlags = 0;
        }
    }
}
