/*
 * A map-screen hotel card that inflates search_map_hotel_item through data binding, adds it as its
 * only child and sizes itself to 90% of the screen width. bind fills the card from a
 * SearchResultsHotelConfig: it first clears the tag container and prices, then sets image,
 * category, tags, shortlist icon, title and distance, and finally shows either a sold-out title or
 * the price. Tags of type "rating" become MiddleBadgeView instances and all others
 * IconImageTextView instances, each followed by a 6dp spacer.
 */
package com.lormevan.consumer.search_v2.presentation.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.search_v2.network.model.HotelCardData;
import com.lormevan.consumer.search_v2.network.model.HotelTag;
import com.lormevan.consumer.search_v2.network.model.LocationData;
import com.lormevan.consumer.search_v2.network.model.MetaData;
import com.lormevan.consumer.search_v2.network.model.PriceConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.search_v2.network.model.SoldOutConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.MiddleBadgeView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.PricingView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortListIconView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter;

import java.util.List;

import unnamed.AppUtils2;
import androidx.databinding.DataBindingUtil;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchMapHotelItemBinding;

public final class MapHotelCardView extends OyoConstraintLayout {

    /**
     * Inflated without attaching, then added as a child at the end of the constructor.
     */
    public final SearchMapHotelItemBinding binding;

    /**
     * Read only when icon tags are created, so changing it affects tags built on later bind calls.
     */
    public float tagTextSize = 10.0f;

