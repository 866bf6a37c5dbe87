package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.activity.BaseActivity;

public class ActivityLauncher2 extends BaseNavigator {
    public ActivityLauncher2(BaseActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Leaves for the home screen through AuthRedirectHandler (this screen closes).
     */
    public final void redirectToAuth() {
        new AuthRedirectHandler().restartToHome(this.context);
    }
}
