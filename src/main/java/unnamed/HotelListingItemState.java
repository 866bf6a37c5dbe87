/*
 * Mutable holder for what one hotel row in a search listing needs to render and to report, read
 * and written through plain accessors.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.search.results.listing.SearchParamsInfo;
import com.lormevan.consumer.ui.view.HotelItemView;

public final class HotelListingItemState {

    public Hotel hotel;

    public HotelItemView.ItemConfig listener;

    public boolean selected;

    public HotelGaTracking extraInfo;

    public double distance;

    public SearchParamsInfo searchParams;

    /**
     * Stays -1 until setPosition is called; because it is an Integer, it can also be set to null.
     */
    public Integer position = -1;

    /**
     * There is a getter but no setter, so this stays 0.0 unless the public field is assigned
     * directly.
     */
    public double slasherPercentage;

    public final double getSlasherPercentage() {
        return slasherPercentage;
    }

    public final HotelGaTracking getExtraInfo() {
        return this.extraInfo;
    }

    public final Hotel getHotel() {
        return this.hotel;
    }

    public final HotelItemView.ItemConfig getListener() {
        return this.listener;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /** Whether the listing coachmarks were already seen (kept in the user's preferences). */
    public final boolean isLearningShown() {
        // Read from preferences on every call rather than stored in this object.
        return UserPrefs.isLearningViewed();
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final SearchParamsInfo getSearchParams() {
        return this.searchParams;
    }

    public final void setExtraInfo(HotelGaTracking listingTrackingData) {
        this.extraInfo = listingTrackingData;
    }

    public final void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }

    public final void setListener(HotelItemView.ItemConfig itemConfig) {
        this.listener = itemConfig;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setSearchParams(SearchParamsInfo searchParamsInfo) {
        this.searchParams = searchParamsInfo;
    }
}
