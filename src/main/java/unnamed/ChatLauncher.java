/*
 * Opens the chat screen as an in-app web view, sending the current access token as a request
 * header and the string resource oyo_ping_label as the title argument. After that it records a
 * page-open analytics event. An exception from any of these steps is only logged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.lormevan.consumer.R;

import java.util.HashMap;

public class ChatLauncher {
    @Deprecated
    public static void openChat(Context context) {
        openChatWithUri(context, null);
    }

    public static void openChatWithUri(Context context, Uri uri) {
        try {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("access_token", RequestHeaders.getAccessToken());
            AppUtils2.openWebview(context, ApiQueryBuilder.chatQuery(uri), true, headers, ResourceUtils.getString(R.string.oyo_ping_label), true);
            // The event is sent only when opening the web view did not throw.
            GaEventTracker.sendEvent("Chat Page", "Page Open");
        } catch (Exception e) {
            CrashReporter.INSTANCE.logException(e);
        }
    }
}
