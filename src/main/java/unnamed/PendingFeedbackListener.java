/*
 * Completes the pending-feedback coroutine started by FeedbackRequester. A response with a
 * questionnaire resumes it with a success Resource. A missing response, a missing questionnaire or
 * any Volley error resumes it with an error Resource.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.PendingFeedback;

public final class PendingFeedbackListener implements ResponseListener<PendingFeedback> {

    public final Continuation<Resource<PendingFeedback>> continuation;

    public PendingFeedbackListener(Continuation<? super Resource<PendingFeedback>> pq) {
        // The cast narrows the wildcard type. It holds because this class only passes
        // Resource<PendingFeedback> values into the continuation.
        this.continuation = (Continuation<Resource<PendingFeedback>>) pq;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(PendingFeedback feedback) {
        // A body without a questionnaire counts as a failure and is reported as the unknown error.
        if (feedback != null && feedback.questionnaire != null) {
            continuation.resumeWith(CallResult.of(Resource.Companion.success(feedback)));
        } else {
            continuation.resumeWith(CallResult.of(Resource.Companion.error(
                ErrorMapper.unknownError())));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onErrorResponse(VolleyError volleyError) {
        continuation.resumeWith(CallResult.of(Resource.Companion.error(
            ErrorMapper.map(volleyError))));
    }

}
