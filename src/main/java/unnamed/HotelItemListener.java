package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;

/**
 * A hotel card's listener under the names the last-booked row uses: a card tap is
 * onHotelSelectedWithFlag and a card shown is onHotelSelected; a tap on the card's churn CTA has
 * its own callback.
 */
public interface HotelItemListener extends HotelSelectionListener {
    void onHotelClick(Hotel model, int selectedPosition, boolean isReusable, int listPosition, SearchParams searchParams);

    void onChurnCtaClick(Hotel model, int selectedPosition, boolean isReusable, int listPosition, SearchParams searchParams);

    void onHotelDisplayed(Hotel hotel, int position, SearchParams searchParams, int listPosition);

    @Override
    default void onHotelSelectedWithFlag(Hotel hotel, int position, boolean isReusable, int listPosition, SearchParams searchParams) {
        onHotelClick(hotel, position, isReusable, listPosition, searchParams);
    }

    @Override
    default void onHotelSelected(Hotel hotel, int position, SearchParams searchParams, int listPosition) {
        onHotelDisplayed(hotel, position, searchParams, listPosition);
    }
}
