/*
 * Implements two suspending fetches by bridging callback-based network requests into Kotlin
 * continuations. Each method wraps the caller's continuation in a SafeContinuation and starts a
 * request built from the response class, the URL and a listener. It then returns either the value
 * already delivered or the suspended marker. The listener resumes the continuation once with a
 * Resource.Success or a Resource.Error, unless the interactor reports itself dead, in which case
 * the result is dropped. The three other listener callbacks are passed to ResponseDispatcher
 * unchanged.
 */
package unnamed;

import com.android.volley.VolleyError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1Response;

public final class SearchInteractor extends Interactor implements SearchPage1Api {

    @Override
    public Object fetchHomePageItem(String url, Continuation<? super Resource<? extends HomePageItem>> completion) {
        // intercepted() routes the resumption through the caller's dispatcher; SafeContinuation
        // allows only a single resume and lets getOrThrow tell a synchronous result from a pending
        // one.
        final SafeContinuation continuation = new SafeContinuation(ContinuationIntrinsics.intercepted(completion));
        startRequest(new RequestBuilder2<HomePageItem>()
                .setResponseClass(HomePageItem.class)
                .setUrl(url)
                .setListener(new ResponseListener<HomePageItem>() {
                    @Override
                    public void onResponse(HomePageItem item) {
                        // A dead interactor skips resuming, so the caller waiting on this request
                        // is never resumed by it.
                        if (SearchInteractor.this.isDead()) {
                            return;
                        }
                        CallResult.Companion companion = CallResult.COMPANION;
                        // Resumes the caller with a Resource.Success carrying the parsed item,
                        // wrapped as a successful call result.
                        continuation.resumeWith(CallResult.wrap(new Resource.Success<>(item, false)));
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (SearchInteractor.this.isDead()) {
                            return;
                        }
                        CallResult.Companion companion = CallResult.COMPANION;
                        // Network failures come back as a Resource.Error value whose message is
                        // derived from the VolleyError, not as a thrown exception.
                        continuation.resumeWith(CallResult.wrap(new Resource.Error(ErrorMessages.getErrorMessage(volleyError), null)));
                    }

                    @Override
                    public void onDataParsed(RequestInfo request, String response, Object data) {
                        // The remaining callbacks only forward to ResponseDispatcher, passing this
                        // listener along.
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
        // If the listener already resumed during startRequest, this is the Resource itself;
        // otherwise it is the suspended marker and the caller is resumed later.
        Object result = continuation.getOrThrow();
        if (result == CoroutineUtils.getCoroutineSuspended()) {
            // ContinuationCancelHelper.onSuspended receives the original completion only when the
            // call actually suspends.
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object fetchSearchPage1(String url, Continuation<? super Resource<SearchPage1Response>> completion) {
        // Same bridging as fetchHomePageItem, but a response body without data is treated as an
        // error.
        final SafeContinuation continuation = new SafeContinuation(ContinuationIntrinsics.intercepted(completion));
        startRequest(new RequestBuilder2<SearchPage1Response>()
                .setResponseClass(SearchPage1Response.class)
                .setUrl(url)
                .setListener(new ResponseListener<SearchPage1Response>() {
                    @Override
                    public void onResponse(SearchPage1Response searchPage1Response) {
                        if (SearchInteractor.this.isDead()) {
                            return;
                        }
                        kotlin.Unit action;
                        // A response counts as success only when both it and its data are
                        // non-null; action records whether that success branch ran.
                        if (searchPage1Response != null && searchPage1Response.getData() != null) {
                            CallResult.Companion companion = CallResult.COMPANION;
                            continuation.resumeWith(CallResult.wrap(new Resource.Success<SearchPage1Response>(searchPage1Response, false)));
                            action = kotlin.Unit.INSTANCE;
                        } else {
                            action = null;
                        }
                        // A null response or null data ends up here and resumes with the generic
                        // default error message, so a live interactor always resumes the caller.
                        if (action == null) {
                            CallResult.Companion companion = CallResult.COMPANION;
                            continuation.resumeWith(CallResult.wrap(new Resource.Error(ErrorMessages.getDefaultErrorMessage(), null)));

                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (SearchInteractor.this.isDead()) {
                            return;
                        }
                        CallResult.Companion companion = CallResult.COMPANION;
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
        // Same handling of synchronous versus suspended results as in fetchHomePageItem.
        Object result = continuation.getOrThrow();
        if (result == CoroutineUtils.getCoroutineSuspended()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }
}
