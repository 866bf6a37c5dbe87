/*
 * Resumes the continuation of a cancellation-reason options request. Any non-null reply becomes a
 * success, a null reply becomes the no-data error, and a Volley failure becomes the model that
 * ErrorLogger.fromVolleyError builds. Each callback resumes the continuation once.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.CancelReasonOptionsData;

public final class CancelReasonOptionsListener implements ResponseListener {
    public final Continuation2<Resource<CancelReasonOptionsData>> callback;

    public CancelReasonOptionsListener(Continuation2<? super Resource<CancelReasonOptionsData>> continuation) {
        this.callback = (Continuation2<Resource<CancelReasonOptionsData>>) (Continuation2) continuation;
    }

    public void onResponse(CancelReasonOptionsData cancelReasonsData) {
        // Only null is tested. The reply's contents are not inspected, so an options object with
        // nothing in it still counts as a success.
        if (cancelReasonsData != null) {
            Continuation2<Resource<CancelReasonOptionsData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.success(cancelReasonsData)));
        } else {
            Continuation2<Resource<CancelReasonOptionsData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The failure is converted to a Resource error and not rethrown.
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<CancelReasonOptionsData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and ends in the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((CancelReasonOptionsData) response);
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
