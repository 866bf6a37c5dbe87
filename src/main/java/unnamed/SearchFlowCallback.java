package unnamed;

import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

/**
 * The search screen's dialog listener that also takes the search a dialog sends: onSecondaryAction
 * when a search flow starts, onPrimaryAction once its search is sent.
 */
public interface SearchFlowCallback extends BackPressListener {
    void search(SearchResultInitData searchResultInitData, LogParamsForSearchRequest logParamsForSearchRequest);
}
