/*
 * Base class for objects that issue network requests and cancel them as a group. Each request
 * started through an instance has its tag recorded in a set. cancelRequestWithTag cancels one
 * recorded tag, and cancelRequests cancels all of them through the shared RequestQueue singleton.
 * stop marks the instance destroyed and then cancels every recorded tag, so isDead reports true
 * from then on.
 */
package com.lormevan.consumer.base;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.util.Set;

import unnamed.ApiCallback;
import unnamed.AppUtils2;
import androidx.collection.ArraySet;
import unnamed.BackgroundExecutor;
import unnamed.RequestInfo;
import unnamed.RequestQueue;
import unnamed.ResponseListener;

public abstract class Interactor {
    public boolean mDestroyed;

    public class NullResponseError extends VolleyError {
        public NullResponseError() {
            super("Response is null");
        }
    }

    /**
     * Holds the tags of requests started by this instance and is read and changed only inside
     * synchronized methods. The start methods record a tag through addRequestTag.
     */
    private final Set<String> requestTags = new ArraySet<>(1);

    public <T> void startHttpRequest(ApiCallback<T> apiCallback) {
        RequestQueue.getInstance().addHttpRequest(apiCallback);
        // The request is queued first and its tag is recorded afterwards; the tag is cast to
        // String.
        addRequestTag((String) apiCallback.getRequest().tag());
    }

    public <T> void startRequest(RequestInfo<T> mailRequest) {
        startApiRequest(mailRequest);
        addRequestTag((String) mailRequest.getTag());
    }

    @Deprecated
    public static <T> void startApiRequest(final RequestInfo<T> requestInfo) {
        if (requestInfo == null) {
            throw new IllegalArgumentException("api request can't be null");
        }

        // With no network, the error listener receives a NoConnectionError on a background thread,
        // and the request is never queued.
        if (!AppUtils2.isNetworkConnected()) {
            BackgroundExecutor.get().execute(() -> requestInfo.getErrorListener().onErrorResponse(new NoConnectionError()));
            return;
        }
        // A listener that is a ResponseListener is told the request started before it is handed to
        // the queue.
        if (requestInfo.getListener() instanceof ResponseListener) {
            ((ResponseListener) requestInfo.getListener()).onRequestStarted(requestInfo);
        }
        RequestQueue.getInstance().addRequest(requestInfo);
    }

    public synchronized void addRequestTag(String requestTag) {
        requestTags.add(requestTag);
    }


    public synchronized void cancelRequestWithTag(String requestTag) {
        // Only tags this instance recorded are cancelled; any other tag is ignored.
        if (requestTags.contains(requestTag)) {
            RequestQueue.getInstance().cancelByTag(requestTag);
            requestTags.remove(requestTag);
        }
    }

    public synchronized void cancelRequests() {

        RequestQueue requestQueue = RequestQueue.getInstance();
        for (String requestTag : requestTags) {
            requestQueue.cancelByTag(requestTag);
        }
        // Emptying the set means a later cancelRequests sends no repeat cancels for tags already
        // cancelled.
        requestTags.clear();
    }

    public String getRequestTag() {
        // Example: an instance of a class named HotelInteractor with hash code 1234 gives
        // "HotelInteractor1234".
        return getClass().getSimpleName() + hashCode();
    }

    public boolean isDead() {
        return mDestroyed;
    }

    public void stop() {
        // The flag is set before cancelling, so isDead is already true while the cancels run.
        mDestroyed = true;
        cancelRequests();
    }
}
