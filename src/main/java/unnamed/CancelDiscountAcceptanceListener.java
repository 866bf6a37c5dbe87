/*
 * Resumes the continuation of a cancel-discount acceptance call. Any non-null reply is a success
 * that carries the reply unchanged. A null reply gives the no-data error, and a Volley failure
 * gives the model that ErrorLogger.fromVolleyError builds.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.booking.model.CancelDiscountAcceptanceData;

public final class CancelDiscountAcceptanceListener implements ResponseListener {
    public final Continuation2<Resource<CancelDiscountAcceptanceData>> callback;

    public CancelDiscountAcceptanceListener(Continuation2<? super Resource<CancelDiscountAcceptanceData>> continuation) {
        this.callback = (Continuation2<Resource<CancelDiscountAcceptanceData>>) (Continuation2) continuation;
    }

    public void onResponse(CancelDiscountAcceptanceData cancelDiscountAcceptanceData) {
        // The parameter itself serves as the flag. It is null only when no success was sent, so
        // the second check runs the error branch for null replies alone.
        if (cancelDiscountAcceptanceData == null) {
            cancelDiscountAcceptanceData = null;
        } else {
            Continuation2<Resource<CancelDiscountAcceptanceData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.success(cancelDiscountAcceptanceData)));
        }
        if (cancelDiscountAcceptanceData == null) {
            Continuation2<Resource<CancelDiscountAcceptanceData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // Only a null reply gets here; the reply's contents are never inspected.
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Continuation2<Resource<CancelDiscountAcceptanceData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.fromVolleyError(error))));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and ends in the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((CancelDiscountAcceptanceData) response);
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
