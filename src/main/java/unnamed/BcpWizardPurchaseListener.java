/*
 * Resumes the continuation of a wizard-purchase request. Whatever the parser produced is wrapped
 * as a success with no content check. A Volley failure instead resumes it with the model that
 * ErrorLogger.fromVolleyError builds.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizardPurchaseData;

public final class BcpWizardPurchaseListener implements ResponseListener {
    public final Continuation2<Resource<BcpWizardPurchaseData>> callback;

    public BcpWizardPurchaseListener(Continuation2<? super Resource<BcpWizardPurchaseData>> continuation) {
        this.callback = (Continuation2<Resource<BcpWizardPurchaseData>>) (Continuation2) continuation;
    }

    /**
     * A null reply is still reported as a success carrying null. This path never produces the
     * no-data error.
     */
    public void onResponse(BcpWizardPurchaseData bcpWizardPurchaseData) {
        Continuation2<Resource<BcpWizardPurchaseData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.success(bcpWizardPurchaseData)));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The failure is converted to a Resource error rather than rethrown.
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<BcpWizardPurchaseData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and is delivered as a success. A reply of any other type
        // throws ClassCastException.
        onResponse((BcpWizardPurchaseData) response);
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
        // Forwards the request-aware response event to ResponseDispatcher.
        ResponseDispatcher.onResponse(this, requestInfo, response);
    }
}
