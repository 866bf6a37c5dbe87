/*
 * Data-binding class for the home offer widget layout, holding its multiple-offer and single-offer
 * widget views. The static helpers inflate a new hierarchy from layout_home_offer_widget_view and
 * return the binding for it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.MultipleOfferHotelWidgetView;
import com.lormevan.consumer.home.v2.view.SingleHotelOfferWidgetView;

public abstract class HomeOfferWidgetBinding extends ViewDataBinding {

    /**
     * View inside the inflated layout that shows several hotel offers; it is assigned once in the
     * constructor.
     */
    public final MultipleOfferHotelWidgetView multipleOfferWidget;

    /**
     * View inside the same layout that shows one hotel's offer.
     */
    public final SingleHotelOfferWidgetView singleOfferWidget;

    public HomeOfferWidgetBinding(
            Object bindingComponent,
            View v,
            int localFieldCount,
            MultipleOfferHotelWidgetView multipleOfferWidget,
            SingleHotelOfferWidgetView singleOfferWidget
    ) {
        super(bindingComponent, v, localFieldCount);
        this.multipleOfferWidget = multipleOfferWidget;
        this.singleOfferWidget = singleOfferWidget;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
     * params and the caller must add the view, as a RecyclerView does.
     */
    public static HomeOfferWidgetBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeOfferWidgetBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent
    ) {
        // inflateInternal inflates the layout under root and returns its binding. The cast holds
        // because that layout's generated binding extends this class.
        return (HomeOfferWidgetBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_home_offer_widget_view,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
