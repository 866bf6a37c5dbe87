package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.search.results.listing.v2.views.HotelBannerView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.PricingView;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortListIconView;

/**
 * Binding of search_map_hotel_item, the hotel card over the results map: its tags container,
 * category banner, image, title, saved icon, image frame, info line, price block and card.
 */
public abstract class SearchMapHotelItemBinding extends ViewDataBinding {
    public final OyoLinearLayout container;
    public final HotelBannerView bannerView;
    public final UrlImageView imageView;
    public final OyoTextView hotelTitle;
    public final ShortListIconView iconSavedHotel;
    public final ConstraintLayout imageContainer;
    public final IconTextView infoTextView;
    public final PricingView pricingView;
    public final CardView cardView;

    public SearchMapHotelItemBinding(Object bindingComponent, View root, int localFieldCount,
            OyoLinearLayout container, HotelBannerView bannerView, UrlImageView imageView,
            OyoTextView hotelTitle, ShortListIconView iconSavedHotel, ConstraintLayout imageContainer,
            IconTextView infoTextView, PricingView pricingView, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.bannerView = bannerView;
        this.imageView = imageView;
        this.hotelTitle = hotelTitle;
        this.iconSavedHotel = iconSavedHotel;
        this.imageContainer = imageContainer;
        this.infoTextView = infoTextView;
        this.pricingView = pricingView;
        this.cardView = cardView;
    }
}
