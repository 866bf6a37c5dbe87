package unnamed;

import com.lormevan.consumer.api.model.HotelListItem;
import com.lormevan.consumer.search.results.listing.ResultsListInitConfig;
import com.lormevan.consumer.search.results.listing.SearchParamsInfo;

import java.util.List;

/**
 * The hotel results list screen as its presenter drives it.
 */
public interface ResultsListScreen {
    void setInitConfig(ResultsListInitConfig initConfig);

    void setWidgetConfig(RecoWidgetConfig widgetConfig);

    void showListWithBanner(List<HotelListItem> items, int slasherPercentage, SearchParamsInfo searchParams);

    void updateItems(List<HotelListItem> items);

    void appendItems(List<HotelListItem> items);

    void onListPopulated();

    int getGuestType();

    LimitsListener getUpdateTs();
}
