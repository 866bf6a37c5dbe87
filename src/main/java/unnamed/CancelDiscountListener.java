/*
 * Resumes the continuation of a cancel-discount fetch. The data counts as a success only when it
 * has a CancelReason whose cancellation reason list is non-empty. Every other reply falls through
 * to the no-data error, and a Volley failure becomes ErrorLogger's model.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.booking.model.CancelDiscountData;
import com.lormevan.consumer.booking.model.CancelReason;

public final class CancelDiscountListener implements ResponseListener {
    public final Continuation2<Resource<CancelDiscountData>> callback;

    public CancelDiscountListener(Continuation2<? super Resource<CancelDiscountData>> continuation) {
        this.callback = (Continuation2<Resource<CancelDiscountData>>) (Continuation2) continuation;
    }

    public void onResponse(CancelDiscountData cancelDiscountData) {
        if (cancelDiscountData != null) {
            CancelReason cancelReason = cancelDiscountData.getCancelReason();
            // When the reason is missing, null is passed into the emptiness check, so a missing
            // reason, a null list and an empty list all fail alike. For example, a reason holding
            // zero entries leads to the no-data error.
            if (!AppUtils2.isNullOrEmptyCollection(cancelReason == null ? null : cancelReason.getCancellationReasonList())) {
                Continuation2<Resource<CancelDiscountData>> continuation = this.callback;
                CallResult.Companion resultCompanion = CallResult.Companion;
                continuation.resumeWith(CallResult.of(Resource.Companion.success(cancelDiscountData)));
                // Returning here is what stops the fall-through to the error resume below.
                return;
            }
        }
        Continuation2<Resource<CancelDiscountData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<CancelDiscountData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and falls through to the no-data error. A reply of any
        // other type throws ClassCastException.
        onResponse((CancelDiscountData) response);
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
