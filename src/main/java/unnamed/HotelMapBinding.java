/*
 * Abstract binding for a map screen. It holds a constraint layout, a MapView, a RecyclerView and a
 * nested binding for a banner. Its only behaviour is to store these four references, which a
 * concrete subclass supplies.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

public abstract class HotelMapBinding extends ViewDataBinding {

    public final OyoConstraintLayout layout;

    public final MapView mapView;

    public final RecyclerView recyclerView;

    /**
     * A binding object rather than a view, so the banner's views are reached through its own
     * fields.
     */
    public final SimpleIconBinding2 bottomBanner;

    public HotelMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           OyoConstraintLayout layout,
                           MapView mapView,
                           RecyclerView recyclerView,
                           SimpleIconBinding2 bottomBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.bottomBanner = bottomBanner;
    }
}
