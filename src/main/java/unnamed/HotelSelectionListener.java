/*
 * Callback for a chosen hotel, in two variants: one also takes a boolean flag, and the two order
 * their arguments differently.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;

public interface HotelSelectionListener {
    void onHotelSelected(Hotel hotel, int position, SearchParams searchParams, int i2);

    void onHotelSelectedWithFlag(Hotel hotel, int position, boolean z, int i2, SearchParams searchParams);
}
