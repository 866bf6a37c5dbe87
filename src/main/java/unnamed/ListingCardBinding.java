/*
 * Holds direct references to the views of a search listing card for data binding. The constructor
 * receives each view from the binding layer after the binding component, root view and local field
 * count, and stores it in a public final field. Callers fill the card by reading these fields;
 * this class holds no logic and keeps no other state.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search.results.listing.v2.views.CategoryOneLinerView;
import com.lormevan.consumer.search.results.listing.v2.views.HotelBannerView;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.search.results.listing.v2.views.ListingMrcView;
import com.lormevan.consumer.search.results.listing.v2.views.MysteryDealView;
import com.lormevan.consumer.search.results.listing.v2.views.PricingViewListing;
import com.lormevan.consumer.search.results.listing.v2.views.SanitisedStayListingTag;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.HomeHotelRatingView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.shortlist_icon.ResultsShortlistIconView;

/**
 * Abstract, so an instance can only come from a concrete subclass that calls this constructor.
 */
public abstract class ListingCardBinding extends ViewDataBinding {
    @NonNull
    public final IconImageTextView primaryIcon;
    @NonNull
    public final OyoTextView titleText;
    @NonNull
    public final FlowLayout tagsFlow;
    @NonNull
    public final HotelBannerView bannerView;
    @NonNull
    public final ResultsShortlistIconView shortlistIcon;
    @NonNull
    public final UrlImageView hotelImage;
    @NonNull
    public final OyoTextView priceText;
    @NonNull
    public final OyoTextView strikePriceText;
    @NonNull
    public final PricingViewListing pricingView;
    /**
     * Three fields share the IconImageTextView type, so only the constructor argument order ties
     * primary, secondary and tertiary to their views.
     */
    @NonNull
    public final IconImageTextView secondaryIcon;
    @NonNull
    public final ListingMrcView mrcView;
    @NonNull
    public final MysteryDealView mysteryDealView;
    @NonNull
    public final CategoryOneLinerView categoryLiner;
    @NonNull
    public final OyoLinearLayout footerContainer;
    @NonNull
    public final IconImageTextView tertiaryIcon;
    @NonNull
    public final HomeHotelRatingView ratingView;
    @NonNull
    public final OyoTextView reviewCountText;
    /**
     * As with any RecyclerView, nothing shows until an adapter and a layout manager are attached,
     * and this class attaches neither.
     */
    @NonNull
    public final RecyclerView amenitiesList;
    @NonNull
    public final SanitisedStayListingTag stayTag;
    /**
     * tagsFlow and badgesFlow are both FlowLayout, so take care not to confuse the two when
     * editing the constructor call.
     */
    @NonNull
    public final FlowLayout badgesFlow;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final OyoTextView footerText;

    /**
     * Fields are assigned by parameter name. Many parameters share a type, so a swapped argument
     * still compiles but binds the wrong view.
     */
    public ListingCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, IconImageTextView primaryIcon,
            OyoTextView titleText, FlowLayout tagsFlow,
            HotelBannerView bannerView, ResultsShortlistIconView shortlistIcon,
            UrlImageView hotelImage, OyoTextView priceText,
            OyoTextView strikePriceText, PricingViewListing pricingView,
            IconImageTextView secondaryIcon, ListingMrcView mrcView,
            MysteryDealView mysteryDealView, CategoryOneLinerView categoryLiner,
            OyoLinearLayout footerContainer, IconImageTextView tertiaryIcon,
            HomeHotelRatingView ratingView, OyoTextView reviewCountText,
            RecyclerView amenitiesList, SanitisedStayListingTag stayTag,
            FlowLayout badgesFlow, FrameLayout overlayFrame,
            OyoTextView footerText) {
        // Java requires this call first; it passes the binding component, the root view and the
        // observed local field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryIcon = primaryIcon;
        this.titleText = titleText;
        this.tagsFlow = tagsFlow;
        this.bannerView = bannerView;
        this.shortlistIcon = shortlistIcon;
        this.hotelImage = hotelImage;
        this.priceText = priceText;
        this.strikePriceText = strikePriceText;
        this.pricingView = pricingView;
        this.secondaryIcon = secondaryIcon;
        this.mrcView = mrcView;
        this.mysteryDealView = mysteryDealView;
        this.categoryLiner = categoryLiner;
        this.footerContainer = footerContainer;
        this.tertiaryIcon = tertiaryIcon;
        this.ratingView = ratingView;
        this.reviewCountText = reviewCountText;
        this.amenitiesList = amenitiesList;
        this.stayTag = stayTag;
        this.badgesFlow = badgesFlow;
        this.overlayFrame = overlayFrame;
        this.footerText = footerText;
    }
}
