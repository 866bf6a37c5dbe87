package unnamed;

import android.view.View;

/**
 * A snackbar with an icon, a message and a close icon that tells the callback when it is tapped.
 */
public class CustomSnackbar extends OyoSnackbar {

    /** Told when the close icon is tapped; callbacks override either name. */
    public interface Callback extends OyoSnackbar.OnActionClickListener {
        @Override
        default void onAction() {
            onDismissed();
        }

        default void onDismissed() {
        }
    }

    public CustomSnackbar(View view, int duration) {
        super(view, duration);
    }

    public void setContent(String icon, String message, Callback callback) {
        showWithIcon(icon, message, callback);
    }

    public void setup(String icon, String message, Callback callback) {
        setContent(icon, message, callback);
    }
}
