/*
 * Navigation helper for developer-option screens. It opens the GA or curl detail activity with the
 * chosen config as an intent extra, or offers plain text through a system share chooser. Each path
 * builds an intent from the base navigator's context and hands it to the base class's start.
 */
package unnamed;

import android.content.Intent;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.developer_options.model.IDevOptionsItemConfig;
import com.lormevan.consumer.developer_options.ui.CurlDetailsActivity;
import com.lormevan.consumer.developer_options.ui.GADetailsActivity;

public class DevOptionsNavigator extends BaseNavigator {
    public final String mimeType = "text/plain";

    public DevOptionsNavigator(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void openGaDetails(IDevOptionsItemConfig iDevOptionsItemConfig) {
        Intent intent = new Intent(this.context, GADetailsActivity.class);
        // The config travels as an intent extra under this key, which requires it to be Parcelable
        // or Serializable.
        intent.putExtra("key_ga_config", iDevOptionsItemConfig);
        start(intent);
    }

    public void openCurlDetails(DevOptionsCurlsConfig devOptionsCurlsConfig) {
        Intent intent = new Intent(this.context, CurlDetailsActivity.class);
        intent.putExtra("key_curl_config", devOptionsCurlsConfig);
        start(intent);
    }

    public void shareText(String text) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The share target opens as its own task entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra("android.intent.extra.TEXT", text);
        // Wrapping the intent in a chooser shows the app picker with this title each time, instead
        // of sending straight to a remembered default app.
        start(Intent.createChooser(intent, "Copy or Share"));
    }
}
