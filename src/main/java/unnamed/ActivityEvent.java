/*
 * Models activity lifecycle events as a closed set of subclasses: ActivityCreated carries the
 * activity and its saved state bundle, and Idle is a shared singleton with no data.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityEvent {

    public static final class ActivityCreated extends ActivityEvent {
        public final Activity activity;
        public final Bundle savedInstanceState;

        public final Activity getActivity() {
            return this.activity;
        }

        public ActivityCreated(Activity activity, Bundle bundle) {
            super(null);
            this.activity = activity;
            this.savedInstanceState = bundle;
        }
    }

    public static final class Idle extends ActivityEvent {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public ActivityEvent() {
    }

    /**
     * Marker-taking constructor that both subclasses call with null; it only delegates to the
     * no-argument constructor.
     */
    public ActivityEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
