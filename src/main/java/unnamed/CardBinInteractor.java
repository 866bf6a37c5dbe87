/*
 * Turns a callback-based network request into a suspend call. It looks up card details for the
 * given string, and a listener resumes the caller with a success or error result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.payament.model.CardBinDetails;

public final class CardBinInteractor extends Interactor implements CardDataSource {
    @Override
    public Object fetchCardDetails(String str, Continuation<? super Resource2<CardBinDetails>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(ContinuationIntrinsics.intercepted(continuation));
        // Cancels any earlier request carrying the same tag before starting this one, which uses
        // that tag too.
        RequestQueue.getInstance().cancelRequests("rt_cdt");
        startRequest(new RequestBuilder2<>().setResponseClass(CardBinDetails.class).setUrl(ApiQueryBuilder.paymentCardDetailsQuery(str)).setListener(new CardBinListener(safeContinuation)).setTag("rt_cdt").build());
        // Yields the result if the listener already resumed; otherwise yields the suspended marker
        // and the caller waits for the listener.
        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineUtils.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
