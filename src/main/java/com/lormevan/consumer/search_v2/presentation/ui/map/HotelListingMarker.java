/*
 * Wraps one search-result hotel as a map cluster item whose position is copied from the hotel's
 * latitude and longitude at construction, alongside a caller-controlled index and highlight flag.
 * Marker styling is built lazily: getMarkerConfig creates a MarkerConfig on first use and fills it
 * through setUpMarkerConfig, and resetMarkerConfig drops it so the next call rebuilds it from the
 * current hotel. Colours come from the category checks in the nested HotelCategory, reached
 * through the shared Companion instance. Two markers are equal when their hotel configs are equal
 * or, failing that, when their hotel ids match.
 */
package com.lormevan.consumer.search_v2.presentation.ui.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.search_v2.network.model.HotelCardData;
import com.lormevan.consumer.search_v2.network.model.MetaData;
import com.lormevan.consumer.search_v2.network.model.PriceConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.search_v2.network.model.SoldOutConfig;

import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MapUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

public final class HotelListingMarker extends BaseModel implements ClusterItem {

    /**
     * Shared stateless instance that setUpMarkerConfig passes to the static HotelCategory helpers.
     */
    public static final HotelCategory Companion = new HotelCategory(null);
    private final SearchResultsHotelConfig hotel;
    /**
     * Set by the constructor and replaceable with setIndex; nothing here reads it except getIndex.
     */
    private int index;
    private boolean isHighlighted;
    /**
     * Built once from the hotel, so later coordinate changes on the hotel do not move the marker.
     */
    private final LatLng mPosition;
    /**
     * Cached styling; null until the first getMarkerConfig call and again after resetMarkerConfig.
     */
    private MapUtils.MarkerConfig markerConfig;

    /* Classifies hotels by their category title for marker colouring. */
    public static final class HotelCategory {
        public HotelCategory() {
        }

        /**
         * Static forwarder taking the instance explicitly, so callers can write
         * HotelCategory.isFlagship(Companion, hotel).
         */
        public static final boolean isFlagship(HotelCategory hotelCategory, SearchResultsHotelConfig searchResultsHotelConfig) {
            return hotelCategory.isFlagshipOrTownhouse(searchResultsHotelConfig);
        }

        public static final boolean isPremium(HotelCategory hotelCategory, SearchResultsHotelConfig searchResultsHotelConfig) {
            return hotelCategory.isPremiumOrElite(searchResultsHotelConfig);
        }

        /**
         * A null config, null data or null title leaves categoryTitle null, so neither comparison
         * can match and the result is false; "Premium" and "Elite" both count.
         */
        public final boolean isPremiumOrElite(SearchResultsHotelConfig searchResultsHotelConfig) {
            String categoryTitle = null;
            HotelCardData data;
            if (searchResultsHotelConfig != null) {
                data = searchResultsHotelConfig.getData();
            } else {
                data = null;
            }
            if (data != null) {
                categoryTitle = data.getCategoryTitle();
            }
            return StringUtils.equals("Premium", categoryTitle, true) || StringUtils.equals("Elite", categoryTitle, true);
        }

        /**
         * Same null handling as isPremiumOrElite, but matching "Flagship" or "Townhouse".
         */
        public final boolean isFlagshipOrTownhouse(SearchResultsHotelConfig searchResultsHotelConfig) {
            String categoryTitle = null;
            HotelCardData data;
            if (searchResultsHotelConfig != null) {
                data = searchResultsHotelConfig.getData();
            } else {
                data = null;
            }
            if (data != null) {
                categoryTitle = data.getCategoryTitle();
            }
            return StringUtils.equals("Flagship", categoryTitle, true) || StringUtils.equals("Townhouse", categoryTitle, true);
        }

        /**
         * Used to build Companion; the marker argument is ignored.
         */
        public HotelCategory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        int hotelId = 0;
        if (other != null && (other instanceof HotelListingMarker)) {
            if (this.hotel != null) {
                HotelListingMarker hotelListingMarker = (HotelListingMarker) other;
                if (hotelListingMarker.hotel != null) {
                    SearchResultsHotelConfig searchResultsHotelConfig = this.hotel;
                    SearchResultsHotelConfig otherHotel = hotelListingMarker.hotel;
                    // A full config match wins first; otherwise the markers still count as equal
                    // when getHotelId gives the same number for both.
                    if (Intrinsics.areEqual(searchResultsHotelConfig, otherHotel)) {
                        return true;
                    }
                    hotelId = getHotelId();
                    if (hotelId == hotelListingMarker.getHotelId()) {
                        return true;
                    }
                    // Different hotel ids fall through to BaseModel's equality.
                    return super.equals(other);
                }
            }
            return super.equals(other);
        }
        return false;
    }

    public HotelListingMarker(SearchResultsHotelConfig hotel, boolean isHighlighted, int index) {
        // Throws before any field is set when hotel is null, so every constructed marker holds a
        // hotel.
        Intrinsics.checkNotNullParameter(hotel, "hotel");
        this.mPosition = new LatLng(hotel.getLat(), hotel.getLng());
        this.hotel = hotel;
        this.isHighlighted = isHighlighted;
        this.index = index;
    }

