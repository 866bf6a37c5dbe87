package unnamed;

import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.ui.custom.HomePageItemHeader;

import google.place.model.PredictionInterface;

import java.util.List;

/**
 * Interface to be implemented by screens which perform search
 */
public interface SearchLandingView {

    /**
     * Show the list of search objects
     * @param searchListItems list of search objects that should be shown
     */
    void showSearchItems(List<SearchListItem> searchListItems);

    /**
     * Show the list of predictions
     * @param predictions list of predictions
     */
    void showPredictions(List<PredictionInterface> predictions);

    /**
     * Show the header and items of a home page item to user
     * @param homePageItem   to be populated
     * @param listener for handling header actions
     */
    void showHomePageItem(HomePageItem homePageItem, HomePageItemHeader.OnActionSelectedListener listener);

    /**
     * Hide the search results
     */
    void hideSearchResults();

}
