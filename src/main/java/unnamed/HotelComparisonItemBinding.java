package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.lormevan.consumer.ui.view.HomeHotelRatingView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of item_comparison_hotel_widget, one hotel card of the home hotel comparison widget: image with the category badge (label, icon, fill), name, address, rating, prices, taxes and the select action, in a card.
 */
public abstract class HotelComparisonItemBinding extends ViewDataBinding {
    public final OyoTextView addressText;
    public final CardView cardView;
    public final ImageView categoryIcon;
    public final TextView categoryLayout;
    public final ImageView categoryName;
    public final OyoTextView discountText;
    public final UrlImageView hotelImage;
    public final OyoTextView hotelNameText;
    public final OyoTextView priceText;
    public final HomeHotelRatingView ratingView;
    public final OyoTextView selectionText;
    public final OyoTextView slasherPriceText;
    public final TextView taxText;

    public HotelComparisonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , OyoTextView addressText
            , CardView cardView
            , ImageView categoryIcon
            , TextView categoryLayout
            , ImageView categoryName
            , OyoTextView discountText
            , UrlImageView hotelImage
            , OyoTextView hotelNameText
            , OyoTextView priceText
            , HomeHotelRatingView ratingView
            , OyoTextView selectionText
            , OyoTextView slasherPriceText
            , TextView taxText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.cardView = cardView;
        this.categoryIcon = categoryIcon;
        this.categoryLayout = categoryLayout;
        this.categoryName = categoryName;
        this.discountText = discountText;
        this.hotelImage = hotelImage;
        this.hotelNameText = hotelNameText;
        this.priceText = priceText;
        this.ratingView = ratingView;
        this.selectionText = selectionText;
        this.slasherPriceText = slasherPriceText;
        this.taxText = taxText;
    }

    public static HotelComparisonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_comparison_hotel_widget, root, attachToRoot);
    }

    public static HotelComparisonItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_comparison_hotel_widget, null, false);
    }
}
