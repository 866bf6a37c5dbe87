/*
 * Callback contract for hotel list interactions: filter options applied or cleared, hotel clicks,
 * opened details, favouriting, image paging, state changes, view binding and position changes.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.api.model.Hotel;

public interface HotelActionListener {
    void onFilterApplied(FilterOption2 filterOption);

    void onFilterCleared(FilterOption2 filterOption);

    void onHotelClicked(Hotel hotel, int position, int type);

    void onHotelDetailsOpened(Hotel hotel);

    void onHotelFavourited(Hotel hotel);

    void onHotelImageChanged(Hotel hotel, int newPosition);

    void onHotelStateChanged(Hotel hotel, boolean isFavourited, int type);

    void onHotelViewBound(View view, Hotel hotel);

    void onPositionChanged(int type);
}
