/*
 * Adapts response callbacks for the booking widget list to a stored continuation. The parsed
 * wrapper BookingListWidgetsData is unwrapped, and only its inner data is passed on as success.
 * Server failures become Resource.error using ErrorLogger.toServerError. The RequestInfo-based
 * callbacks are forwarded to ResponseDispatcher with this listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.booking.model.api.BookingListWidgets;
import com.lormevan.consumer.booking.model.api.BookingListWidgetsData;

public final class BookingWidgetsListener implements ResponseListener<BookingListWidgetsData> {
  public final Continuation2<Resource<BookingListWidgets>> continuation;

  public BookingWidgetsListener(Continuation2<? super Resource<BookingListWidgets>> continuation) {
    // The double cast drops the wildcard so resumeWith accepts a Resource of exactly
    // BookingListWidgets.
    this.continuation = (Continuation2<Resource<BookingListWidgets>>) (Continuation2) continuation;
  }

  @Override
  public void onDataParsed(RequestInfo requestInfo, String key, Object data) {
    ResponseDispatcher.deliverEvent(this, requestInfo, key, data);
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // A null error throws before any resume.
    Intrinsics.checkNotNullParameter(error, "error");
    ServerErrorModel error2 = ErrorLogger.toServerError(error);
    Continuation2<Resource<BookingListWidgets>> continuation = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    continuation.resumeWith(CallResult.of(Resource.Companion.error(error2)));
  }

  @Override
  public void onRequestStarted(RequestInfo requestInfo) {
    ResponseDispatcher.deliverEmpty(this, requestInfo);
  }

  @Override
  public void onResponse(BookingListWidgetsData bookingListWidgetsData) {
    // There is no null check on the response itself. A null wrapper and a wrapper whose getData is
    // null both end up in this branch.
    if ((bookingListWidgetsData == null ? null : bookingListWidgetsData.getData()) == null) {
      Continuation2<Resource<BookingListWidgets>> continuation = this.continuation;
      CallResult.Companion companion = CallResult.Companion;
      // A missing payload is reported as an error built by ErrorLogger.unknownError rather than as
      // a success with null data.
      continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.unknownError())));
    } else {
      Continuation2<Resource<BookingListWidgets>> continuation2 = this.continuation;
      CallResult.Companion companion2 = CallResult.Companion;
      // getData is called a second time here; the check above found it non-null.
      continuation2.resumeWith(CallResult.of(Resource.Companion.success(bookingListWidgetsData.getData())));
    }
  }

  @Override
  public void onResponse(RequestInfo requestInfo, Object response) {
    ResponseDispatcher.deliverResponse(this, requestInfo, response);
  }
}
