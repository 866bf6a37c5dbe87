package unnamed;

import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;

/**
 * Told what an autocomplete pick leads to. Searches go to the sub-interfaces
 * (SearchRequestListener, SearchResultInitListener); a hotel pick opens its page here.
 */
public interface AutocompleteClickListener {
    void onHotelPage(HotelPageInitModel model);
}
