package unnamed;

import android.content.pm.PackageManager;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.auth.model.ChatAppLoginOption;

/**
 * Tells whether the app a chat login option opens is installed on the device.
 */
public final class LoginOptionChecker {

    private LoginOptionChecker() {
    }

    public static boolean isChatAppInstalled(ChatAppLoginOption option) {
        String packageName = option == null ? null : option.getAppPackageName();
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            AppController.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
