package unnamed;

import android.content.Intent;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.changelanguage.view.SwitchLanguageActivity;

/**
 * The sign-up page's view for its presenter, carried out on the host activity: the loader, error
 * messages, the login request and the language switcher.
 */
public class SignUpNavigator extends BaseNavigator implements SignUpView {

    public SignUpNavigator(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void showProgress() {
        showLoader();
    }

    @Override
    public void hideProgress() {
        hideLoader();
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    /** Login is asked of the host, which opens the auth screen when it can host login. */
    @Override
    public void openLogin() {
        if (activity instanceof LoginHost) {
            ((LoginHost) activity).requestLogin(null);
        }
    }

    @Override
    public void openLanguageSwitcher(String screenName) {
        Intent intent = new Intent(activity, SwitchLanguageActivity.class);
        intent.putExtra("source", screenName);
        start(intent);
    }

    @Override
    public void reloadScreen() {
        activity.recreate();
    }
}
