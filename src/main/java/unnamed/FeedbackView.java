package unnamed;

import android.app.Activity;

/**
 * The feedback screen as its presenter sees it: it can be closed, and tells whether it is
 * closing.
 */
public class FeedbackView {
    private final Activity activity;

    public FeedbackView(Activity activity) {
        this.activity = activity;
    }

    public void finish() {
        activity.finish();
    }

    public boolean isFinishing() {
        return activity.isFinishing();
    }
}
