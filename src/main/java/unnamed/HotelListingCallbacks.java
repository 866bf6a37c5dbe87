package unnamed;

import com.lormevan.consumer.api.model.Hotel;

/**
 * What a listing hotel card reports to the list: its CTAs, booking, card and save clicks, and the
 * coach marks it shows.
 */
public interface HotelListingCallbacks {
    void onHotelSelected(Hotel hotel, int position, int identifier);

    void onHotelBooked(Hotel hotel);

    void onPageChanged(int position);

    /** The card shows its learning coach marks. */
    void onFilterApplied(FilterOption2 coachMarks);

    /** The card shows its self check-in coach mark. */
    void onFilterCleared(FilterOption2 coachMarks);

    void onHotelViewed(Hotel hotel);
}
