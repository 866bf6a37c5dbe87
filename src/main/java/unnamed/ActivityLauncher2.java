package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.activity.BaseActivity;

public class ActivityLauncher2 extends BaseNavigator {
    public ActivityLauncher2(BaseActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Starts the auth redirect from this navigator's context.
     */
    public final void redirectToAuth() {
        new AuthRedirectHandler().start(this.context);
    }
}
