package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the view_upcoming_booking layout: the card's views found by their ids, at the
 * indexes UpcomingBookingBinding's constructor takes them in; it has no variables, so a rebind
 * only clears the dirty flags.
 */
public class UpcomingBookingViewBindingImpl extends UpcomingBookingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_header_title, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_header_subtitle, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_image, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_title, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_label, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_check_in_out, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_guest_room_details, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_room_numbers, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_partial_payment_widget, 9);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_pay_now, 10);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_guest_policies_title, 11);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_guest_policies, 12);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_footer_ctas, 13);
        sViewsWithIds.put(com.lormevan.consumer.R.id.upv_details_button, 14);
    }

    public UpcomingBookingViewBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public UpcomingBookingViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0,
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[1],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[2],
                (com.lormevan.consumer.ui.view.UrlImageView) bindings[3],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[4],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[5],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[6],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (com.lormevan.consumer.bookingconfirmation.widget.view.BookingPartialPaymentWidgetView) bindings[9],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[10],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[11],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (android.widget.LinearLayout) bindings[13],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[14]);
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
