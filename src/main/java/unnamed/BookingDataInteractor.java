/*
 * Turns callback-based network requests for bookings into suspending calls. Each method wraps the
 * caller's continuation in a CancellableContinuation, builds a request with RequestBuilder, and
 * attaches a listener that resumes that continuation with a Resource. It then starts the request
 * through the inherited startRequest. Finally it returns whatever getResult gives back. A caller
 * receives either a finished Resource or the coroutine-suspended marker.
 */
package unnamed;

import com.lormevan.consumer.api.model.SuccessResponseModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.booking.model.BookingListMetaData;
import com.lormevan.consumer.booking.model.api.BookingListWidgets;
import com.lormevan.consumer.booking.model.api.BookingListWidgetsData;
import com.lormevan.consumer.booking.model.api.BookingRequestParams;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BookingDataInteractor extends Interactor implements BookingListDataSource {
  /**
   * Sends an update query for the booking with a cancellation payload. The Boolean result comes
   * from FlagResponseListener, which reports true for any parsed JSONObject and ignores the body.
   */
  @Override
  public final Object requestJsonFlag(String bookingId, Continuation<? super Resource<Boolean>> continuation) {
    CancellableContinuation cancellableContinuation = new CancellableContinuation(IntrinsicsKt.intercepted(continuation));
    startRequest(new RequestBuilder().updateResponseClass(JSONObject.class).query(ApiQueryBuilder.updateBookingQuery(bookingId)).payload(BookingUtils.buildNestedCancellationPayload(7)).requestTag(getRequestTag()).listener(new FlagResponseListener(cancellableContinuation)).build());
    // If the listener has already resumed, getResult can hold the value itself. Otherwise it holds
    // the suspended marker checked below.
    Object result = cancellableContinuation.getResult();
    // Only in the suspended case is cancelIfNeeded run on the caller's original continuation. A
    // result that is already available is returned directly.
    if (result == CoroutineUtils.getCoroutineSuspended()) {
      ContinuationCancelHelper.cancelIfNeeded(continuation);
    }
    return result;
  }

  @Override
  public final Object fetchSuccessById(int bookingId, Continuation<? super Resource<SuccessResponseModel>> continuation) {
    CancellableContinuation cancellableContinuation = new CancellableContinuation(IntrinsicsKt.intercepted(continuation));
    // This delete-history request sets no requestTag, unlike the other three methods here.
    startRequest(new RequestBuilder().deleteResponseClass(SuccessResponseModel.class).query(ApiQueryBuilder.bookingDeleteHistoryQuery(bookingId)).listener(new SuccessResponseListener(cancellableContinuation)).build());
    Object result = cancellableContinuation.getResult();
    if (result == CoroutineUtils.getCoroutineSuspended()) {
      ContinuationCancelHelper.cancelIfNeeded(continuation);
    }
    return result;
  }

  @Override
  public final Object fetchBookingMetaData(boolean isCorporate, Continuation<? super Resource<? extends BookingListMetaData>> continuation) {
    CancellableContinuation cancellableContinuation = new CancellableContinuation(IntrinsicsKt.intercepted(continuation));
    // The flag picks one of two role strings, and that string is sent as the only element of the
    // array given to the metadata query.
    startRequest(new RequestBuilder().responseClass(BookingListMetaData.class).query(ApiQueryBuilder.bookingMetadataQuery(new String[]{isCorporate ? "CorporateGuest" : "Consumer_Guest"})).requestTag(getRequestTag()).listener(new BookingMetaDataListener(cancellableContinuation)).build());
    Object result = cancellableContinuation.getResult();
    if (result == CoroutineUtils.getCoroutineSuspended()) {
      ContinuationCancelHelper.cancelIfNeeded(continuation);
    }
    return result;
  }

  @Override
  public final Object fetchBookingWidgets(BookingRequestParams bookingRequestParams, Continuation<? super Resource<BookingListWidgets>> continuation) {
    CancellableContinuation cancellableContinuation = new CancellableContinuation(IntrinsicsKt.intercepted(continuation));
    // The query is built before the null check below, so bookingsByStatusFromParams also receives
    // a null params object.
    String bookingsByStatusFromParams = ApiQueryBuilder.bookingsByStatusFromParams(bookingRequestParams);
    // The response is parsed as the BookingListWidgetsData wrapper. BookingWidgetsListener unwraps
    // it to BookingListWidgets, and the tag is null when params is null.
    startRequest(new RequestBuilder().responseClass(BookingListWidgetsData.class).query(bookingsByStatusFromParams).requestTag(bookingRequestParams == null ? null : bookingRequestParams.getRequestTag()).listener(new BookingWidgetsListener(cancellableContinuation)).build());
    Object result = cancellableContinuation.getResult();
    if (result == CoroutineUtils.getCoroutineSuspended()) {
      ContinuationCancelHelper.cancelIfNeeded(continuation);
    }
    return result;
  }
}
