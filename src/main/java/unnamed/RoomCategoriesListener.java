/*
 * Resumes a waiting coroutine with the outcome of the room-categories request. It resumes with a
 * success Resource when the response has a non-empty MRC list, and with an error Resource
 * otherwise or when the request fails. The untyped callbacks either cast to the typed handler or
 * hand off to ResponseDispatcher.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig;
import com.lormevan.consumer.hotel_v2.model.MrcData;
import com.lormevan.consumer.hotel_v2.model.RoomCategoriesPageResponse;

import java.util.Collection;

public final class RoomCategoriesListener implements ResponseListener {
    public final Continuation2<Resource<RoomCategoriesPageResponse>> continuation;

    public RoomCategoriesListener(Continuation2<? super Resource<RoomCategoriesPageResponse>> continuation) {
        super();
        // Unchecked cast; this listener only ever resumes with Resource values.
        this.continuation = (Continuation2<Resource<RoomCategoriesPageResponse>>) (Continuation2) continuation;
    }

    /**
     * A null at any step from the response down to the MRC list counts the same as an empty list
     * and resumes with the unknown error. A response is a success only when it carries at least
     * one MRC entry.
     */
    public void onResponse(RoomCategoriesPageResponse response) {
        Collection mrcList = null;
        if (response != null) {
            HotelMrcConfig config = response.getData();
            if (config != null) {
                MrcData data = config.getData();
                if (data != null) {
                    mrcList = data.getMrcList();
                }
            }
        }
        boolean isNullOrEmpty = mrcList == null || mrcList.isEmpty();
        if (isNullOrEmpty) {
            Continuation2 continuation = this.continuation;
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorMapper.unknownError())));
        } else {
            Continuation2 continuation = this.continuation;
            Resource success = Resource.Companion.success(response);
            continuation.resumeWith(CallResult.of(success));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The Volley error is converted to a ServerErrorModel before resuming.
        ServerErrorModel serverError = ErrorMapper.toServerError(error);
        Continuation2 continuation = this.continuation;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(serverError)));
    }

    @Override
    public void onResponse(Object response) {
        // Throws ClassCastException if the response is not a RoomCategoriesPageResponse; null
        // passes through to the null handling above.
        this.onResponse((RoomCategoriesPageResponse) response);
    }


    /**
     * This callback and the two below pass this listener and their arguments on to
     * ResponseDispatcher.
     */
    @Override
    public void onDataParsed(RequestInfo info, String source, Object response) {
        ResponseDispatcher.deliverEvent(this, info, source, response);
    }


    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        ResponseDispatcher.deliverEmpty(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo info, Object response) {
        ResponseDispatcher.deliverResponse(this, info, response);
    }
}
