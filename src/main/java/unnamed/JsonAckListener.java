/*
 * Acknowledges a JSON request. Any reply resumes the continuation with success(Unit), and its body
 * is discarded. A Volley failure resumes it with the model that ErrorLogger.fromVolleyError
 * builds.
 */
package unnamed;


import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class JsonAckListener implements ResponseListener {
    public final Continuation2<Resource<kotlin.Unit>> callback;

    public JsonAckListener(Continuation2<? super Resource<kotlin.Unit>> continuation) {
        this.callback = (Continuation2<Resource<kotlin.Unit>>) (Continuation2) continuation;
    }

    /**
     * This behaves like the interactor's nested EmptyResponseListener, but takes an org.json
     * JSONObject instead of a Gson JsonObject.
     */
    public void onResponse(JSONObject response) {
        Continuation2<Resource<kotlin.Unit>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.success(kotlin.Unit.INSTANCE)));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Continuation2<Resource<kotlin.Unit>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.fromVolleyError(error))));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and still counts as acknowledged. A reply of any other type
        // throws ClassCastException.
        onResponse((JSONObject) response);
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
