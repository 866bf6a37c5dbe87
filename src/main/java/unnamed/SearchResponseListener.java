/*
 * Bridges a callback-style network request to a Kotlin coroutine by resuming the stored
 * Continuation with a Resource. A SearchResultResponse with result data resumes with Success. A
 * null response or null data resumes with an Error carrying the default message. A VolleyError
 * resumes with an Error built from that error. The generic callbacks are handed to
 * ResponseDispatcher.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.search_v2.network.model.SearchResultResponse;

public final class SearchResponseListener implements ResponseListener<SearchResultResponse> {
    /**
     * Each outcome method resumes it once; resuming a SafeContinuation a second time throws
     * IllegalStateException.
     */
    public final Continuation<Resource<SearchResultResponse>> continuation;

    public SearchResponseListener(Continuation<? super Resource<SearchResultResponse>> continuation) {
        // The unchecked cast drops the wildcard so resumeWith can take a Resource of
        // SearchResultResponse.
        this.continuation = (Continuation<Resource<SearchResultResponse>>) continuation;
    }

    @Override
    public void onDataParsed(RequestInfo request, String rawResponse, Object parsedData) {
        ResponseDispatcher.deliverEvent(this, request, rawResponse, parsedData);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "error");
        Continuation<Resource<SearchResultResponse>> continuation = this.continuation;
        CallResult.Companion companion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(new Resource.Error(ErrorMessages.getErrorMessage(volleyError), null)));
    }

    @Override
    public void onRequestStarted(RequestInfo request) {
        ResponseDispatcher.deliverEmpty(this, request);
    }

    @Override
    public void onResponse(RequestInfo request, Object response) {
        ResponseDispatcher.deliverResponse(this, request, response);
    }

    public void onResponse(SearchResultResponse searchResultResponse) {
        Object handled;
        // handled stays null for a missing response or missing data, which selects the error
        // branch below. For example, a response whose getResultData() is null resumes with the
        // default error.
        if (searchResultResponse == null || searchResultResponse.getResultData() == null) {
            handled = null;
        } else {
            Continuation<Resource<SearchResultResponse>> continuation = this.continuation;
            CallResult.Companion companion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(new Resource.Success(searchResultResponse, false, 2, null)));
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            Continuation<Resource<SearchResultResponse>> continuation = this.continuation;
            CallResult.Companion companion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(new Resource.Error(ErrorMessages.getDefaultErrorMessage(), null)));
        }
    }
}
