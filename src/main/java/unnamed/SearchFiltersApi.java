package unnamed;

import com.android.volley.VolleyError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.search_v2.domain.models.FilterStore;
import com.lormevan.consumer.search_v2.network.model.SearchFiltersResponse;

/**
 * Fetches the filter widgets of a search listing as a suspending call: the applied filters go in
 * the body, the answer comes back as a Resource.
 */
public final class SearchFiltersApi extends Interactor {

    public static final SearchFiltersApi INSTANCE = new SearchFiltersApi();

    public Object getSearchFilters(String url, FilterStore filters, Continuation<? super Resource<SearchFiltersResponse>> completion) {
        final SafeContinuation continuation = new SafeContinuation(ContinuationIntrinsics.intercepted(completion));
        startRequest(new RequestBuilder2<SearchFiltersResponse>()
                .setResponseClass(SearchFiltersResponse.class)
                .setUrl(url)
                .setBody(filters.toJson())
                .setListener(new ResponseListener<SearchFiltersResponse>() {
                    @Override
                    public void onResponse(SearchFiltersResponse response) {
                        if (isDead()) {
                            return;
                        }
                        continuation.resumeWith(CallResult.wrap(response != null
                                ? new Resource.Success<>(response, false)
                                : new Resource.Error(ErrorMessages.getDefaultErrorMessage(), null)));
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (isDead()) {
                            return;
                        }
                        continuation.resumeWith(CallResult.wrap(new Resource.Error(ErrorMessages.getErrorMessage(volleyError), null)));
                    }

                    @Override
                    public void onDataParsed(RequestInfo request, String response, Object data) {
                        ResponseDispatcher.onDataParsed(this, request, response, data);
                    }

                    @Override
                    public void onRequestStarted(RequestInfo request) {
                        ResponseDispatcher.onRequestStarted(this, request);
                    }

                    @Override
                    public void onResponse(RequestInfo request, Object data) {
                        ResponseDispatcher.onResponse(this, request, data);
                    }
                })
                .build());
        Object result = continuation.getOrThrow();
        if (result == CoroutineUtils.getCoroutineSuspended()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }
}
