package unnamed;

/**
 * What the sign-up presenter asks of its screen: progress, errors, and the screens it opens.
 */
public interface SignUpView {
    void showProgress();

    void hideProgress();

    void showError(String message);

    void openLogin();

    void openLanguageSwitcher(String screenName);

    /** Shows the screen again, in the language now set. */
    void reloadScreen();
}
