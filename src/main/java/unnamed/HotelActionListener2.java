package unnamed;

import com.lormevan.consumer.api.model.Hotel;

/**
 * Callback interface for a hotel list: selection, booking, paging, filter apply and clear, hotel
 * views, and tracked events with a payload.
 */
public interface HotelActionListener2 {
    void onHotelSelected(Hotel hotel, int index, int secondaryAction);

    void onHotelBooked(Hotel hotel);

    void onPageChanged(int page);

    void onFilterApplied(FilterOption2 filterOption);

    void onFilterCleared(FilterOption2 filterOption);

    void onHotelViewed(Hotel hotel, int hotelPosition);

    void onEventTracked(String gaUniqueName, Object payload);
}
