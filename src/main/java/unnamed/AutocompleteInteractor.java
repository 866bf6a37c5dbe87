/*
 * Issues autocomplete requests through the base interactor's startRequest and hands each outcome
 * to a caller's listener. Each public request method builds a request from the shared headers, a
 * URL from ApiQueryBuilder, a response class and an anonymous ResponseListener, then starts it.
 * Typed onResponse overloads receive the cast result and call the caller's listener. The error
 * callback converts the Volley error and reports a fixed code per request: 1001 for search, 1003
 * for place details and 1002 for feedback. The feedback request posts the JSON built by
 * buildSearchFeedbackJson as its body.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.AutocompleteDetailsApiWrapper;
import com.lormevan.consumer.api.model.AutocompleteSearchApiWrapper;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.HotelSearchResponse;
import com.lormevan.consumer.api.model.PlaceDetailServiceResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.TypeAheadServiceResponse;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import google.place.model.PredictionInterface;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteInteractor extends Interactor {

  /**
   * Every request this class starts carries this tag, so all three kinds share it.
   */
  public final String requestTag = "Autocomplete Api Interaction";

  /**
   * Error side of every listener here: the code tells which request failed, and the error model
   * may be null.
   */
  public interface AutocompleteErrorListener {
    void onError(int errorCode, ServerErrorModel error);
  }

  public interface AutocompleteListener extends AutocompleteErrorListener {
    void onSearchResult(AutocompleteSearchApiWrapper searchResult);

    void onFeedbackSent(String feedback);

    void onDetailsResult(AutocompleteDetailsApiWrapper details);
  }

  /** The answers of the type-ahead service: suggestions, a place's details, or a sent request. */
  public interface RequestListener extends AutocompleteErrorListener {
    void onSuggestionsResponse(TypeAheadServiceResponse response);

    void onPlaceDetailsResponse(PlaceDetailServiceResponse response, String description);

    void onSuccess();
  }

  /**
   * Logs the query text, then requests suggestions for it, scoped to the user's preferred country
   * code and the caller's session token. A success goes to onSearchResult unchecked, even when the
   * parsed wrapper is null, and a failure goes to onError with code 1001.
   */
  public void searchAutocomplete(final AutocompleteListener listener, String
      queryString, String sessionToken) {
    final androidx.collection.ArrayMap<String, String> headers = ApiHeaders.getPaymentHeaders();
    new AutocompleteQueryLogger().log(queryString);
    startRequest(new RequestBuilder<>()
      .setResponseClass(AutocompleteSearchApiWrapper.class)
      .setUrl(ApiQueryBuilder.autocompleteRequestQuery(queryString, AbConfigManager.getInstance().getUserPreferredCountryCode(),
        sessionToken))
      .setListener(new ResponseListener() {
        public void onResponse(AutocompleteSearchApiWrapper autocompleteSearchApiWrapper) {
          listener.onSearchResult(autocompleteSearchApiWrapper);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
          listener.onError(1001, ErrorLogger.toServerError(error));
        }

        @Override
        public void onResponse(Object response) {
          // The framework hands over an untyped result. This cast sends it to the typed overload
          // above and relies on setResponseClass having parsed it as that class.
          onResponse((AutocompleteSearchApiWrapper) response);
        }

        @Override
        public void onDataParsed(RequestInfo requestInfo, String parsedObject, Object rawData) {
          // The lifecycle hooks are passed to ResponseDispatcher with this listener and never
          // touch the caller's listener directly.
          ResponseDispatcher.deliverEvent(this, requestInfo, parsedObject, rawData);
        }

        @Override
        public void onRequestStarted(RequestInfo requestInfo) {
          ResponseDispatcher.deliverEmpty(this, requestInfo);
        }

        @Override
        public void onResponse(RequestInfo requestInfo, Object response) {
          ResponseDispatcher.deliverResponse(this, requestInfo, response);
        }
      })
      .setHeaders(headers)
      .setTag(requestTag)
      .build());
  }

  /**
   * Requests the hotel-search result for a place id. Unlike searchAutocomplete, a success whose
   * wrapper or responseObject is null becomes onError(1003, null), so onDetailsResult only sees a
   * populated payload.
   */
  public void fetchPlaceDetails(final String placeId, final AutocompleteListener listener) {

    androidx.collection.ArrayMap<String, String> headers = ApiHeaders.getPaymentHeaders();

    startRequest(new RequestBuilder<>()
      .setResponseClass(AutocompleteDetailsApiWrapper.class)
      .setUrl(ApiQueryBuilder.hotelSearchByPlaceIdQuery(placeId))
      .setListener(new ResponseListener() {
        public void onResponse(AutocompleteDetailsApiWrapper autocompleteDetailsApiWrapper) {
          if (autocompleteDetailsApiWrapper != null && autocompleteDetailsApiWrapper
            .responseObject != null) {
            listener.onDetailsResult(autocompleteDetailsApiWrapper);
          } else {
            listener.onError(1003, null);
          }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
          listener.onError(1003, ErrorLogger.toServerError(error));
        }

        @Override
        public void onResponse(Object response) {
          onResponse((AutocompleteDetailsApiWrapper) response);
        }

        @Override
        public void onDataParsed(RequestInfo requestInfo, String parsedObject, Object rawData) {
          ResponseDispatcher.deliverEvent(this, requestInfo, parsedObject, rawData);
        }

        @Override
        public void onRequestStarted(RequestInfo requestInfo) {
          ResponseDispatcher.deliverEmpty(this, requestInfo);
        }

        @Override
        public void onResponse(RequestInfo requestInfo, Object response) {
          ResponseDispatcher.deliverResponse(this, requestInfo, response);
        }
      })
      .setHeaders(headers)
      .setTag(requestTag)
      .build()
    );
  }

  /**
   * Builds the feedback body that describes which shown suggestion the user picked. When the
   * suggestion's type is 5, the selected id is read from a hotel response; otherwise it is the
   * city's placedId.
   */
  public final String buildSearchFeedbackJson(PredictionInterface suggestion, String searchText,
                                        List<PredictionInterface> suggestions, int selectedIndex) {
    OyoJSONObject json = new OyoJSONObject();
    json.put("query", searchText);
    json.put("selectedResultId", (
        suggestion.getType() == 5 ? ((HotelSearchResponse) suggestion.get()).id : ((City) suggestion.get()).placedId));

    // Hotels add their string id and cities add their numeric id as text, while locally stored
    // cities are skipped. Any item that is not a hotel response is read as a City. Example: a
    // hotel "h1", a server city with id 7 and a local city give ["h1", "7"]. A null or empty list
    // sends an empty array.
    List<String> searchResultIds = new ArrayList<>();
    if (!AppUtils2.isNullOrEmptyCollection(suggestions)) {
      for (PredictionInterface item : suggestions) {
        if (item.get() instanceof HotelSearchResponse) {
          searchResultIds.add(((HotelSearchResponse) item.get()).id);
        } else if (!((City) item.get()).locallyStoredCity) {
          searchResultIds.add(String.valueOf(((City) item.get()).id));
        }
      }
    }

    json.put("searchResultIds", ConfigCopier.toJsonArray(searchResultIds));
    json.put("selectedPositionIndex", selectedIndex);

    // Both keys are written only when the suggestion carries a response object, which is then read
    // as a hotel search response; otherwise they are absent.
    if (suggestion.getResponseObject() != null) {
      HotelSearchResponse hotelSearchResponse = (HotelSearchResponse) suggestion.getResponseObject();
      json.put("type", hotelSearchResponse.type);
      json.put("searchDataSource", hotelSearchResponse.searchDataSource);
    }

    return json.toString();
  }

  /**
   * Posts the feedback JSON and passes the raw response string to onFeedbackSent; a failure
   * reports code 1002. The body is built while the request is assembled, so the arguments are read
   * before the request starts.
   */
  public void sendFeedback(PredictionInterface suggestion,
                           String searchText, List<PredictionInterface> suggestions, int selectedIndex, final AutocompleteListener listener) {
    startRequest(new RequestBuilder<>()
      .setRawResponseClass(String.class)
      .setUrl(ApiQueryBuilder.searchResultFeedbackQuery())
      .setListener(new ResponseListener() {
        public void onResponse(String jsonString) {
          listener.onFeedbackSent(jsonString);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
          listener.onError(1002, ErrorLogger.toServerError(error));
        }

        @Override
        public void onResponse(Object response) {
          onResponse((String) response);
        }

        @Override
        public void onDataParsed(RequestInfo requestInfo, String parsedObject, Object rawData) {
          ResponseDispatcher.deliverEvent(this, requestInfo, parsedObject, rawData);
        }

        @Override
        public void onRequestStarted(RequestInfo requestInfo) {
          ResponseDispatcher.deliverEmpty(this, requestInfo);
        }

        @Override
        public void onResponse(RequestInfo requestInfo, Object response) {
          ResponseDispatcher.deliverResponse(this, requestInfo, response);
        }
      })
      .setHeaders(ApiHeaders.getPaymentHeaders())
      .setTag(requestTag)
      .setBody(buildSearchFeedbackJson(suggestion, searchText, suggestions, selectedIndex))
      .build()
    );
  }
}
