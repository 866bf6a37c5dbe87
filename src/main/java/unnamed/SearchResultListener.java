/*
 * Completes a waiting coroutine from network callbacks. A response carrying result data resumes it
 * with Resource.Success. A null response or missing result data resumes it with Resource.Error and
 * the default message. A network error resumes it with Resource.Error and a message taken from
 * that error. The request lifecycle callbacks are passed to ResponseDispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.search_v2.network.model.SearchResultResponse;

public final class SearchResultListener implements ResponseListener<SearchResultResponse> {

    public final Continuation2<Resource<SearchResultResponse>> continuation;

    public SearchResultListener(Continuation2<? super Resource<SearchResultResponse>> continuation) {
        // The unchecked cast drops the wildcard so that resumeWith can take a Resource of
        // SearchResultResponse.
        this.continuation = (Continuation2<Resource<SearchResultResponse>>) continuation;
    }

    @Override
    public void onResponse(SearchResultResponse response) {
        Continuation2<Resource<SearchResultResponse>> continuation = this.continuation;
        CallResult.Companion companion = CallResult.Companion;

        // A null response and a response without result data are both treated as failures.
        if (!(response == null || response.getResultData() == null)) {
            continuation.resumeWith(CallResult.of(new Resource.Success<>(response, false, 2, null)));
            return;
        }

        continuation.resumeWith(CallResult.of(new Resource.Error(ErrorMessages.getDefaultErrorMessage(), null)));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Throws if Volley passes a null error, before the continuation is touched.
        Intrinsics.checkNotNullParameter(error, "error");
        Continuation2<Resource<SearchResultResponse>> continuation = this.continuation;
        CallResult.Companion companion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(new Resource.Error(ErrorMessages.getErrorMessage(error), null)));
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawResponse, Object data) {
        // This callback and the two below add no handling here; they pass their arguments to
        // ResponseDispatcher.
        ResponseDispatcher.deliverEvent(this, requestInfo, rawResponse, data);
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
