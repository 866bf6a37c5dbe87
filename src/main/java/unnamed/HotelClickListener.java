/*
 * Callback for a hotel click that receives the clicked item's list position and a duration in
 * milliseconds.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;

public interface HotelClickListener extends SearchMultimediaView {
    void onHotelClicked(long dateDurationMillis, Hotel hotel, int position);
}
