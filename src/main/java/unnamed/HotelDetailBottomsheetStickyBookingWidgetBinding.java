/*
 * Gives typed access to the two views of a sticky booking layout, the container and
 * stickyBookingText. The static inflate methods build that layout through the data binding runtime
 * with no parent, and the one-argument form uses the app's default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelDetailBottomsheetStickyBookingWidgetBinding extends ViewDataBinding {
    public final OyoLinearLayout container;
    public final OyoTextView stickyBookingText;

    /**
     * The views are handed in by the caller rather than looked up here, and the first three
     * arguments go unchanged to ViewDataBinding.
     */
    public HotelDetailBottomsheetStickyBookingWidgetBinding(Object bindingComponent, View root, int localFieldCount, OyoLinearLayout oyoLinearLayout, OyoTextView oyoTextView) {
        super(bindingComponent, root, localFieldCount);
        this.container = oyoLinearLayout;
        this.stickyBookingText = oyoTextView;
    }

    @Deprecated
    public static HotelDetailBottomsheetStickyBookingWidgetBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent with attachToParent false returns a root that sits in no view tree and has
        // no parent layout params applied, so the caller must add it somewhere.
        return (HotelDetailBottomsheetStickyBookingWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hotel_detail_bottomsheet_sticky_booking_widget_view, null, false, component);
    }

    public static HotelDetailBottomsheetStickyBookingWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
