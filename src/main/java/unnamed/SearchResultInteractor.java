/*
 * Turns a callback-based search request into a suspending call. The completion is wrapped in a
 * cancellable continuation, and a SearchResultListener that resumes it is attached to a request.
 * The request carries the filter store as JSON to the given endpoint. The method returns either
 * the finished Resource or the coroutine-suspended marker.
 */
package unnamed;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.search_v2.domain.models.FilterStore;
import com.lormevan.consumer.search_v2.network.model.SearchResultResponse;

public final class SearchResultInteractor extends Interactor {

    public static final SearchResultInteractor instance = new SearchResultInteractor();

    public final Object fetchSearchResults(String endPoint, FilterStore filterStore, Continuation2<? super Resource<SearchResultResponse>> completion) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(ContinuationIntrinsics.intercepted(completion));
        ResponseListener listener = new SearchResultListener(cancellableContinuation);
        RequestInfo request = new RequestBuilder2()
                .setResponseType(SearchResultResponse.class)
                .setEndpoint(endPoint)
                .setBody(filterStore.toJson())
                .setListener(listener)
                .build();
        // The request is started through the shared singleton instance, not through the receiver.
        instance.startRequest(request);
        // Holds the result when the listener has already resumed the continuation; otherwise it
        // holds the suspended marker, and the caller waits for the resume.
        Object it = cancellableContinuation.getResult();
        if (it == CoroutineUtils.getCoroutineSuspended()) {
            ContinuationCancelHelper.cancel(completion);
        }
        return it;
    }
}
