package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.lormevan.consumer.activity.BaseActivity;

/**
 * Base of the navigators: holds the activity that screens are opened from, and shows loaders,
 * messages and toasts on it. Subclasses read the activity as {@code activity} or {@code context}.
 */
public class BaseNavigator {

    public final BaseActivity activity;
    public final BaseActivity context;

    public BaseNavigator(BaseActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    /** The observer follows the activity's lifecycle until it is unregistered. */
    public void registerObserver(LifecycleObserver observer) {
        activity.getLifecycle().addObserver(observer);
    }

    public void unregisterObserver(LifecycleObserver observer) {
        activity.getLifecycle().removeObserver(observer);
    }

    public boolean isActivityInvalid() {
        return activity == null || activity.isFinishingOrDestroyed();
    }

    public boolean isActivityFinishing() {
        return activity.isFinishing();
    }

    public void start(Intent intent) {
        activity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void finish() {
        activity.finish();
    }

    public void showLoader() {
        activity.showDefaultLoadingDialog();
    }

    public void showProgress(int messageResId) {
        activity.showSimpleLoadingDialogRes(messageResId);
    }

    /** Takes down the loader of showLoader and the one of showProgress. */
    public void hideLoader() {
        activity.dismissProgressDialog();
        activity.dismissLoadingDialog();
    }

    public void showMessage(String message) {
        activity.showSnackbar(message);
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int messageResId) {
        Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show();
    }
}
