/*
 * Navigator that applies a chosen language and reacts to the result of the change.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;

public class LanguagePresenter extends BaseNavigator {

    public LanguagePresenter(BaseActivity activity) {
        super(activity);
    }

    public void onLanguageChanged(boolean success) {
        // On success it shows a toast and closes the screen; on failure it restarts the app
        // instead.
        if (success) {
            AppUtils2.showToastWithGravity(context.getString(R.string.language_updated), true);
            finish();
        } else {
            AppUtils.restartApp();
        }
    }

    public void showMessage(String message) {
        // Passes the message string to LocaleUtils.setLanguage as the language to apply.
        LocaleUtils.setLanguage(context, message);
    }
}
