package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Supplies the analytics context of a hotel list (page, list and source names and the dimension
 * maps of its events) to the views and presenters that report on it.
 */
public interface HotelGaTracking {
    String getPageName();

    GaDimensionMap getImpressionEvent();

    GaDimensionMap getClickEvent();

    String getListName();

    String getSourceName();

    String getHotelLabel(Hotel hotel);

    GaDimensionMap getHotelClickEvent(Hotel hotel, int position);
}
