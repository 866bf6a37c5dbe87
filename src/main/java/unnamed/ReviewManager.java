/*
 * A two-step in-app review flow: first request a ReviewInfo, then launch the flow with it on an
 * Activity.
 */
package unnamed;
import com.google.android.gms.tasks.Task;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
