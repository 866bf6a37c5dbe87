/*
 * Runs the place search requests for type-ahead suggestions, place details and selection feedback
 * through the base interactor's startRequest, each with the payment headers. Results reach a
 * PlaceResultListener through separate callback objects: TypeAheadCallback, PlaceDetailsCallback
 * and FeedbackCallback. These report errors with code 7001 for the first two and 7002 for
 * feedback. The suggestion and details requests share one fixed tag, while feedback uses the
 * interactor's own request tag. toFeedbackJson turns a feedback request body into the JSON string
 * that is posted.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.AutocompleteFeedbackRequestBody;
import com.lormevan.consumer.api.model.PlaceDetailServiceResponse;
import com.lormevan.consumer.api.model.SelectedSentenceDetails;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.TypeAheadServiceResponse;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.lib.util.json.model.OyoJSONObject;

public final class PlaceSearchInteractor extends Interactor {
  public static final Companion Companion = new Companion(null);

  /**
   * The error code tells which request failed.
   */
  public interface PlaceErrorListener {
    void onError(int errorCode, ServerErrorModel errorModel);
  }

  public interface PlaceResultListener extends PlaceErrorListener {
    void onTypeAheadResults(TypeAheadServiceResponse response, String queryText);

    void onPlaceDetails(PlaceDetailServiceResponse response, String placeId);

    void onFeedbackSent();
  }

  public PlaceSearchInteractor() {
  }

  /**
   * Requests suggestions for the typed text, using the country code taken from the application's
   * base context and the caller's session token. The callback keeps searchText, so
   * onTypeAheadResults receives the query that produced each result.
   */
  public final void searchAutocomplete(PlaceResultListener requestListener, String searchText, String sessionToken) {
    Intrinsics.checkNotNullParameter(requestListener, "requestListener");
    Intrinsics.checkNotNullParameter(searchText, "searchText");
    String query = ApiQueryBuilder.autocompleteQuery(searchText, AppUtils2.getCountryCode(AppController.getInstance().getBaseContext()), sessionToken);

    androidx.collection.ArrayMap<String, String> headers = ApiHeaders.getPaymentHeaders();

    startRequest(
      new RequestBuilder<>()
        .setResponseClass(TypeAheadServiceResponse.class)
        .setUrl(query)
        .setListener(new TypeAheadCallback(requestListener, searchText))
        .setHeaders(headers)
        .setTag("AUTOCOMPLETE_REQUEST_TAG")
        .build()
    );
  }

  /**
   * The url argument goes through hotelSearchByPlaceIdQuery to form the request address. The
   * session token is not sent and reaches the listener only through PlaceDetailsCallback.
   */
  public final void fetchPlaceDetails(String url, PlaceResultListener requestListener, String sessionToken) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(requestListener, "requestListener");

    androidx.collection.ArrayMap<String, String> headers = ApiHeaders.getPaymentHeaders();

    startRequest(
      new RequestBuilder<>()
        .setResponseClass(PlaceDetailServiceResponse.class)
        .setUrl(ApiQueryBuilder.hotelSearchByPlaceIdQuery(url))
        .setListener(new PlaceDetailsCallback(requestListener, sessionToken))
        .setHeaders(headers)
        .setTag("AUTOCOMPLETE_REQUEST_TAG")
        .build()
    );

  }

  public final void sendFeedback(AutocompleteFeedbackRequestBody feedbackRequestBody, PlaceResultListener requestListener) {
    Intrinsics.checkNotNullParameter(feedbackRequestBody, "feedbackRequestBody");
    Intrinsics.checkNotNullParameter(requestListener, "requestListener");
    // The body is serialised before the request is built, so later changes to feedbackRequestBody
    // do not alter what is sent.
    String json = toFeedbackJson(feedbackRequestBody);
    this.startRequest(new RequestBuilder<>().setRawResponseClass(String.class).setUrl(ApiQueryBuilder.searchResultFeedbackQuery()).setListener(new FeedbackCallback(requestListener)).setHeaders(ApiHeaders.getPaymentHeaders()).setBody(json).setTag(this.getRequestTag()).build());
  }

  /**
   * Copies every top-level field of the body as given, then adds sentenceDetails as a nested
   * object that holds only its non-null members.
   */
  public final String toFeedbackJson(AutocompleteFeedbackRequestBody body) {
    OyoJSONObject json = new OyoJSONObject();
    json.put("query", body.getQuery());
    json.put("selectedResultId", body.getSelectedResultId());
    json.put("searchResultIds", ConfigCopier.toJsonArray(body.getSearchResultIds()));
    json.put("selectedPositionIndex", body.getSelectedPositionIndex());
    json.put("type", body.getType());
    json.put("searchDataSource", body.getSearchDataSource());
    // The nested object is always sent. With no sentence details, or all four values null, it is
    // {}; details with only a tag id set give an object with just the tagId key.
    OyoJSONObject sentenceJson = new OyoJSONObject();
    SelectedSentenceDetails sentenceDetails = body.getSentenceDetails();
    if (sentenceDetails != null) {
      if (sentenceDetails.getLocationId() != null) {
        sentenceJson.put("locationId", sentenceDetails.getLocationId());
      }

      if (sentenceDetails.getPropertyCategoryId() != null) {
        sentenceJson.put("propertyCategoryId", sentenceDetails.getPropertyCategoryId());
      }

      if (sentenceDetails.getTagId() != null) {
        sentenceJson.put("tagId", sentenceDetails.getTagId());
      }

      if (sentenceDetails.getSelectedSentenceValue() != null) {
        sentenceJson.put("selectedSentenceValue", sentenceDetails.getSelectedSentenceValue());
      }
    }

    json.put("sentenceDetails", sentenceJson);
    return json.toString();
  }


  /**
   * Companion with no members; the marker constructor only forwards to the no-argument one.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
