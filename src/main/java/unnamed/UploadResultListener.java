/*
 * Completes the photo-upload coroutine from FeedbackRequester. A parsed response is passed
 * straight through. An IOException becomes an UploadResultResponse carrying Boolean.FALSE and the
 * error's localized message, so a failure reaches the caller as a response value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.UploadResultResponse;

import java.io.IOException;

public final class UploadResultListener implements ApiCallback.Listener<UploadResultResponse> {

    public final Continuation<UploadResultResponse> continuation;

    public UploadResultListener(Continuation<? super UploadResultResponse> pq) {
        // The same narrowing cast as in PendingFeedbackListener; only UploadResultResponse values
        // are passed in.
        this.continuation = (Continuation<UploadResultResponse>) pq;
    }

    @Override
    public void onError(final IOException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        continuation.resumeWith(CallResult.of(new UploadResultResponse(Boolean.FALSE,
            error.getLocalizedMessage(), null)));
    }

    @Override
    public void onResponse(final UploadResultResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        continuation.resumeWith(CallResult.of(response));
    }

}
