/*
 * Holds the container, icon and title views of the booking_list_icon_title_item layout and finds
 * the binding for a view that is already inflated.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class BookingListIconTitleItemBinding
extends ViewDataBinding {
    public final LinearLayout container;
    public final SmartIconView iconView;
    public final OyoTextView titleView;

    /**
     * Keeps the views handed over by a generated subclass; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public BookingListIconTitleItemBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container, SmartIconView iconView, OyoTextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public static BookingListIconTitleItemBinding bind(View view) {
        // Uses the app-wide default DataBindingComponent, so callers need not supply one.
        return BookingListIconTitleItemBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingListIconTitleItemBinding bindWithComponent(View view, Object bindingComponent) {
        // The cast expects the generated binding for booking_list_icon_title_item, so the view
        // must come from that layout.
        return (BookingListIconTitleItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.booking_list_icon_title_item);
    }
}
