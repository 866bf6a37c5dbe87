package unnamed;

import com.lormevan.consumer.activity.BaseActivity;

/**
 * The pop-up a screen shows as it starts: the next server pop-up for the screen, named by its
 * source unless a name is given.
 */
public final class StartupDialogs {

    public static void show(BaseActivity activity, boolean whenFinishing, String screenName) {
        if (!whenFinishing && activity.isFinishingOrDestroyed()) {
            return;
        }
        activity.loadPopup(screenName == null ? activity.getSource() : screenName);
    }
}
