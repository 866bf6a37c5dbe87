/*
 * Listener used for event-tracking requests. It ignores successful JsonObject responses and checks
 * only that an error is non-null. The request-lifecycle callbacks are forwarded to
 * ResponseDispatcher with itself as the source.
 */
package unnamed;

import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;

public final class EventResponseListener implements ResponseListener {
    @Override
    public void onResponse(Object response) {
        // The cast fails for any response that is not a JsonObject.
        onResponse((JsonObject) response);
    }

    public void onResponse(JsonObject response) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error makes this check throw; any other error is dropped after the check.
        Intrinsics.checkNotNullParameter(error, "error");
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
