package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.lormevan.consumer.activity.BaseActivity;

/**
 * Shows the FAQ and terms dialog's messages as toasts over its screen; an empty message shows
 * nothing.
 */
public class FaqTncToaster {
    private final BaseActivity activity;

    public FaqTncToaster(BaseActivity activity) {
        this.activity = activity;
    }

    public void showMessage(String message) {
        if (activity != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
