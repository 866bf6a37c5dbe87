/*
 * Receives the outcome of the locality recommendations request and forwards it to the caller's
 * listener, passing back the dates and room configuration captured when the request was made. Both
 * success and error first clear the flag array shared with the interactor, then deliver only while
 * the interactor is not dead, so callbacks that arrive after teardown are dropped. Callbacks that
 * carry request info are handed to ResponseDispatcher.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchLocalityRecommendationsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class LocalitySearchResponseListener implements ResponseListener {
  public final boolean[] __requestActive;
  public final LocalitySearchInteractor __interactor;
  public final LocalitySearchInteractor.LocalitySearchListener listener;
  public final String checkInDate;
  public final String checkOutDate;
  public final RoomsConfig roomConfig;

  public LocalitySearchResponseListener(boolean[] requestActive, LocalitySearchInteractor interactor, LocalitySearchInteractor.LocalitySearchListener listener, String checkInDate, String checkOutDate, RoomsConfig roomConfig) {
    this.__requestActive = requestActive;
    this.__interactor = interactor;
    this.listener = listener;
    this.checkInDate = checkInDate;
    this.checkOutDate = checkOutDate;
    this.roomConfig = roomConfig;
  }

  public void onResponse(SearchLocalityRecommendationsResponse response) {
    Intrinsics.checkNotNullParameter(response, "response");
    // The flag is cleared before the dead check, so it resets even when nothing is delivered.
    this.__requestActive[0] = false;
    if (!this.__interactor.isDead())
      this.listener.onSuccess(response, this.checkInDate, this.checkOutDate, this.roomConfig);
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Intrinsics.checkNotNullParameter(error, "error");
    this.__requestActive[0] = false;
    if (!this.__interactor.isDead()) {
      // Turns the Volley error into a message string for the listener.
      String errorMessage = ErrorLogger.parseVolleyError(error, true, false);
      this.listener.onError(errorMessage);
    }
  }

  @Override
  public void onResponse(Object response) {
    // Untyped entry point; the cast throws ClassCastException for any other type.
    onResponse((SearchLocalityRecommendationsResponse) response);
  }

  @Override
  public void onDataParsed(RequestInfo requestInfo, String data, Object parsed) {
    ResponseDispatcher.deliverEvent(this, requestInfo, data, parsed);
  }

  @Override
  public void onRequestStarted(RequestInfo requestInfo) {
    ResponseDispatcher.deliverEmpty(this, requestInfo);
  }

  @Override
  public void onResponse(RequestInfo requestInfo, Object response) {
    ResponseDispatcher.deliverResponse(this, requestInfo, response);
  }
}
