/*
 * Adapts network callbacks into a coroutine result. A parsed card-details response resumes the
 * stored continuation with success or error, and a network failure resumes it with an error built
 * from that failure.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.payament.model.CardBinDetails;

public final class CardBinListener implements ResponseListener {
    public final Continuation<Resource2<CardBinDetails>> continuation;

    public CardBinListener(Continuation<? super Resource2<CardBinDetails>> continuation) {
        this.continuation = (Continuation<Resource2<CardBinDetails>>) (Continuation) continuation;
    }

    public void onResponse(CardBinDetails cardBinDetails) {
        // A null body or an empty type counts as a failed lookup, so the caller gets the default
        // error instead of success.
        if (cardBinDetails == null || StringUtils4.isEmpty(cardBinDetails.getType())) {
            Continuation<Resource2<CardBinDetails>> continuation2 = this.continuation;
            continuation2.resumeWith(Resource2.Companion.error(ErrorLogger.defaultError()));
            return;
        }
        Continuation<Resource2<CardBinDetails>> continuation22 = this.continuation;
        continuation22.resumeWith(Resource2.Companion.success(cardBinDetails));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Fails fast on a null error before resuming the caller.
        Intrinsics.checkNotNullParameter(error, "error");
        Continuation<Resource2<CardBinDetails>> continuation2 = this.continuation;
        continuation2.resumeWith(Resource2.Companion.error(ErrorLogger.fromVolleyError(error)));
    }

    @Override
    public void onResponse(Object response) {
        // Casts the untyped response to card details; a response of any other type throws a
        // ClassCastException here.
        onResponse((CardBinDetails) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object response) {
        // These three request-event callbacks are handed to the shared dispatcher rather than
        // handled in this class.
        ResponseDispatcher.deliverEvent(this, requestInfo, rawData, response);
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
