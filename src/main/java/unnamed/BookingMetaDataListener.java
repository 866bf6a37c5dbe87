/*
 * Adapts response callbacks for booking-list metadata to a stored continuation. Failures resume it
 * with Resource.error, carrying the VolleyError converted by ErrorLogger.toServerError. A parsed
 * BookingListMetaData resumes it with Resource.success. The three RequestInfo-based callbacks are
 * not handled here and are handed to ResponseDispatcher with this listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.booking.model.BookingListMetaData;

public final class BookingMetaDataListener implements ResponseListener<BookingListMetaData> {
  /**
   * Supplied by BookingDataInteractor; resumed from either onErrorResponse or onResponse.
   */
  public final Continuation2<Resource<BookingListMetaData>> continuation;

  public BookingMetaDataListener(Continuation2<? super Resource<BookingListMetaData>> continuation) {
    // The double cast drops the wildcard so that resumeWith can take a Resource of exactly
    // BookingListMetaData.
    this.continuation = (Continuation2<Resource<BookingListMetaData>>) (Continuation2) continuation;
  }

  @Override
  public void onDataParsed(RequestInfo requestInfo, String key, Object data) {
    ResponseDispatcher.deliverEvent(this, requestInfo, key, data);
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // A null error throws here, before the continuation is touched.
    Intrinsics.checkNotNullParameter(error, "error");
    ServerErrorModel error2 = ErrorLogger.toServerError(error);
    Continuation2<Resource<BookingListMetaData>> continuation = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    continuation.resumeWith(CallResult.of(Resource.Companion.error(error2)));
  }

  @Override
  public void onRequestStarted(RequestInfo requestInfo) {
    ResponseDispatcher.deliverEmpty(this, requestInfo);
  }

  @Override
  public void onResponse(BookingListMetaData bookingListMetaData) {
    // A null response throws here instead of resuming with an error.
    Intrinsics.checkNotNullParameter(bookingListMetaData, "response");
    Continuation2<Resource<BookingListMetaData>> continuation = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    continuation.resumeWith(CallResult.of(Resource.Companion.success(bookingListMetaData)));
  }

  @Override
  public void onResponse(RequestInfo requestInfo, Object response) {
    ResponseDispatcher.deliverResponse(this, requestInfo, response);
  }
}
