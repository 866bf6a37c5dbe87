/*
 * Turns a callback-based room-categories request into a suspending call. It wraps the caller's
 * continuation, starts a request whose listener resumes it, and returns either the immediate
 * result or the suspension marker.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.hotel_v2.model.RoomCategoriesPageResponse;

public final class RoomCategoriesInteractor extends RoomCategoriesDataSource implements RoomCategoriesFetcher {


    @Override
    public Object fetchRoomCategories(String hotelId, String source, boolean fetch,
            Continuation2<? super Resource<RoomCategoriesPageResponse>> continuation) {
        // Intercepting first makes the resume run on the caller's dispatcher.
        CancellableContinuation cc = new CancellableContinuation<>(IntrinsicsKt.intercepted(continuation));
        RequestBuilder requestBuilder2 = new RequestBuilder<>();
        // The source argument is sent as the request body.
        this.startRequest(requestBuilder2.responseClass(RoomCategoriesPageResponse.class).url(ApiQueryBuilder.ratePlanQuery(hotelId, fetch))
                .headers(RequestHeaders.getApiKeyHeaders())
                .body(source).listener(new RoomCategoriesListener(cc)).tag(this.getRequestTag()).build());
        Object result = cc.getResult();
        // When suspended, the caller is resumed later by RoomCategoriesListener.
        if (result == CoroutineUtils.getCoroutineSuspended()) {
            ContinuationCancelHelper.cancelIfNeeded(continuation);
        }
        return result;
    }
}
