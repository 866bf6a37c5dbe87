package unnamed;

import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.network.model.GaParamsList;
import com.lormevan.consumer.search_v2.network.model.HotelCardData;

/** What opening a hotel page from the results needs: the hotel's card and the search it came from. */
public final class HotelPageOpenWrapper {
    private final SearchResultsPresenter2 presenter;
    private final SearchResultInitData searchResultInitData;
    private final Integer requestCode;
    private final HotelCardData hotelCardData;
    private final GaParamsList gaParamsList;
    private final Integer selectedRoomCategoryId;

    public HotelPageOpenWrapper(SearchResultsPresenter2 presenter, SearchResultInitData searchResultInitData,
                                Integer requestCode, HotelCardData hotelCardData, GaParamsList gaParamsList,
                                Integer selectedRoomCategoryId) {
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
