/*
 * Resumes the continuation of an offer request. Any non-null OfferData is a success, a null reply
 * gives the no-data error, and a Volley failure gives ErrorLogger's model. The null check on the
 * parameter decides which of the two resumes runs, so only one of them fires for each reply.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;

public final class OfferListener implements ResponseListener {
    public final Continuation2<Resource<OfferData>> callback;

    public OfferListener(Continuation2<? super Resource<OfferData>> continuation) {
        this.callback = (Continuation2<Resource<OfferData>>) (Continuation2) continuation;
    }

    public void onResponse(OfferData offerData) {
        // Null remains null, so the second check below runs only when no success has been sent.
        if (offerData == null) {
            offerData = null;
        } else {
            Continuation2<Resource<OfferData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // The offer is passed through without any check of its fields.
            continuation.resumeWith(CallResult.of(Resource.Companion.success(offerData)));
        }
        if (offerData == null) {
            Continuation2<Resource<OfferData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Continuation2<Resource<OfferData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.fromVolleyError(error))));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and ends in the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((OfferData) response);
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
