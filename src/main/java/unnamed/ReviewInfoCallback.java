/*
 * Completes a review-info task when the review service replies. After the base class handles the
 * bundle, the PendingIntent stored under confirmation_intent is passed to ReviewInfo.b and the
 * result is offered to the task through trySetResult.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoCallback extends ReviewResultCallback<ReviewInfo> {
    public ReviewInfoCallback(ReviewServiceClient serviceClient, TaskResultSource<ReviewInfo> taskSource) {
        super(serviceClient, new PlayCoreLogger("OnRequestInstallCallback"), taskSource);
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        super.onResult(bundle);
        this.taskSource.trySetResult(ReviewInfo.b((PendingIntent) bundle.get("confirmation_intent")));
    }
}
