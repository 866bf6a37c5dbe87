package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of one nearby place row (hotel_nearby_item_view): icon, name and distance; NearbyItemBinding is the one the mapper builds.
 */
public abstract class NearbyItemBindingBase extends ViewDataBinding {
    public final OyoTextView nearbyItemDistance;
    public final SimpleIconView nearbyItemIv;
    public final OyoTextView nearbyItemTv;

    public NearbyItemBindingBase(Object bindingComponent, View root, int localFieldCount, OyoTextView nearbyItemDistance, SimpleIconView nearbyItemIv, OyoTextView nearbyItemTv) {
        super(bindingComponent, root, localFieldCount);
        this.nearbyItemDistance = nearbyItemDistance;
        this.nearbyItemIv = nearbyItemIv;
        this.nearbyItemTv = nearbyItemTv;
    }

    public static NearbyItemBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NearbyItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.hotel_nearby_item_view, parent, attachToParent);
    }
}
