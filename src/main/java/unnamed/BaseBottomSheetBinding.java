package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.widgets.view.CheckoutExpHeaderWidgetView;
import com.lormevan.consumer.hotel_v2.widgets.view.CheckoutExpStickyBookingWidgetView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

/**
 * Views of layout hotel_checkout_fragment: the scrim, the sheet with its header, list and sticky footer.
 */
public abstract class BaseBottomSheetBinding extends ViewDataBinding {
    public final View scrimView;
    public final OyoConstraintLayout bottomSheetContainer;
    public final View dividerOne;
    public final View dividerTwo;
    public final CheckoutExpStickyBookingWidgetView stickyBookingWidget;
    public final CheckoutExpHeaderWidgetView bottomWidget;
    public final RecyclerView recyclerView;
    public long mDirtyFlags = -1;

    public BaseBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, View scrimView,
            OyoConstraintLayout bottomSheetContainer, View dividerOne, View dividerTwo,
            CheckoutExpStickyBookingWidgetView stickyBookingWidget, CheckoutExpHeaderWidgetView bottomWidget,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.scrimView = scrimView;
        this.bottomSheetContainer = bottomSheetContainer;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.stickyBookingWidget = stickyBookingWidget;
        this.bottomWidget = bottomWidget;
        this.recyclerView = recyclerView;
    }

    public static BaseBottomSheetBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.hotel_checkout_fragment, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
