/*
 * Asks the connected review service for an in-app review of this app's package, passing a
 * ReviewInfoCallback built from the manager and completionSource so the result reaches that
 * source. If the remote call throws RemoteException, the error is logged and completionSource
 * fails with a RuntimeException wrapping it.
 */
package unnamed;

import android.os.RemoteException;

public final class RequestReviewTask extends BaseAction {

    public final ReviewServiceClient reviewManager;
    public final TaskResultSource completionSource;

    public RequestReviewTask(ReviewServiceClient reviewManager,
                             TaskResultSource task,
                             TaskResultSource completionSource) {
        super(task);
        this.reviewManager = reviewManager;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        try {
            reviewManager.connection.getService().requestInAppReview(ReviewServiceClient.getPackageName(reviewManager), ReviewOptions.create(), new ReviewInfoCallback(reviewManager, completionSource));
        } catch (RemoteException e) {
            ReviewServiceClient.getLogger().error(e, "error requesting in-app review for %s", ReviewServiceClient.getPackageName(reviewManager));
            // Wraps the checked RemoteException so the failure can be delivered as an unchecked
            // exception.
            completionSource.trySetException(new RuntimeException(e));
        }
    }
}
