package unnamed;

import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.network.model.GaParamsList;
import com.lormevan.consumer.search_v2.network.model.HotelCardData;

/**
 * What HotelListActionHandler.openHotelPage needs to open a search result's hotel page: the
 * results presenter (its search state and GA dimensions), the search, the tapped card with its
 * batch's GA params, and the room category and request code chosen, if any.
 */
public class HotelPageOpenWrapper {
    public final SearchResultsPresenter2 presenter;
    public final SearchResultInitData searchResultInitData;
    public final Integer requestCode;
    public final HotelCardData hotelCardData;
    public final GaParamsList gaParamsList;
    public final Integer selectedRoomCategoryId;

    public HotelPageOpenWrapper(SearchResultsPresenter2 presenter, SearchResultInitData searchResultInitData, Integer requestCode,
                                HotelCardData hotelCardData, GaParamsList gaParamsList, Integer selectedRoomCategoryId) {
        this.presenter = presenter;
        this.searchResultInitData = searchResultInitData;
        this.requestCode = requestCode;
        this.hotelCardData = hotelCardData;
        this.gaParamsList = gaParamsList;
        this.selectedRoomCategoryId = selectedRoomCategoryId;
    }

    public SearchResultsPresenter2 getPresenter() {
        return presenter;
    }

    public SearchResultInitData getSearchResultInitData() {
        return searchResultInitData;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public HotelCardData getHotelCardData() {
        return hotelCardData;
    }

    public GaParamsList getGaParamsList() {
        return gaParamsList;
    }

    public Integer getSelectedRoomCategoryId() {
        return selectedRoomCategoryId;
    }
}
