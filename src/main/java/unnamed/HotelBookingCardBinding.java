/*
 * Data-binding class for a booking card layout: it maps 22 views into an array, passes them to the
 * superclass constructor and tracks whether a rebind is pending. No variables are bound, so
 * executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class HotelBookingCardBinding extends BookingCardBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to their slots in the bindings array. Slots 0 and 1 have no id entry; they
     * hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray views;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll later sets only bit 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // findViewById map
        views = new SparseIntArray();
        views.put(R.id.booking_shifting_button_container, 2);
        views.put(R.id.delete_background, 3);
        views.put(R.id.hotel_image, 4);
        views.put(R.id.city_text, 5);
        views.put(R.id.booking_tag, 6);
        views.put(R.id.stay_info_text, 7);
        views.put(R.id.oyo_name_text, 8);
        views.put(R.id.no_longer_with_oyo, 9);
        views.put(R.id.primary_button_view, 10);
        views.put(R.id.amount_due_text, 11);
        views.put(R.id.amount_due, 12);
        views.put(R.id.discount_view, 13);
        views.put(R.id.discount_text, 14);
        views.put(R.id.discount, 15);
        views.put(R.id.payment_button, 16);
        views.put(R.id.check_refund_button, 17);
        views.put(R.id.footer_view, 18);
        views.put(R.id.tv_room_number, 19);
        views.put(R.id.tv_book_again, 20);
        views.put(R.id.tv_oyo_assist, 21);
    }

    public HotelBookingCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 22 slots, covering indices 0 to 21: the ids in views plus the two tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, views));
    }

    public HotelBookingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must hold the type it is cast to here, or construction fails with a
        // ClassCastException. The order of the arguments follows the superclass constructor's
        // parameters, not the slot numbers.
        super(bindingComponent, root, 0
                , (OyoTextView) bindings[12]
                , (OyoTextView) bindings[11]
                , (OyoConstraintLayout) bindings[1]
                , (OyoConstraintLayout) bindings[0]
                , (View) bindings[2]
                , (OyoTextView) bindings[6]
                , (OyoTextView) bindings[17]
                , (OyoTextView) bindings[5]
                , (OyoConstraintLayout) bindings[3]
                , (OyoTextView) bindings[15]
                , (OyoTextView) bindings[14]
                , (ConstraintLayout) bindings[13]
                , (LinearLayoutCompat) bindings[18]
                , (UrlImageView) bindings[4]
                , (OyoTextView) bindings[9]
                , (OyoTextView) bindings[8]
                , (OyoTextView) bindings[16]
                , (LinearLayoutCompat) bindings[10]
                , (OyoTextView) bindings[7]
                , (OyoTextView) bindings[20]
                , (OyoTextView) bindings[21]
                , (OyoTextView) bindings[19]
        );
        // Clears the tags on the content and root views once they have been mapped.
        this.bookingCardContent.setTag(null);
        this.bookingCardRoot.setTag(null);
        setRootTag(root);
        // Call this to trigger first time binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are only read and written under this object's lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no variables to bind, this only resets the flags, and hasPendingBindings then reports
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }




    /**
     * No observable fields are bound, so a field change never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
