/*
 * Search results contract: initSearch takes the parameters, and filter footer and widget configs
 * arrive as Resource-wrapped LiveData streams.
 */
package unnamed;

import kotlin.Unit;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig;

import java.util.List;

public interface SearchResultsViewModel2 {
    LiveData<Resource<List<FilterFooterConfig>>> getFilterFooterConfigs();
    void initSearch(SearchResultInitData searchParams  );
    LiveData<Resource<List<OyoWidgetConfig>>> getWidgetConfigs();
    LiveData<Resource<List<OyoWidgetConfig>>> getWidgetConfigUpdates();
    /**
     * Emits Unit, so observers learn only that the loading state changed, not any value.
     */
    LiveData<Unit> getLoadingState();
    void setFilterVisibility(int position , boolean enableFilters);
}
