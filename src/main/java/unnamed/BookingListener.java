/*
 * Resumes the continuation of a booking fetch. A non-null Booking is passed on as a success. A
 * null reply becomes an error carrying a new default ServerErrorModel, and a Volley failure
 * becomes the model from ErrorLogger.fromVolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.ServerErrorModel;

public final class BookingListener implements ResponseListener {
    public final Continuation2<Resource<Booking>> callback;

    public BookingListener(Continuation2<? super Resource<Booking>> continuation) {
        this.callback = (Continuation2<Resource<Booking>>) (Continuation2) continuation;
    }

    public void onResponse(Booking booking) {
        // Unit marker set only on the success path, so exactly one of the two resumes runs for
        // each reply.
        kotlin.Unit handled;
        if (booking == null) {
            handled = null;
        } else {
            Continuation2<Resource<Booking>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.success(booking)));
            handled = kotlin.Unit.INSTANCE;
        }
        if (handled == null) {
            Continuation2<Resource<Booking>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // A default model is used here rather than the no-data error that several other
            // listeners here send for empty replies.
            continuation.resumeWith(CallResult.of(Resource.Companion.error(new ServerErrorModel())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Continuation2<Resource<Booking>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.fromVolleyError(error))));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and reaches the default-error branch. A reply of any other
        // type throws ClassCastException.
        onResponse((Booking) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        // Forwards the parse event to ResponseDispatcher.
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
