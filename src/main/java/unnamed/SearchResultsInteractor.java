/*
 * Suspends a coroutine until a search request completes, yielding a Resource of
 * SearchResultResponse. fetchSearchResults wraps the caller's continuation in a SafeContinuation
 * and passes it to a SearchResponseListener. It then sends the FilterStore as JSON to the URL
 * through startRequest. Finally it returns either a result already delivered or the suspension
 * marker.
 */
package unnamed;

import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.search_v2.domain.models.FilterStore;
import com.lormevan.consumer.search_v2.network.model.SearchResultResponse;

public final class SearchResultsInteractor extends Interactor {
    public static final SearchResultsInteractor INSTANCE = new SearchResultsInteractor();

    public final Object fetchSearchResults(String url, FilterStore filterStore, Continuation<? super Resource<SearchResultResponse>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        SearchResponseListener listener = new SearchResponseListener(safeContinuation);
        RequestInfo<SearchResultResponse> request = new RequestBuilder<SearchResultResponse>().setResponseType(SearchResultResponse.class).setUrl(url).setBody(filterStore.toJson()).setListener(listener).build();
        SearchResultsInteractor searchResultsInteractor = INSTANCE;
        searchResultsInteractor.startRequest(request);
        // getOrThrow returns the value if the listener has already resumed. Otherwise it returns
        // COROUTINE_SUSPENDED, and the caller waits for resumeWith.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
