/*
 * Opens the screen that a notification payload points to. handlePayload first routes a non-blank
 * web_url through the deep-link router. If that fails, it turns the payload into a Bundle and
 * resolves an Intent from it, and it reports a RuntimeException with the payload when neither
 * opens anything. It also starts a login interceptor on request and forwards activity results to
 * it once it exists.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inbox.core.model.InboxMessage;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;

import org.json.JSONObject;

public class NotificationCenterPresenter extends BaseNavigator {

    public LoginInterceptor loginInterceptor;

    public NotificationCenterPresenter(BaseActivity context) {
        super(context);
    }

    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // No interceptor exists until startLoginInterceptor has run, so results that arrive before
        // that are dropped.
        if (loginInterceptor == null) {
            return;
        }
        loginInterceptor.onActivityResult(resultCode, requestCode, data);
    }

    public void handleInboxMessage(InboxMessage inboxMessage) {
        JSONObject notificationPayload = inboxMessage.getPayload();
        // A message without a payload is reported as a NullPointerException and not opened.
        if (notificationPayload == null) {
            DebugLogger2.reportThrowable(new NullPointerException("Notification msg_details are null"));
            return;
        }
        handlePayload(notificationPayload);
    }

    public boolean openNotificationPayload(JSONObject notificationPayload) {
        Bundle bundle = MoEUtils.jsonToBundle(notificationPayload);
        // Returning false lets handlePayload report the payload as unhandled.
        if (bundle == null) {
            return false;
        }
        bundle.putBoolean("is_notification", true);
        // The title is copied from gcm_title, so it is null when the payload has none.
        bundle.putString("notification_title", bundle.getString("gcm_title"));
        Intent i = new Intent();
        i.putExtras(bundle);
        // The resolver gets a bare Intent carrying only the payload extras, and a null result ends
        // this attempt with false.
        Intent intent = NotificationUtils.resolveIntent(context, i);
        if (intent == null) {
            return false;
        }
        Notification notification = Notification.newInstance(AppUtils2.bundleToJson(bundle));
        intent.putExtra(Notification.TAG, notification);
        intent.putExtra("booking_source", "Notification pull event");
        // The payload extras are copied again onto the resolved Intent, next to the Notification
        // object and the source tag.
        intent.putExtras(bundle);
        context.startActivity(intent);
        return true;
    }

    public boolean openWebUrl(String webUrl) {
        return DeepLinkRouter2.routeUriWithSource(context, Uri.parse(webUrl), "Notification pull event");
    }

    public final void handlePayload(JSONObject notificationPayload) {
        boolean notificationOpened = false;
        String webUrl = notificationPayload.optString("web_url", null);
        if (!StringUtils4.isBlank(webUrl)) {
            notificationOpened = openWebUrl(webUrl);
        }

        if (!notificationOpened) {
            notificationOpened = openNotificationPayload(notificationPayload);
        }

        if (!notificationOpened) {
            DebugLogger2.reportThrowable(new RuntimeException("NotificationCenterPresenter is not able to handle notification. " +
                    "Details : " + notificationPayload.toString()));
        }
    }

    public void recreateActivity() {
        context.recreate();
    }

    public void startLoginInterceptor(AuthCallback callback) {
        // Each call builds a new interceptor, replacing any earlier one that onActivityResult
        // would have used.
        loginInterceptor = new LoginInterceptor.Builder()
                .setActivity(context)
                .setAuthMessage(AuthMessageFactory.INSTANCE.createNotificationsModel())
                .setAuthMode(2)
                .setCallback(callback)
                .build();
        loginInterceptor.start();
    }
}
