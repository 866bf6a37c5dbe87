/*
 * Sends the feedback requests for a booking, all tagged with the same per-instance tag. Submitting
 * feedback reports through a listener the caller supplies. Fetching pending feedback and uploading
 * a photo are written as coroutine suspend functions: each wraps the caller's continuation in a
 * SafeContinuation, starts the request with a listener that resumes it, and returns either the
 * finished result or the suspended marker. PendingFeedbackListener and UploadResultListener are
 * the listeners that complete those two calls.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import com.google.gson.JsonObject;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.BookingFeedback;
import com.lormevan.consumer.api.model.PendingFeedback;
import com.lormevan.consumer.api.model.UploadResultResponse;
import com.lormevan.consumer.base.Interactor;

import java.io.File;

import okhttp3.MediaType;

/**
 * Requests:
 * 1. getPendingFeedback() fetches the booking questionnaire.
 * 2. submitFeedback() posts the customer entered data.
 * 3. uploadFeedbackPhoto() uploads a file for the feedback.
 */
public final class FeedbackRequester extends Interactor {

    public FeedbackRequester() {
    }

    public final void submitFeedback(BookingFeedback feedback,
        ResponseListener<JsonObject> listener) {
        // A null feedback throws before any request is built. The listener is not checked and goes
        // to the builder as given.
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        RequestInfo r =
            new RequestBuilder2<JsonObject>().bodyResponseType(JsonObject.class)
                .url(ApiQueryBuilder.submitBookingFeedbackQuery())
                .body(feedback.toJson())
                .tag(getRequestTag())
                .listener(listener)
                .build();
        startRequest(r);
    }

    @Override
    public String getRequestTag() {
        // The class's simple name followed directly by this instance's hashCode, so every request
        // from one instance carries the same tag.
        return FeedbackRequester.class.getSimpleName() + hashCode();
    }

    public final Object getPendingFeedback(String url,
        Continuation<? super Resource<PendingFeedback>> continuation) {
        // Intercepting the continuation first makes the later resume go through the coroutine's
        // dispatcher instead of running on whatever thread delivers the response.
        SafeContinuation safeContinuation =
            new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));

        startRequest(
            new RequestBuilder2<PendingFeedback>()
                .responseType(PendingFeedback.class)
                .url(ApiQueryBuilder.baseQueryWithSource(url))
                .listener(new PendingFeedbackListener(safeContinuation))
                .tag(getRequestTag())
                .build()
        );

        // getOrThrow returns the value if the listener already resumed during startRequest.
        // Otherwise it returns the suspended marker, and the coroutine waits for the later resume.
        Object result = safeContinuation.getOrThrow();
        // The debug probe is told about the suspension only when the call really suspends, not
        // when the result was already there.
        if (result == CoroutineUtils.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public final Object uploadFeedbackPhoto(
        final MediaType mediaType,
        final File file,
        final int hotelId,
        final int bookingId,
        final Continuation<? super UploadResultResponse> continuation) {
        SafeContinuation safeContinuation =
            new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));

        // Unlike the other two requests, the upload goes through the ApiCallback builder and
        // startHttpRequest, with a body built from the media type and file. hotelId and bookingId
        // only shape the URL.
        startHttpRequest(
            new ApiCallback.Builder<UploadResultResponse>(UploadResultResponse.class)
                .setUrl(ApiQueryBuilder.uploadFileBookingFeedbackQuery(hotelId, bookingId))
                .setBody(ApiQueryBuilder.imageUploadBody(mediaType, file))
                .setListener(new UploadResultListener(safeContinuation))
                .setTag(getRequestTag())
                .build(false)
        );

        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineUtils.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
