/*
 * Resumes the continuation of a widgets request. The parsed BookingConfirmationWidgetsData wrapper
 * is unwrapped, and its BookingConfirmationWidgets goes to the caller only when both its header
 * widgets and its widget list are non-empty. Otherwise the no-data error is sent. A Volley failure
 * becomes the model that ErrorLogger.fromVolleyError builds.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgets;
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgetsData;

public final class BookingConfirmationWidgetsListener implements ResponseListener {
    public final Continuation2<Resource<BookingConfirmationWidgets>> callback;

    public BookingConfirmationWidgetsListener(Continuation2<? super Resource<BookingConfirmationWidgets>> continuation) {
        this.callback = (Continuation2<Resource<BookingConfirmationWidgets>>) (Continuation2) continuation;
    }

    public void onResponse(BookingConfirmationWidgetsData bookingConfirmationWidgetsResponse) {
        // The three checks short-circuit left to right, so getData's result is never dereferenced
        // when the reply or its data is null. For example, data with three header widgets but an
        // empty widget list fails the third check and yields the no-data error.
        if ((bookingConfirmationWidgetsResponse == null ? null : bookingConfirmationWidgetsResponse.getData()) != null
                && !AppUtils2.isNullOrEmptyCollection(bookingConfirmationWidgetsResponse.getData().getHeaderWidgets())
                && !AppUtils2.isNullOrEmptyCollection(bookingConfirmationWidgetsResponse.getData().getWidgetsList())) {
            Continuation2<Resource<BookingConfirmationWidgets>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // The success carries the inner data object, not the wrapper the parser produced.
            continuation.resumeWith(CallResult.of(Resource.Companion.success(bookingConfirmationWidgetsResponse.getData())));
        } else {
            Continuation2<Resource<BookingConfirmationWidgets>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // Reached for a null reply, null data, or a null or empty list in either position.
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<BookingConfirmationWidgets>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and ends in the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((BookingConfirmationWidgetsData) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        // Forwards the parse event to ResponseDispatcher with this listener.
        ResponseDispatcher.onDataParsed(this, requestInfo, rawData, data);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        ResponseDispatcher.onRequestStarted(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.onResponse(this, requestInfo, response);
    }
}
