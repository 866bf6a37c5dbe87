/*
 * Static setters that each write one dependency into a public SearchActivity field.
 * setPrimaryHelper fills searchNavigator, setSearchRouter fills searchRepository,
 * setSearchPresenter fills locationRepository and setSearchStore fills dealsRepository.
 */
package unnamed;

import com.lormevan.consumer.search.core.view.SearchActivity;

public final class SearchActivityInjector {

    public static void setPrimaryHelper(SearchActivity activity, SearchNavigator helper) {
        activity.searchNavigator = helper;
    }

    public static void setSearchTracker(SearchActivity activity, SearchTracker tracker) {
        activity.searchTracker = tracker;
    }

    public static void setSearchRouter(SearchActivity activity, SearchRepository router) {
        activity.searchRepository = router;
    }

    public static void setSearchPresenter(SearchActivity activity, LocationRepository presenter) {
        activity.locationRepository = presenter;
    }

    public static void setSearchStore(SearchActivity activity, LocationHelper store) {
        activity.dealsRepository = store;
    }
}
