package unnamed;

import com.lormevan.consumer.search.results.map.MapInitConfig;

/**
 * Actions the search results screen carries out for its presenter: open the search, stop the
 * refresh indicator, reset or fill the map and close the screen.
 */
public interface SearchViewActions {
    void openSearch();

    void stopRefresh();

    void resetMap();

    void showHotelsOnMap(MapInitConfig mapInitConfig);

    void onCloseClicked();
}
