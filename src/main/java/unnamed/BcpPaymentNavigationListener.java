/*
 * Resumes the continuation of a payment-navigation request, once for each callback. A reply is a
 * success only if it carries booking data, and then the caller receives the whole
 * BcpPaymentNavigationData. A null reply or missing booking yields the no-data error. A Volley
 * failure yields the model that ErrorLogger.fromVolleyError builds.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;

public final class BcpPaymentNavigationListener implements ResponseListener {
    public final Continuation2<Resource<BcpPaymentNavigationData>> callback;

    public BcpPaymentNavigationListener(Continuation2<? super Resource<BcpPaymentNavigationData>> continuation) {
        this.callback = (Continuation2<Resource<BcpPaymentNavigationData>>) (Continuation2) continuation;
    }

    public void onResponse(BcpPaymentNavigationData response) {
        // Holds the booking only after a success was sent. If it stays null, control goes to the
        // no-data branch below.
        Booking booking = null;
        if (response != null) {
            Booking bookingData = response.getBookingData();
            if (bookingData != null) {
                Continuation2<Resource<BcpPaymentNavigationData>> continuation = this.callback;
                CallResult.Companion resultCompanion = CallResult.Companion;
                // The success carries the response object, not the booking that was used to
                // validate it.
                continuation.resumeWith(CallResult.of(Resource.Companion.success(response)));
                booking = bookingData;
            }
        }
        if (booking == null) {
            Continuation2<Resource<BcpPaymentNavigationData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The failure is wrapped as a Resource error and not rethrown, so the caller handles both
        // outcomes the same way.
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<BcpPaymentNavigationData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and reaches the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((BcpPaymentNavigationData) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        ResponseDispatcher.onDataParsed(this, requestInfo, rawData, data);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        // Forwards the request-start event to ResponseDispatcher.
        ResponseDispatcher.onRequestStarted(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.onResponse(this, requestInfo, response);
    }
}
