package unnamed;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.api.model.HotelSearchResponse;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;

import google.place.details.model.GoogleLocation;
import google.place.model.PredictionInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * What the deal search does with autocomplete entries: the list it shows for a query, the hotel
 * page a hotel entry opens, and the locality search a place entry starts.
 */
public final class PredictionUtils {

    private PredictionUtils() {
    }

    /**
     * The server's entries, after the cities (and their popular localities) that match the query
     * locally when addLocalCities is set.
     */
    public static List<PredictionInterface> toPredictionModels(List<PredictionInterface> serverPredictions,
            String searchText, boolean addLocalCities, boolean addLocalities, BundleUpdateChecker placeHelper,
            List<City> cities) {
        List<PredictionInterface> models = new ArrayList<>();
        if (addLocalCities) {
            models.addAll(SearchUtils.buildSearchPredictions(searchText, cities, addLocalities));
        }
        models.addAll(serverPredictions);
        return models;
    }

    public static HotelPageInitModel toHotelPageInitModel(PredictionInterface prediction, String searchText,
            SearchParams searchParams, String bookingSource, String screenName, HomePageItem deal) {
        HotelPageInitModel model = new HotelPageInitModel();
        Object response = prediction.getResponseObject();
        if (response instanceof HotelSearchResponse) {
            model.hotelId = NumberUtils.toInt(((HotelSearchResponse) response).id);
            model.hotelName = ((HotelSearchResponse) response).name;
        }
        searchParams.setSearchText(searchText);
        model.searchParams = searchParams;
        model.bookingSource = bookingSource;
        model.screenName = screenName;
        model.deal = deal;
        return model;
    }

    /** A place with a center point is searched at once; one without has its details fetched first. */
    public static void handleSoftLocality(PredictionInterface prediction, LocationSearchListener listener) {
        if (prediction.getLatitude() == 0 || prediction.getLongitude() == 0) {
            listener.onPredictionSelected(prediction);
            return;
        }
        GoogleLocation location = new GoogleLocation(prediction.getLongitude(), prediction.getLatitude(),
                prediction.getDescription());
        if (prediction.getResponseObject() instanceof HotelSearchResponse) {
            location.setPlaceId(((HotelSearchResponse) prediction.getResponseObject()).id);
        }
        listener.onGoogleLocationSelected(location);
    }
}
