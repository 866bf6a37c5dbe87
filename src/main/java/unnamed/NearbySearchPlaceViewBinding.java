package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The binding that the app's DataBinderMapperImpl builds for nearby_search_place_view.
 */
public class NearbySearchPlaceViewBinding extends NearbySearchPlaceBinding {
    public NearbySearchPlaceViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
