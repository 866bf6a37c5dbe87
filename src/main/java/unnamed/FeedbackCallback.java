/*
 * Adapts the outcome of the feedback request to a PlaceSearchInteractor result listener. A
 * non-null response string triggers onFeedbackSent and its content is ignored. A Volley error is
 * converted and reported with code 7002. The untyped onResponse casts to String and delegates, and
 * the three lifecycle hooks pass through to ResponseDispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;

public final class FeedbackCallback implements ResponseListener {
    public final PlaceSearchInteractor.PlaceResultListener listener;

    public FeedbackCallback(PlaceSearchInteractor.PlaceResultListener listener) {
        this.listener = listener;
    }

    public void onResponse(String response) {
        // A null response fails this check with an exception before the listener is reached.
        Intrinsics.checkNotNullParameter(response, "response");
        listener.onFeedbackSent();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PlaceSearchInteractor.PlaceResultListener listener = this.listener;
        int errorCode = 7002;
        ServerErrorModel errorModel = ErrorLogger.toServerError(error);

        listener.onError(errorCode, errorModel);
    }

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String feedbackResponse, Object rawData) {
        ResponseDispatcher.deliverEvent(this, requestInfo, feedbackResponse, rawData);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        ResponseDispatcher.deliverEmpty(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.deliverResponse(this, requestInfo, response);
    }
}
