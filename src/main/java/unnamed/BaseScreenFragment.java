package unnamed;

/**
 * A full-screen fragment that takes part in back navigation: a screen that cannot be left keeps
 * the back press, and one that can gets to handle it first.
 */
public abstract class BaseScreenFragment extends BaseFragment {

    /** Whether back may leave this screen. */
    public boolean canGoBack() {
        return true;
    }

    /** Handles a back press; true when this screen used it. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean shouldHandleBack() {
        if (!canGoBack()) {
            return true;
        }
        return onBackPressed();
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }
}
