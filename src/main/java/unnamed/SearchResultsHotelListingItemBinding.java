/*
 * Holds typed references to every view of a search results hotel card: text fields for the title,
 * subtitle, rating, price, category and offer, the image scroll and container, the tags flow
 * layout, amenities list, banner, pricing, mystery deal and shortlist views. The constructor
 * stores views handed to it by position. The inflate methods build the card's layout through the
 * data binding runtime, optionally inside a parent, and the shorter form uses the app's default
 * binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search.results.listing.v2.views.CategoryOneLinerView;
import com.lormevan.consumer.search.results.listing.v2.views.HotelBannerView;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.search.results.listing.v2.views.MysteryDealView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.MrcView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.PricingView;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.shortlist_icon.ResultsShortlistIconView;

public abstract class SearchResultsHotelListingItemBinding extends ViewDataBinding {
    public final RecyclerView amenitiesRecyclerView;
    public final HotelBannerView bannerView;
    public final OyoLinearLayout detailsContainer;
    public final FrameLayout imageContainer;
    public final HorizontalScrollView imageScrollView;
    public final CategoryOneLinerView categoryOneLinerView;
    public final OyoTextView categoryText;
    public final OyoLinearLayout footerContainer;
    public final FlowLayout tagsFlowLayout;
    public final OyoLinearLayout tagsContainer;
    public final ResultsShortlistIconView shortlistIconView;
    public final IconImageTextView primaryIconText;
    public final IconImageTextView secondaryIconText;
    public final MysteryDealView mysteryDealView;
    public final PricingView pricingView;
    public final OyoTextView priceText;
    public final MrcView mrcView;
    public final OyoTextView ratingText;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;
    public final OyoTextView offerText;

    /**
     * Arguments are stored by position in an order unlike the field declarations. The first
     * OyoTextView becomes titleText and the sixth offerText, and the first and second
     * IconImageTextView become primaryIconText and secondaryIconText. A caller must pass the views
     * in exactly this order, or fields point at the wrong views without any error, as long as the
     * types still match.
     */
    public SearchResultsHotelListingItemBinding(Object bindingComponent, View view, int localFieldCount, OyoTextView oyoTextView, IconImageTextView iconImageTextView, OyoTextView oyoTextView2, OyoLinearLayout oyoLinearLayout, HorizontalScrollView horizontalScrollView, OyoLinearLayout oyoLinearLayout2, HotelBannerView hotelBannerView, OyoTextView oyoTextView3, OyoLinearLayout oyoLinearLayout3, OyoTextView oyoTextView4, FlowLayout flowLayout, ResultsShortlistIconView resultsShortlistIconView, PricingView pricingView, MrcView mrcView, MysteryDealView mysteryDealView, CategoryOneLinerView categoryOneLinerView, OyoTextView oyoTextView5, RecyclerView recyclerView, FrameLayout frameLayout, OyoTextView oyoTextView6, IconImageTextView iconImageTextView2) {
        super(bindingComponent, view, localFieldCount);
        // Each field is final and set only here, so a binding stays tied to the views it was built
        // with.
        this.titleText = oyoTextView;
        this.primaryIconText = iconImageTextView;
        this.subtitleText = oyoTextView2;
        this.detailsContainer = oyoLinearLayout;
        this.imageScrollView = horizontalScrollView;
        this.tagsContainer = oyoLinearLayout2;
        this.bannerView = hotelBannerView;
        this.priceText = oyoTextView3;
        this.footerContainer = oyoLinearLayout3;
        this.ratingText = oyoTextView4;
        this.tagsFlowLayout = flowLayout;
        this.shortlistIconView = resultsShortlistIconView;
        this.pricingView = pricingView;
        this.mrcView = mrcView;
        this.mysteryDealView = mysteryDealView;
        this.categoryOneLinerView = categoryOneLinerView;
        this.categoryText = oyoTextView5;
        this.amenitiesRecyclerView = recyclerView;
        this.imageContainer = frameLayout;
        this.offerText = oyoTextView6;
        this.secondaryIconText = iconImageTextView2;
    }

    /**
     * The overload that takes a binding component is deprecated, and new callers use the
     * three-argument inflate.
     */
    @Deprecated
    public static SearchResultsHotelListingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (SearchResultsHotelListingItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.lormevan.consumer.R.layout.search_results_hotel_listing_item, viewGroup, attachToParent, bindingComponent);
    }

    public static SearchResultsHotelListingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // DataBindingUtil's default component is null unless the app has set one, and it is passed
        // on unchanged.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
