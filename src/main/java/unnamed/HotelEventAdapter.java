/*
 * No-op implementation of the hotel action listener. Every callback has an empty body, so a
 * subclass can override only the events it cares about.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.api.model.Hotel;

public class HotelEventAdapter implements HotelActionListener {
    @Override
    public void onPositionChanged(int type) {
    }

    @Override
    public void onHotelClicked(Hotel hotel, int position, int type) {
    }

    @Override
    public void onHotelViewBound(View view, Hotel hotel) {
    }

    @Override
    public void onHotelImageChanged(Hotel hotel, int newPosition) {
    }

    @Override
    public void onHotelFavourited(Hotel hotel) {
    }

    @Override
    public void onHotelStateChanged(Hotel hotel, boolean isFavourited, int type) {
    }

    /**
     * Filter apply and clear events are ignored here as well unless overridden.
     */
    @Override
    public void onFilterApplied(FilterOption2 filterOption) {
    }

    @Override
    public void onFilterCleared(FilterOption2 filterOption) {
    }

    @Override
    public void onHotelDetailsOpened(Hotel hotel) {
    }
}
