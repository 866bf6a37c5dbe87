package unnamed;

import com.lormevan.consumer.on_boarding.model.AuthIntentData;

/**
 * What the first sign-up screen asks of its presenter.
 */
public interface SignUpContract {
    void setAuthIntentData(AuthIntentData authIntentData);

    void setSignUpListener(UserChangeListener userChangeListener);

    void start();

    void stop();

    void onPageOpened(boolean isTruecallerAvailable);

    void onLoginClicked();

    void onSkipClicked();

    void onLanguageSwitcherClicked();
}
