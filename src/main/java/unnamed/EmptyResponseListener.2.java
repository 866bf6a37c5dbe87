package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;

/**
 * Ignores the parsed body and reports success with Unit for any non-error reply, including a null
 * body.
 */
public final class EmptyResponseListener implements ResponseListener {
    public final Continuation2<Resource<UnitValue>> callback;

    public EmptyResponseListener(Continuation2<? super Resource<UnitValue>> continuation) {
        this.callback = (Continuation2<Resource<UnitValue>>) (Continuation2) continuation;
    }

    public void onResponse(JsonObject2 jsonObject) {
        Continuation2<Resource<UnitValue>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.success(UnitValue.INSTANCE)));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only network or HTTP failures reach here; they become an error Resource.
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<UnitValue>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        onResponse((JsonObject2) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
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
