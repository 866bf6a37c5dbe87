package unnamed;

import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestView;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearPage1PopularLocalitiesWidgetView;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1AutocompleteSearchView;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1DealBannerView;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1DealCityView;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1HorizontalCityTileView;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1RoundedCityTileView;

/**
 * Hears the clicks of every search page 1 widget; the use case's listener handles them.
 */
public interface SearchPage1Callback extends SearchResultsHeaderDateGuestView.DateGuestListener,
        SearchPage1AutocompleteSearchView.Callback2, SearchPage1RoundedCityTileView.CityActionListener,
        SearchPage1DealBannerView.Callback2, SearchPage1HorizontalCityTileView.CityTapCallback,
        SearchPage1DealCityView.CityTapCallback, SearPage1PopularLocalitiesWidgetView.Callback2 {

    void onTrendingSearchClicked(String query, String currentPosition);

    void onSuggestionClicked(String query, String currentPosition);

    void onRecentSearchClicked(String query, String currentPosition);

    void onPopularLocationClicked(String query, String currentPosition);
}
