package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingPartialPaymentWidgetView;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of layout unprocessed_booking_content: an unprocessed booking's hotel, status and
 * partial payment widget.
 */
public class UnprocessedBookingContentBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.partial_payment_widget, 1);
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.hotel_name_text, 3);
        sViewsWithIds.put(R.id.hotel_subtitle_text, 4);
        sViewsWithIds.put(R.id.hotel_image, 5);
        sViewsWithIds.put(R.id.loading_group, 6);
    }

    public final BookingPartialPaymentWidgetView partialPaymentWidget;
    public final IconImageTextView statusView;
    public final OyoTextView hotelNameText;
    public final OyoTextView hotelSubtitleText;
    public final UrlImageView hotelImage;
    public final View loadingGroup;

    public UnprocessedBookingContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UnprocessedBookingContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.partialPaymentWidget = (BookingPartialPaymentWidgetView) bindings[1];
        this.statusView = (IconImageTextView) bindings[2];
        this.hotelNameText = (OyoTextView) bindings[3];
        this.hotelSubtitleText = (OyoTextView) bindings[4];
        this.hotelImage = (UrlImageView) bindings[5];
        this.loadingGroup = (View) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