    @Override
    public LatLng getPosition() {
        return this.mPosition;
    }

    @Override
    public String getTitle() {
        // No title or snippet is given to the clustering library for this item.
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public final SearchResultsHotelConfig getHotel() {
        return this.hotel;
    }

    /**
     * Walks hotel, data, metadata and id in turn; a missing link at any step leaves hotelId null,
     * which is passed to orZero.
     */
    public final int getHotelId() {
        SearchResultsHotelConfig searchResultsHotelConfig = this.hotel;
        Integer hotelId = null;
        HotelCardData data = searchResultsHotelConfig != null ? searchResultsHotelConfig.getData() : null;
        if (data != null) {
            MetaData metaData = data.getMetaData();
            if (metaData != null) {
                hotelId = metaData.getId();
            }
        }
        return BooleanUtils.orZero(hotelId);
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isHighlighted() {
        return this.isHighlighted;
    }

    /**
     * Forces the next getMarkerConfig call to create and fill a fresh config.
     */
    public final void resetMarkerConfig() {
        this.markerConfig = null;
    }

    public final void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final MapUtils.MarkerConfig getMarkerConfig() {
        MapUtils.MarkerConfig config;
        // Creation and filling happen only here, so later calls return the same object with its
        // earlier colours until reset.
        if (this.markerConfig == null) {
            this.markerConfig = new MapUtils.MarkerConfig();
            MapUtils.MarkerConfig newConfig = this.markerConfig;
            Intrinsics.checkNotNull(newConfig);
            setUpMarkerConfig(newConfig);
        }
        config = this.markerConfig;
        Intrinsics.checkNotNull(config);
        return config;
    }

    /**
     * Order matters: the sold-out check returns before any colour, price or icon is set.
     */
    public final void setUpMarkerConfig(MapUtils.MarkerConfig markerConfig) {
        HotelCardData data;
        SoldOutConfig soldOutConfig;
        HotelCardData data2;
        PriceConfig priceConfig;
        Intrinsics.checkNotNullParameter(markerConfig, "markerConfig");
        SearchResultsHotelConfig searchResultsHotelConfig = this.hotel;
        Boolean defaultShortlisted = null;
        String defaultIconText = null;
        // Sold-out state is read from the SoldOutConfig id, not from the soldOut() method that
        // soldOutHotel uses; any missing link gives null, which does not count as sold out.
        Boolean soldOut = (searchResultsHotelConfig == null || (data = searchResultsHotelConfig.getData()) == null || (soldOutConfig = data.getSoldOutConfig()) == null) ? null : soldOutConfig.getId();
        if (BooleanUtils.isTrue(soldOut)) {
            markerConfig.clear();
            return;
        }
        // Border and highlight colours are the same for every category; only background and text
        // vary below.
        markerConfig.borderColor = ResourceUtils.getColor(R.color.premium);
        markerConfig.highlightColor = ResourceUtils.getColor(R.color.premium_basic);
        String roomPrice = null;
        // Premium or Elite is checked first, then Flagship or Townhouse; any other or missing
        // title gets a white background with primary-coloured text.
        if (HotelCategory.isPremium(Companion, this.hotel)) {
            markerConfig.backgroundColor = ResourceUtils.getColor(R.color.premium_basic);
            markerConfig.textColor = ResourceUtils.getColor(R.color.premium);
        } else if (HotelCategory.isFlagship(Companion, this.hotel)) {
            markerConfig.backgroundColor = ResourceUtils.getColor(R.color.colorPrimary);
            markerConfig.textColor = ResourceUtils.getColor(R.color.white);
        } else {
            markerConfig.backgroundColor = ResourceUtils.getColor(R.color.white);
            markerConfig.textColor = ResourceUtils.getColor(R.color.colorPrimary);
        }
        SearchResultsHotelConfig searchResultsHotelConfig2 = this.hotel;
        // Any missing link leaves roomPrice null, so the marker gets no price text.
        if (!(searchResultsHotelConfig2 == null || (data2 = searchResultsHotelConfig2.getData()) == null || (priceConfig = data2.getPriceConfig()) == null)) {
            roomPrice = priceConfig.getRoomPrice();
        }
        markerConfig.priceText = roomPrice;
        SearchResultsHotelConfig searchResultsHotelConfig3 = this.hotel;
        // A heart icon is set only when showAsShortlisted() returns true; otherwise iconText is
        // set to null.
        markerConfig.iconText = BooleanUtils.isTrue(searchResultsHotelConfig3 != null ? Boolean.valueOf(searchResultsHotelConfig3.showAsShortlisted()) : defaultShortlisted) ? ResourceUtils.getString(R.string.icon_heart_filled) : defaultIconText;
    }

    public final boolean soldOutHotel() {
        SearchResultsHotelConfig searchResultsHotelConfig = this.hotel;
        return BooleanUtils.isTrue(searchResultsHotelConfig != null ? Boolean.valueOf(searchResultsHotelConfig.soldOut()) : null);
    }
}
