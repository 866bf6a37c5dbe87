/*
 * Builds a Facebook dialog URL and opens it in a Custom Tab restricted to one browser package. The
 * path is the SDK's Graph API version, then "/dialog/", then the dialog name, on the dialog
 * authority, with the bundle entries as parameters.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.FacebookSdk;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;

public class DialogLauncher {
    public Uri uri;

    public DialogLauncher(String dialog, Bundle bundle) {
        // A null bundle is treated as no parameters.
        if (bundle == null) {
            bundle = new Bundle();
        }
        uri = Utility.buildUri(ServerProtocol.getDialogAuthority(), FacebookSdk.getGraphApiVersion()+"/dialog/"+dialog, bundle);
    }

    public void launch(Activity activity, String packageName) {
        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
        // Pinning the package makes the tab open only in that browser.
        intent.intent.setPackage(packageName);
        // NO_HISTORY keeps the tab off the back stack once the user leaves it.
        intent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        intent.launchUrl(activity, uri);
    }
}
