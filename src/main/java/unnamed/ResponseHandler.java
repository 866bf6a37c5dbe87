package unnamed;

import com.lormevan.consumer.api.model.HotelListResponse;

/**
 * Keeps the hotel list loaded for a search query, the latest one only, so a page can tell which
 * query its results answer.
 */
public class ResponseHandler {

    public String query;

    public HotelListResponse response;

    public synchronized void handleResponse(HotelListResponse response, String query) {
        this.response = response;
        this.query = query;
    }

    public void handleQueryResponse(HotelListResponse response, String query) {
        handleResponse(response, query);
    }
}
