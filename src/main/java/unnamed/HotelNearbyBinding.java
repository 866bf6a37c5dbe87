/*
 * Abstract data-binding type for the hotel_nearby_view layout, exposing its title, two lists and
 * footer as fields. The static inflate methods create it through the data binding framework.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for the hotel_nearby_view layout.
 */
public abstract class HotelNearbyBinding extends ViewDataBinding {

    public final OyoTextView titleText;
    public final RecyclerView nearbyList;
    public final RecyclerView secondaryList;
    public final OyoTextView footerText;

    public HotelNearbyBinding(Object bindingComponent, View root, int localFieldCount,
           OyoTextView titleText, RecyclerView nearbyList, RecyclerView secondaryList,
           OyoTextView footerText) {
        // localFieldCount tells the framework how many observable fields the concrete binding
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.nearbyList = nearbyList;
        this.secondaryList = secondaryList;
        this.footerText = footerText;
    }


    public static HotelNearbyBinding inflate(LayoutInflater inflater,  ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static HotelNearbyBinding inflate(LayoutInflater inflater,  ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its generated binding; the cast expects
        // that binding to extend this class.
        return (HotelNearbyBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.hotel_nearby_view, root, attachToRoot, bindingComponent);
    }
}
