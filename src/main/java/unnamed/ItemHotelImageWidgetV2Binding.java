package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of one hotel image page in the listing card (item_hotel_image_widget_v2): the image, its
 * full-screen button and the 360 image; ListingHotelItemAdapter's image pages read it, and
 * HotelImageItemBinding is the one the mapper builds.
 */
public abstract class ItemHotelImageWidgetV2Binding extends ViewDataBinding {
    public final ImageView imageFullScreen;
    public final UrlImageView itemHotelImage;
    public final UrlImageView itemHotelImage360;

    public ItemHotelImageWidgetV2Binding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageFullScreen, UrlImageView itemHotelImage, UrlImageView itemHotelImage360) {
        super(bindingComponent, root, localFieldCount);
        this.imageFullScreen = imageFullScreen;
        this.itemHotelImage = itemHotelImage;
        this.itemHotelImage360 = itemHotelImage360;
    }
}
