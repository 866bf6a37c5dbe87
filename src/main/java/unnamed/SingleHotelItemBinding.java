package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of single_hotel_widget_item, one hotel image of the home single-hotel widget: the image, the category badge (label, primary and secondary icons, as WidgetConfigMapper.applyCategoryStyle takes them) and the not-operational label.
 */
public abstract class SingleHotelItemBinding extends ViewDataBinding {
    public final TextView categoryBadge;
    public final ImageView categoryPrimaryView;
    public final ImageView categorySecondaryView;
    public final UrlImageView hotelImage;
    public final OyoTextView hotelNonOperational;

    public SingleHotelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView categoryBadge
            , ImageView categoryPrimaryView
            , ImageView categorySecondaryView
            , UrlImageView hotelImage
            , OyoTextView hotelNonOperational) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryBadge = categoryBadge;
        this.categoryPrimaryView = categoryPrimaryView;
        this.categorySecondaryView = categorySecondaryView;
        this.hotelImage = hotelImage;
        this.hotelNonOperational = hotelNonOperational;
    }

    public static SingleHotelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.single_hotel_widget_item, root, attachToRoot);
    }

    public static SingleHotelItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.single_hotel_widget_item, null, false);
    }
}
