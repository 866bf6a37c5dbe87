package unnamed;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;

/**
 * Navigation of the search screen: leaving it, and running a search that a page applied.
 */
public interface SearchNavigator {

    void onBackPressed();

    void onSearchApplied(int source, int position, SearchDate checkInDate, SearchDate checkOutDate,
                         RoomsConfig roomsConfig, ApiDataInfo dataInfo, boolean shouldUpdateSearch,
                         ViewModeEvent viewModeEvent);
}
