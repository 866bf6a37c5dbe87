package unnamed;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;

/** A hotel of the results that the screen opens: its card and the room category chosen on it. */
public final class DetailsData {
    private final SearchResultsHotelConfig hotelConfig;
    private final Integer selectedRoomCategoryId;

    public DetailsData(SearchResultsHotelConfig hotelConfig, Integer selectedRoomCategoryId) {
        this.hotelConfig = hotelConfig;
        this.selectedRoomCategoryId = selectedRoomCategoryId;
    }

    public SearchResultsHotelConfig getHotelConfig() {
        return hotelConfig;
    }

    public Integer getSelectedRoomCategoryId() {
        return selectedRoomCategoryId;
    }
}
