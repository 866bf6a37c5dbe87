package unnamed;

import com.lormevan.consumer.activity.BaseActivity;

/**
 * Directions to a booked hotel start behind the location permission: the prompt asks for it
 * through LocationPermissionFragment and proceeds once it is allowed (at once when already held).
 * When it is refused, or location is off, no directions open.
 */
public final class DirectionsPrompt {

    public interface Callback {
        void onProceed();
    }

    private final BaseActivity activity;
    private final Callback callback;
    private final String source;

    private DirectionsPrompt(BaseActivity activity, Callback callback, String source) {
        this.activity = activity;
        this.callback = callback;
        this.source = source;
    }

    public void show() {
        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        LocationPermissionFragment fragment = new LocationPermissionFragment();
        fragment.setSource(source);
        fragment.setCallback(new LocationPermissionFragment.PermissionCallback() {
            @Override
            public void onAllowed() {
                if (callback != null) {
                    callback.onProceed();
                }
            }

            @Override
            public void onDenied() {
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static final class Builder {
        private BaseActivity activity;
        private Callback callback;
        private String source;

        public Builder setActivity(BaseActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /** The analytics category that the permission events are reported under. */
        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        /** Null without an activity to show the prompt on. */
        public DirectionsPrompt build() {
            return activity == null ? null : new DirectionsPrompt(activity, callback, source);
        }
    }
}
