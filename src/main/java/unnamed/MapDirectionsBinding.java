package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Views of the map directions dialog (layout_map_directions_dialog): the map, the list of direction
 * steps in its scroll view, the title, the close icon and the button that opens a maps app.
 */
public abstract class MapDirectionsBinding extends ViewDataBinding {

    public final ScrollView emptyState;

    public final SimpleIconView closeButton;

    public final LinearLayout directionsContainer;

    public final MapView mapView;

    public final OyoTextView directionsTitle;

    public final OyoTextView openDirectionsButton;

    public MapDirectionsBinding(Object bindingComponent, View root, int localFieldCount, ScrollView emptyState,
                                SimpleIconView closeButton, LinearLayout directionsContainer, MapView mapView,
                                OyoTextView directionsTitle, OyoTextView openDirectionsButton) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
        this.closeButton = closeButton;
        this.directionsContainer = directionsContainer;
        this.mapView = mapView;
        this.directionsTitle = directionsTitle;
        this.openDirectionsButton = openDirectionsButton;
    }

    public static MapDirectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_map_directions_dialog, parent, attachToParent);
    }
}
