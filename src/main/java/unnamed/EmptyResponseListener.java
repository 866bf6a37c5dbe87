/*
 * Response listener that discards results: JsonObject responses and errors are ignored. The
 * request-lifecycle callbacks are forwarded to ResponseDispatcher with this listener as the
 * source.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.android.volley.VolleyError;

public final class EmptyResponseListener implements ResponseListener {
    @Override
    public void onResponse(Object response) {
        // The generic callback casts to JsonObject. Any other response type throws
        // ClassCastException here.
        onResponse((JsonObject) response);
    }

    /**
     * Has an empty body, so a successful response has no effect.
     */
    public void onResponse(JsonObject response) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onDataParsed(RequestInfo request, String rawResponse, Object parsedData) {
        ResponseDispatcher.onDataParsed(this, request, rawResponse, parsedData);
    }

    @Override
    public void onRequestStarted(RequestInfo request) {
        ResponseDispatcher.onRequestStarted(this, request);
    }

    @Override
    public void onResponse(RequestInfo request, Object response) {
        ResponseDispatcher.onResponse(this, request, response);
    }
}
