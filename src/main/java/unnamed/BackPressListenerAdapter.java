package unnamed;

import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;

/**
 * Search dialog listener that ignores every callback; subclasses override the ones they handle.
 */
public class BackPressListenerAdapter implements BackPressListener, SearchRequestListener {

    @Override
    public void onPrimaryAction() {
    }

    @Override
    public void onSecondaryAction() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSearchRequest(SearchRequest searchRequest, LogParamsForSearchRequest logParams) {
    }

    @Override
    public void onHotelPage(HotelPageInitModel model) {
    }
}
