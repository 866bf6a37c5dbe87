/*
 * Base binding for the nearby-category item layout, exposing its category name text and divider
 * view. The short inflate passes DataBindingUtil's default component to the deprecated form, which
 * inflates hotel_nearby_category_item_view with no parent and no attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelNearbyCategoryItemBinding extends ViewDataBinding {
    public final OyoTextView categoryName;
    public final View divider;

    public HotelNearbyCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OyoTextView categoryName
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryName = categoryName;
        this.divider = divider;
    }

    public static HotelNearbyCategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelNearbyCategoryItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent, the inflater has no container to build layout params from, so
        // whoever adds this view later sets its sizing.
        return ViewDataBinding.inflateInternal(inflater, R.layout.hotel_nearby_category_item_view, null, false, _bindingComponent);
    }

}
