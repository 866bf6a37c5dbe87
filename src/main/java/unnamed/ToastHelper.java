package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lormevan.consumer.AppController;

/** Shows short toasts; the shared instance uses the application context. */
public class ToastHelper {
    private final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public static ToastHelper getInstance() {
        return new ToastHelper(AppController.getInstance());
    }

    /** Empty messages are not shown. */
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void show(String message) {
        showToast(message);
    }
}
