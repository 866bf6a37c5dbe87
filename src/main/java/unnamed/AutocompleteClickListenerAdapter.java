package unnamed;

import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;

/**
 * Autocomplete listener that ignores every callback; subclasses override the ones they handle.
 */
public class AutocompleteClickListenerAdapter implements SearchRequestListener {

    @Override
    public void onSearchRequest(SearchRequest searchRequest, LogParamsForSearchRequest logParams) {
    }

    @Override
    public void onHotelPage(HotelPageInitModel model) {
    }
}
