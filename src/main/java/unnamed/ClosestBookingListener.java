/*
 * Finishes the suspended closest-booking fetch. The typed response and error callbacks each resume
 * the stored continuation with a Resource2 success or error. The started, parsed and request-aware
 * response callbacks go through ResponseDispatcher. The untyped onResponse casts its argument to
 * BookingListResponse and defers to the typed overload, so each outcome resumes the continuation
 * through one of those two paths.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingListResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;

public final class ClosestBookingListener implements ResponseListener {
    public final Continuation<Resource2<Booking>> continuation;
    public final ClosestBookingInteractor interactor;

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        ResponseDispatcher.onRequestStarted(this, requestInfo);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawResponse, Object data) {
        ResponseDispatcher.onDataParsed(this, requestInfo, rawResponse, data);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.onResponse(this, requestInfo, response);
    }

    public ClosestBookingListener(Continuation<? super Resource2<Booking>> continuation, ClosestBookingInteractor closestBookingInteractor) {
        // The unchecked cast narrows the wildcard type, so resumeWith can take a
        // Resource2<Booking>.
        this.continuation = (Continuation<Resource2<Booking>>) (Continuation) continuation;
        this.interactor = closestBookingInteractor;
    }

    public void onResponse(BookingListResponse bookingListResponse) {
        // Only the first booking is checked. The short-circuiting chain reaches get(0) only after
        // the index check passes. The result is an error when the response is null, the list has
        // no index 0, that entry is null, or its status is not 1, 0 or 12.
        if (bookingListResponse == null || !AppUtils2.isValidIndex(bookingListResponse.bookings, 0) || bookingListResponse.bookings.get(0) == null || !ClosestBookingInteractor.checkActiveBooking$isActiveStatus(this.interactor, bookingListResponse.bookings.get(0))) {
            Continuation<Resource2<Booking>> continuation = this.continuation;
            Resource2.Companion companion = Resource2.Companion;
            // None of these cases carries a server error, so a generic unknown error model is
            // reported.
            ServerErrorModel unknownError = ErrorLogger.unknownError();
            continuation.resumeWith(ResultWrapper.wrap(companion.error(unknownError)));
            return;
        }
        Continuation<Resource2<Booking>> continuation = this.continuation;
        Resource2.Companion companion = Resource2.Companion;
        Booking booking = bookingListResponse.bookings.get(0);
        continuation.resumeWith(ResultWrapper.wrap(companion.success(booking)));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Continuation<Resource2<Booking>> continuation = this.continuation;
        Resource2.Companion companion = Resource2.Companion;
        // The network failure is converted to a ServerErrorModel, so callers receive the same
        // error type as in the empty-response case.
        ServerErrorModel error = ErrorLogger.fromVolleyError(volleyError);
        continuation.resumeWith(ResultWrapper.wrap(companion.error(error)));
    }

    @Override
    public void onResponse(Object response) {
        // Any other response type makes this cast throw a ClassCastException.
        onResponse((BookingListResponse) response);
    }
}
