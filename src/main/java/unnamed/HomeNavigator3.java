package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.lormevan.consumer.activity.BaseActivity;

/**
 * Opens the links of home page widgets through the app's deep link routes.
 */
public final class HomeNavigator3 {

    private final BaseActivity activity;

    public HomeNavigator3(BaseActivity activity) {
        this.activity = activity;
    }

    public void openUrl(String url) {
        if (TextUtils.isEmpty(url) || activity.isFinishing()) {
            return;
        }
        DeepLinkRouter2.routeUri(activity, Uri.parse(url));
    }
}
