/*
 * Fetches one page of review gallery images over the network and exposes the fetch as a suspending
 * call written in continuation-passing form. getData wraps the caller's intercepted continuation
 * in a SafeContinuation and starts a request for the given page and count. It returns the result
 * if the listener has already resumed, or the suspended marker otherwise. The listener resumes the
 * coroutine with a Resource.Success holding the parsed response or a Resource.Error carrying a
 * message.
 */
package com.lormevan.consumer.hotel_v2.model.datasource;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.hotel_v2.model.ReviewImageGalleryResponse;

import unnamed.ApiQueryBuilder;
import unnamed.Resource;
import kotlin.coroutines.Continuation;
import unnamed.ContinuationCancelHelper;
import unnamed.ContinuationIntrinsics;
import unnamed.CoroutineUtils;
import unnamed.ErrorMessages;
import unnamed.ResponseDispatcher;
import unnamed.RequestBuilder;
import unnamed.RequestInfo;
import unnamed.ResponseListener;
import unnamed.ResultWrapper;
import kotlin.coroutines.SafeContinuation;

public final class ReviewImageGalleryDataSourceImp extends Interactor implements ReviewImageGalleryDataSource {
    @Override
    public Object getData(int page, int count,
                          Continuation<? super Resource<ReviewImageGalleryResponse>> continuation) {

        // SafeContinuation allows the resume to happen before or after getOrThrow, and it throws
        // if resumed a second time.
        SafeContinuation safeContinuation = new SafeContinuation<>(ContinuationIntrinsics.intercepted(continuation));
        Continuation resultContinuation = safeContinuation;
        startRequest(new RequestBuilder<ReviewImageGalleryResponse>()
                .setResponseClass(ReviewImageGalleryResponse.class).setUrl(ApiQueryBuilder.hotelsGalleryReviewImagesQuery(page, count))
                .setListener(new ResponseListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // When the interactor reports itself dead, the callback returns without
                        // resuming, so this request never resumes the waiting caller.
                        if (ReviewImageGalleryDataSourceImp.this.isDead()) {
                            return;
                        }
                        resultContinuation.resumeWith(ResultWrapper.wrap(new Resource.Error(ErrorMessages.getErrorMessage(error), null)));
                    }

                    @Override
                    public void onResponse(Object o) {
                        // Bridges the untyped callback to the typed overload below by casting the
                        // parsed object to ReviewImageGalleryResponse.
                        this.onResponse((ReviewImageGalleryResponse) o);
                    }

                    public void onResponse(ReviewImageGalleryResponse response) {
                        if (ReviewImageGalleryDataSourceImp.this.isDead()) {
                            return;
                        }
                        // A null body counts as a failure and carries the default error message,
                        // since there is no VolleyError to describe.
                        if (response != null) {
                            resultContinuation.resumeWith(ResultWrapper.wrap(new Resource.Success<>(response, false, 2, null)));
                        } else {
                            resultContinuation.resumeWith(ResultWrapper.wrap(new Resource.Error(ErrorMessages.getDefaultErrorMessage(), null)));
                        }
                    }

                    @Override
                    public void onDataParsed(RequestInfo request, String text, Object data) {
                        ResponseDispatcher.onDataParsed(this, request, text, data);
                    }

                    @Override
                    public void onRequestStarted(RequestInfo request) {
                        ResponseDispatcher.onRequestStarted(this, request);
                    }

                    @Override
                    public void onResponse(RequestInfo request, Object data) {
                        ResponseDispatcher.onResponse(this, request, data);
                    }
                }).build());

        // getOrThrow yields the result if the listener already resumed; otherwise it yields the
        // suspended marker, which tells the caller to wait for resumeWith.
        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineUtils.getCoroutineSuspended()) {
            ContinuationCancelHelper.probeCoroutineSuspended(continuation);
        }


    return result;
    }
}
