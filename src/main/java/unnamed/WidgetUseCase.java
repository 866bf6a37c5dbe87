package unnamed;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig;

import java.util.List;

/** The results screen's sort, filter and footer widgets, and the refresh of a single hotel. */
public interface WidgetUseCase {

    void setSearchInitData(SearchResultInitData searchData);

    void refreshHotel(int position, boolean reselect);

    LiveData<Resource<List<OyoWidgetConfig>>> getSortWidgetsLiveData();

    LiveData<Resource<List<FilterFooterConfig>>> getFooterFiltersLiveData();

    LiveData<Resource<List<OyoWidgetConfig>>> getFilterWidgetsLiveData();

    LiveData<EmptyEvent> getRefreshEventLiveData();
}
