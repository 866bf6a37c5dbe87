package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.saved_hotels_v2.model.BookingParams;

/**
 * Receives user actions from the saved hotels list; page numbers and in-page positions let an
 * implementation locate the clicked card for tracking.
 */
public interface SavedHotelActionListener {
    /**
     * Called when user scrolls to a new page
     *
     * @param pageNo - Current page no.
     */
    void onPageChanged(int pageNo);

    /**
     * Called when user modifies search params.
     *
     * @param checkin       - Updated checkin date.
     * @param checkout      - Updated checkout date.
     * @param roomOccupancy - Updated room occupancy.
     * @param nightCount    - Updated night count.
     */
    void onSearchParamsChanged(String checkin, String checkout, int roomOccupancy, int nightCount);

    /**
     * Called when user navigated to the hotel details page on clicking on hotel card.
     *
     * @param hotel        - Hotel.
     * @param pageNo       - Page no. of the clicked item.
     * @param positionInPg - Position or index of the clicked item in the page.
     */
    void onHotelClicked(Hotel hotel, int pageNo, int positionInPg);

    /**
     * Called when user navigates to rooms page & selects a room for booking.
     *
     * @param hotel         - Hotel.
     * @param bookingParams - Selected booking parameters.
     */
    void onBookingRequested(Hotel hotel, BookingParams bookingParams);
}
