package unnamed;

/**
 * What the auth screens' fragments tell the presenter hosting them: the screen now shown, and an
 * action taken on a screen.
 */
public interface AuthFragmentHost {

    void setScreenName(String screenName);

    void handleAction(String screenName, String action);
}
