package unnamed;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;

/**
 * The filter panel under the names the search results presenter calls; each hands on to the
 * {@link FilterPanel} member that does the work.
 */
public interface FiltersView extends FilterPanel {

    default void show() {
        open();
    }

    default void hide() {
        close();
    }

    default void bindFilters(Filters currentFilter, HotelListResponse response, Hotel hotel, boolean localitySearch,
                             String searchSource, int diffDays, int sortIndex, HotelGaTracking gaTracking) {
        bindData(currentFilter, response, hotel, localitySearch, searchSource, diffDays, sortIndex, gaTracking);
    }
}
