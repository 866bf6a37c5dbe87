/*
 * Requests locality recommendations for a city and reports the result to the caller's listener,
 * along with the check-in and check-out dates formatted as year-month-day strings and the room
 * configuration. A null city skips the network and reports success with a null response. Otherwise
 * a tagged request is built with RequestBuilder2 and passed to startRequest, with a
 * LocalitySearchResponseListener that receives the outcome and shares a one-element flag array
 * marking the request as in flight.
 */
package unnamed;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchLocalityRecommendationsResponse;
import com.lormevan.consumer.base.Interactor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalitySearchInteractor extends Interactor {

  public static final Companion Companion = new Companion(null);

  public static final String TAG = "locality_search_request";

  public interface LocalitySearchListener {
    void onSuccess(SearchLocalityRecommendationsResponse sr, String str, String str2, RoomsConfig roomsConfig);

    void onError(String str);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public final void searchLocalityRecommendations(City city, LocalitySearchListener localitySearchListener, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig rooms) {
    // Every parameter except city is checked first, and a null one throws before any work is done.
    Intrinsics.checkNotNullParameter(localitySearchListener, "responseListener");
    Intrinsics.checkNotNullParameter(checkInDate, "checkInDate");
    Intrinsics.checkNotNullParameter(checkOutDate, "checkOutDate");
    Intrinsics.checkNotNullParameter(rooms, "roomConfig");

    String checkInFormattedString = checkInDate.getDate("yyyy-MM-dd");
    String checkOutFormattedString = checkOutDate.getDate("yyyy-MM-dd");
    if (city == null) {
      // Callers must treat a null response as meaning that no city was given.
      localitySearchListener.onSuccess(null, checkInFormattedString, checkOutFormattedString, rooms);
      return;
    }

    String localityRecommendationsUrl = ApiQueryBuilder.localitiesRecommendationsQuery(city.id);
    // A one-element array lets the listener clear the flag from its callbacks.
    boolean _requestActive[] = {false};
    RequestInfo requestInfo = new RequestBuilder2<SearchLocalityRecommendationsResponse>()
            .setResponseClass(SearchLocalityRecommendationsResponse.class)
            .setUrl(localityRecommendationsUrl)
            .setListener(new LocalitySearchResponseListener(_requestActive,
                    this, localitySearchListener, checkInFormattedString, checkOutFormattedString, rooms))
            .setTag(TAG)
            .build();
    // Registers the tag with the interactor as well as setting it on the request.
    addRequestTag(TAG);

    if (!_requestActive[0]) {
      startRequest(requestInfo);
      _requestActive[0] = true;
    }
  }

}