    public MapHotelCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is false, so the root is added manually by addView below.
        SearchMapHotelItemBinding searchMapHotelItemBinding = (SearchMapHotelItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_map_hotel_item, this, false);
        this.binding = searchMapHotelItemBinding;
        double screenWidth = (double) AppUtils2.getScreenWidth(context);
        // Width is 90% of the screen truncated to int, e.g. 1080 px gives 972; height -2 is
        // WRAP_CONTENT.
        setLayoutParams(new ConstraintLayout.LayoutParams((int) (screenWidth * 0.9d), -2));
        PricingView pricingView = searchMapHotelItemBinding.pricingView;
        pricingView.setTextSizes(14.0f, 10.0f);
        pricingView.setDiscountSize(9.0f);
        addView(searchMapHotelItemBinding.getRoot());
    }

    /**
     * Bit 2 of the mask defaults attrs to null and bit 4 defaults the style to 0. A mask of
     * 6 therefore uses only the context.
     */
    public MapHotelCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * A null config returns at once and leaves whatever the card showed before.
     */
    public final void bind(SearchResultsHotelConfig searchResultsHotelConfig) {
        if (searchResultsHotelConfig != null) {
            HotelCardData data = searchResultsHotelConfig.getData();
            // Clearing first stops tags and prices from an earlier bind from piling up when the
            // card is reused.
            clearViews();
            String soldOutTitle = null;
            MetaData metaData;
            setImage((data == null || (metaData = data.getMetaData()) == null) ? null : metaData.getBestImage());
            setCategory(data == null ? null : data.getCategoryTitle());
            addHotelTags(data == null ? null : data.getHotelBadges());
            setUpShortListHotel(searchResultsHotelConfig);
            this.binding.hotelTitle.setText(data == null ? null : data.getTitle());
            MetaData metaData2;
            setDistance((data == null || (metaData2 = data.getMetaData()) == null) ? null : metaData2.getDistance());
            // A sold-out hotel shows its sold-out title, or an empty string when none is set, and
            // skips the price binding, so the pricing view keeps only what clearViews left.
            if (searchResultsHotelConfig.soldOut()) {
                HotelCardData soldOutData = searchResultsHotelConfig.getData();
                SoldOutConfig soldOutConfig;
                if (!(soldOutData == null || (soldOutConfig = soldOutData.getSoldOutConfig()) == null)) {
                    soldOutTitle = soldOutConfig.getTitle();
                }
                setUpSoldView(soldOutTitle == null ? "" : soldOutTitle);
                return;
            }
            HotelCardData priceData = searchResultsHotelConfig.getData();
            setUpPricingView(priceData == null ? null : priceData.getPriceConfig());
        }
    }

    public final void setCategory(String category) {
        this.binding.bannerView.setCategory(category);
    }

    private final void setImage(String imageUrl) {
        // Requests the "small" sized variant of the URL, cropped to fit, with a home background
        // drawable as placeholder.
        ImageRequestBuilder.with(getContext()).url(UrlImageView.toSizedUrl(imageUrl, "small")).imageView(this.binding.imageView).placeholderRes(R.drawable.ic_background_home).cropToFit(true).into();
    }

    private final void setDistance(String distance) {
        TextView textView = this.binding.infoTextView;
        // textView is set to null as a flag that no distance exists, so the view is hidden rather
        // than showing stale text.
        if (distance == null) {
            textView = null;
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(distance);
        }
        if (textView == null) {
            this.binding.infoTextView.setVisibility(View.GONE);
        }
    }

    private final void setUpShortListHotel(SearchResultsHotelConfig searchResultsHotelConfig) {
        ShortListIconView shortListIconView = this.binding.iconSavedHotel;
        Intrinsics.checkNotNullExpressionValue(shortListIconView, "binding.iconSavedHotel");
        Boolean shortListed = null;
        HotelCardData data = searchResultsHotelConfig == null ? null : searchResultsHotelConfig.getData();
        if (data != null) {
            shortListed = data.getShortListed();
        }
        // Visibility depends on whether the shortListed value exists at all, while the drawn state
        // comes from showAsShortlisted().
        if (shortListed == null) {
            this.binding.iconSavedHotel.setVisibility(View.GONE);
        } else {
            this.binding.iconSavedHotel.setShortlistedState(BooleanUtils.isTrue(searchResultsHotelConfig == null ? null : Boolean.valueOf(searchResultsHotelConfig.showAsShortlisted())));
            this.binding.iconSavedHotel.setVisibility(View.VISIBLE);
        }
        if (searchResultsHotelConfig != null) {
            // A new presenter is made on every bind and replaces the view's previous one, tagged
            // with the "Map View" listing page.
            ShortlistIconPresenter shortlistIconPresenter = new ShortlistIconPresenter(shortListIconView);
            shortListIconView.setPresenter(shortlistIconPresenter);
            shortlistIconPresenter.setListingPage("Map View");
            HotelCardData data2 = searchResultsHotelConfig.getData();
            if (data2 != null) {
                MetaData metaData = data2.getMetaData();
                if (metaData != null) {
                    int hotelId = BooleanUtils.orZero(metaData.getId());
                    LocationData city = metaData.getCity();
                    String cityName = city == null ? null : city.getName();
                    boolean showAsShortlisted = searchResultsHotelConfig.showAsShortlisted();
                    int nextApplicableShortlistState = searchResultsHotelConfig.nextApplicableShortlistState();
                    LocationData cityData = metaData.getCity();
                    // Hotel id and city id go through orZero; the presenter is bound only when
                    // both data and metadata exist.
                    shortlistIconPresenter.bindHotel(hotelId, cityName, null, null, -1, showAsShortlisted, nextApplicableShortlistState, false, BooleanUtils.orZero(cityData == null ? null : cityData.getId()));
                }
            }
        }
    }

    private final void setUpSoldView(String title) {
        this.binding.pricingView.setTitleText(title);
    }

    private final void setUpPricingView(PriceConfig priceConfig) {
        this.binding.pricingView.bindPrice(priceConfig);
    }

    public final void addHotelTags(List<HotelTag> hotelTags) {
        if (hotelTags != null) {
            ViewGroup viewGroup = this.binding.container;
            // Every entry, null included, gets a tag view followed by a spacer, so the last tag is
            // also trailed by a spacer.
            for (HotelTag hotelTag : hotelTags) {
                View tagView = createTagView(hotelTag);
                if (hotelTag != null) {
                    // Called after the view is built, so applyTag or bindHotelBadge sees the tag
                    // before this change.
                    hotelTag.setTag(false);
                }
                viewGroup.addView(tagView);
                viewGroup.addView(getHorizontalDivider());
            }
        }
    }

    private final View getHorizontalDivider() {
        View view = new View(getContext());
        // A 6dp-square empty view used only as spacing between tags.
        view.setLayoutParams(new ViewGroup.LayoutParams(AppUtils2.dpToPx((float) 6), AppUtils2.dpToPx((float) 6)));
        return view;
    }

    public final View createTagView(HotelTag hotelTag) {
        String lowerCaseType = null;
        if (hotelTag != null) {
            String type = hotelTag.getType();
            if (type != null) {
                // Lower-casing lets "Rating" or "RATING" also pick the badge view; a null tag or
                // type falls through to the icon view.
                lowerCaseType = type.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCaseType, "this as java.lang.String).toLowerCase()");
            }
        }
        if (Intrinsics.areEqual(lowerCaseType, "rating")) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            MiddleBadgeView middleBadgeView = new MiddleBadgeView(context, null, 0, 6, null);
            middleBadgeView.bindHotelBadge(hotelTag);
            // The badge's right-hand text is emptied after binding.
            middleBadgeView.setRightText("");
            return middleBadgeView;
        }
        return createIconTagView(hotelTag);
    }

    public final IconImageTextView createIconTagView(HotelTag hotelTag) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        IconImageTextView iconImageTextView = new IconImageTextView(context, null, 0, 6, null);
        iconImageTextView.applyTag(hotelTag, this.tagTextSize);
        return iconImageTextView;
    }

    /**
     * Only the tag container and prices are reset; image, title, distance and shortlist icon are
     * overwritten by bind.
     */
    public final void clearViews() {
        SearchMapHotelItemBinding searchMapHotelItemBinding = this.binding;
        searchMapHotelItemBinding.container.removeAllViews();
        searchMapHotelItemBinding.pricingView.clearPrices();
    }
}
