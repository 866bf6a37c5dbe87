/*
 * Abstract data binding for a nearby-place list item that holds its image, star rating and four
 * text views. Callers get an instance from bind, which passes the default binding component to
 * bindWithComponent. The data binding library then resolves the item layout, and the result is
 * cast to this type.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.nearby.StarRatingView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class NearbyPlaceItemBinding extends ViewDataBinding
{
    public final UrlImageView imageView;
    public final StarRatingView starRating;
    public final OyoTextView nameView;
    public final OyoTextView addressView;
    public final OyoTextView priceView;
    public final OyoTextView distanceView;

    /**
     * The view arguments are stored as given, and the base class receives the component, root and
     * local field count.
     */
    public NearbyPlaceItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final UrlImageView imageView, final StarRatingView starRating, final OyoTextView nameView, final OyoTextView addressView, final OyoTextView priceView, final OyoTextView distanceView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.starRating = starRating;
        this.nameView = nameView;
        this.addressView = addressView;
        this.priceView = priceView;
        this.distanceView = distanceView;
    }
    
    public static NearbyPlaceItemBinding bind(final View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static NearbyPlaceItemBinding bindWithComponent(final View root, final Object bindingComponent) {
        // The layout id ties the root to view_bcp_nearby_places_item; a binding of another type
        // fails the cast.
        return (NearbyPlaceItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.view_bcp_nearby_places_item);
    }

}
