package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Events of single activities, published through ActivityLifecycleStateHolder.
 */
public abstract class ActivityLifecycleEvent {

    public static final class Created extends ActivityLifecycleEvent {
        public final Activity activity;
        public final Bundle savedInstanceState;

        public Created(Activity activity, Bundle savedInstanceState) {
            this.activity = activity;
            this.savedInstanceState = savedInstanceState;
        }

        public Activity getActivity() {
            return activity;
        }
    }
}
