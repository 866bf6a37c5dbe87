package unnamed;

import com.lormevan.consumer.activity.LauncherActivity;

/** An activity's dependency component: it injects the launcher and makes the view model factories. */
public abstract class ActivityComponentBase {
    public abstract ViewModelFactoryProvider.ViewModelFactoryHolder getViewModelFactoryHolder();

    public abstract void injectLauncherActivity(LauncherActivity launcherActivity);
}
