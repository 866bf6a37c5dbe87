/*
 * Declares what a search results screen exposes. Setup happens through init data and presenter
 * binding, alongside the query and selected tab, retry and header filter actions. LiveData streams
 * cover the header, widgets, filters, footer, loading, empty state and refresh, and observers read
 * them to render. As a FilterListener it also receives filter callbacks.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig;
import com.lormevan.consumer.search_v2.network.model.HeaderFilterData;

import java.util.List;

public interface SearchResultView extends FilterListener {

    void setInitData(SearchResultInitData initData);

    LiveData<OyoWidgetConfig> getHeaderWidgetLiveData();

    LiveData<OyoWidgetConfig> getHeaderLiveData();

    LiveData<Boolean> getLoadingLiveData();

    LiveData<Resource<List<OyoWidgetConfig>>> getWidgetsLiveData();

    LiveData<Resource<List<OyoWidgetConfig>>> getFilterLiveData();

    void showResults();

    LiveData<Boolean> getEmptyStateLiveData();

    int getResultCount();

    String getQuery();

    int getFilterPosition(String filterKey);

    void setQuery(String query);

    int getSelectedTabIndex();

    void onRetry();

    void bindSearchParams(SearchResultsPresenter2 presenter);

    void applyHeaderFilter(HeaderFilterData item);

    LiveData<Resource<List<FilterFooterConfig>>> getFooterLiveData();

    LiveData<kotlin.Unit> getRefreshLiveData();
}
