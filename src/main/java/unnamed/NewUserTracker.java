package unnamed;

/**
 * Reports a sign-up: a user signing in for the first time.
 */
public final class NewUserTracker {

    private static final NewUserTracker INSTANCE = new NewUserTracker();

    private NewUserTracker() {
    }

    public static NewUserTracker getInstance() {
        return INSTANCE;
    }

    public void trackNewUser() {
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("new_user_signed_up");
    }
}
