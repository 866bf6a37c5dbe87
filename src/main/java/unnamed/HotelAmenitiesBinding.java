/*
 * Data-binding holder for the fragment_hotel_amenities_view layout. It exposes one RecyclerView
 * and can only be inflated detached from any parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

public abstract class HotelAmenitiesBinding extends ViewDataBinding {
    /**
     * This list is the only view the binding exposes.
     */
    public final RecyclerView amenitiesList;

    public HotelAmenitiesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView amenitiesList) {
        super(bindingComponent, root, localFieldCount);
        this.amenitiesList = amenitiesList;
    }

    /**
     * Inflates without a parent, using the component returned by DataBindingUtil.getDefaultComponent().
     */
    public static HotelAmenitiesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelAmenitiesBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The view is inflated with no parent and not attached, so the caller must add the root to
        // a hierarchy itself.
        return (HotelAmenitiesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_hotel_amenities_view, null, false, component);
    }
}
