/*
 * Resumes the continuation of a cancellation-logging call. Any parsed JSON reply becomes a success
 * carrying a new BcpCancelLoggerModel built from null and 0, and the reply's content is never
 * read. A Volley failure becomes the model from ErrorLogger.fromVolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel;

import org.json.JSONObject;

public final class CancelLoggerListener implements ResponseListener {
    public final Continuation2<Resource<BcpCancelLoggerModel>> callback;

    public CancelLoggerListener(Continuation2<? super Resource<BcpCancelLoggerModel>> continuation) {
        this.callback = (Continuation2<Resource<BcpCancelLoggerModel>>) (Continuation2) continuation;
    }

    public void onResponse(JSONObject response) {
        Continuation2<Resource<BcpCancelLoggerModel>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        // Every success delivers these same fixed values, so nothing the server returned reaches
        // the caller.
        continuation.resumeWith(CallResult.of(Resource.Companion.success(new BcpCancelLoggerModel(null, 0L))));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Continuation2<Resource<BcpCancelLoggerModel>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.fromVolleyError(error))));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and still yields the fixed success. A reply of any other
        // type throws ClassCastException.
        onResponse((JSONObject) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        // Forwards the parse event to ResponseDispatcher with this listener.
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
