/*
 * Stand-in for the payment SDK's browser fragment (the screen that hosts a bank's payment pages).
 * The payment browser never opens in this build (DortarixSafeBrowser aborts every session), so no
 * instance exists: the session counts as ended, nothing is tracked and no analytics or config
 * location is known. Only the members that the SDK's own classes here call.
 */
package in.dortarix.godel.ui;

import androidx.fragment.app.Fragment;

public class DortarixBrowserFragment extends Fragment {

    /** The phases of a browser session in which the SDK's singletons may be reset. */
    public enum state {
        STARTING,
        FINISHING
    }

    public static DortarixBrowserFragment instance;
    public static boolean sessionEnded = true;
    public static boolean resetSingletonsEnabled = true;
    public static boolean shouldResetOnFinish = true;

    public boolean osdVisible;
    private GodelFragment onScreenDisplay;

    public static DortarixBrowserFragment getInstance() {
        return instance;
    }

    /** Where the session's analytics go; no session, so none. */
    public static String getAnalyticsUrl() {
        return null;
    }

    public static String getConfigLocation() {
        return null;
    }

    public static String getIpAddress() {
        return null;
    }

    public static boolean isTrackingEnabled() {
        return instance != null;
    }

    public GodelFragment getOnScreenDisplay() {
        return onScreenDisplay;
    }

    public void showOnScreenDisplay(GodelFragment display) {
        onScreenDisplay = display;
        osdVisible = display != null;
    }
}
