/*
 * Binds the booking card layout to its view fields: the constructor maps the layout's views into a
 * 21-slot array, hands each slot to the parent class as a typed view, clears the binding tags on
 * the root and booking item, and schedules a first rebind. The binding has no variables or
 * observed fields, so dirty flags are set by invalidateAll and only cleared by executeBindings,
 * which updates no views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingPartialPaymentWidgetView;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class BookingCardWidgetViewBinding extends BookingCardWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed here and
     * are read in the constructor as the root layout and booking item.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.booking_shifting_button_container, 2);
        VIEWS_WITH_IDS.put(R.id.delete_background, 3);
        VIEWS_WITH_IDS.put(R.id.card_header, 4);
        VIEWS_WITH_IDS.put(R.id.hotel_image, 5);
        VIEWS_WITH_IDS.put(R.id.booking_status, 6);
        VIEWS_WITH_IDS.put(R.id.city_text, 7);
        VIEWS_WITH_IDS.put(R.id.stay_info_text, 8);
        VIEWS_WITH_IDS.put(R.id.oyo_name_text, 9);
        VIEWS_WITH_IDS.put(R.id.no_longer_with_oyo, 10);
        VIEWS_WITH_IDS.put(R.id.status_banner, 11);
        VIEWS_WITH_IDS.put(R.id.banner_heading, 12);
        VIEWS_WITH_IDS.put(R.id.time_left, 13);
        VIEWS_WITH_IDS.put(R.id.banner_description, 14);
        VIEWS_WITH_IDS.put(R.id.info_and_button_view, 15);
        VIEWS_WITH_IDS.put(R.id.info_view, 16);
        VIEWS_WITH_IDS.put(R.id.button_view, 17);
        VIEWS_WITH_IDS.put(R.id.footer_view, 18);
        VIEWS_WITH_IDS.put(R.id.partial_divider, 19);
        VIEWS_WITH_IDS.put(R.id.partial_view, 20);
    }

    /**
     * Starts at -1, which is non-zero, so hasPendingBindings reports pending work before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    // views
    public final OyoConstraintLayout rootLayout;

    public BookingCardWidgetViewBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the bindings array length, one past the highest slot 20 listed in VIEWS_WITH_IDS;
        // adding a view needs a new entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty; requestRebind then schedules
            // executeBindings, which resets the flags to zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int changeType) {
        // No observable fields are bound, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    public BookingCardWidgetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (IconImageTextView) bindings[14], // bannerDescription
                (IconImageTextView) bindings[12], // bannerHeading
                (OyoConstraintLayout) bindings[1], // bookingItem
                (View) bindings[2], // shiftingCtaView
                (IconImageTextView) bindings[6], // bookingStatusView
                (LinearLayoutCompat) bindings[17], // primaryCtaContainer
                (OyoLinearLayout) bindings[4], // cardHeader
                (OyoTextView) bindings[7], // hotelCity
                (OyoConstraintLayout) bindings[3], // deleteBackground
                (RecyclerView) bindings[18], // secondaryCtaList
                (UrlImageView) bindings[5], // hotelImage
                (LinearLayoutCompat) bindings[15], // primaryCtaSection
                (LinearLayoutCompat) bindings[16], // infoContainer
                (OyoTextView) bindings[10], // churnedText
                (OyoTextView) bindings[9], // hotelName
                (View) bindings[19], // paymentSection
                (BookingPartialPaymentWidgetView) bindings[20], // partialPaymentWidget
                (OyoLinearLayout) bindings[11], // onHoldBanner
                (OyoTextView) bindings[8], // checkinCheckout
                (IconImageTextView) bindings[13]); // timerView

        bookingItem.setTag(null);
        rootLayout = (OyoConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so a first executeBindings is scheduled.
        invalidateAll();
    }
}
