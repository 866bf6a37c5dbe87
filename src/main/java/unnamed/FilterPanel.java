package unnamed;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;

/**
 * The hotel list's filter panel: filled from the list response, opened and closed by the list, and
 * read back for the filters the user chose.
 */
public interface FilterPanel {

    void open();

    void close();

    boolean isVisible();

    void bindData(Filters currentFilter, HotelListResponse response, Hotel hotel, boolean cityFilter,
                  String cityName, int cityId, int NrFilters, HotelGaTracking gaTracking);

    Filters getUpdatedFilters();

    void setFilterClickListenerListener(HotelListListener filterClickListener);
}
