package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lormevan.consumer.api.model.Notification;

/**
 * Reads push-notification intents and shows a notification's in-app message.
 */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    /** True when the intent was started from a push notification (it carries is_notification). */
    public static boolean isNotificationIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra("is_notification", false);
    }

    /** True when the intent carries a parsed notification under Notification.TAG. */
    public static boolean isFromNotification(Intent intent) {
        return intent != null && intent.hasExtra(Notification.TAG);
    }

    /**
     * Builds the intent that opens a notification's payload: its web url when the payload is not
     * for the app, else the search screen with the payload extras when it names a search (the
     * search screen reads it with SearchIntentFactory.createNotificationIntent). Null otherwise.
     */
    public static Intent resolveIntent(Context context, Intent payload) {
        Bundle extras = payload == null ? null : payload.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        String webUrl = extras.getString("web_url");
        if (!TextUtils.isEmpty(webUrl) && "false".equalsIgnoreCase(String.valueOf(extras.get("in_app")))) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        Notification notification = Notification.newInstance(AppUtils2.bundleToJson(extras));
        if (notification == null || !("search_nearby".equalsIgnoreCase(notification.notificationType)
                || "search_deal".equalsIgnoreCase(notification.notificationType) || !TextUtils.isEmpty(notification.cityName)
                || !TextUtils.isEmpty(notification.tags) || !TextUtils.isEmpty(notification.locationName))) {
            return null;
        }
        Intent intent = new SearchIntentFactory().createBaseIntent(context);
        intent.putExtras(extras);
        intent.putExtra("is_notification", true);
        return intent;
    }

    /**
     * Resolves a notification intent and reports to the callback whether it could be opened, with
     * the notification title.
     */
    public static Intent processIntent(Context context, Intent intent, BooleanStringCallback callback) {
        Intent resolved = isNotificationIntent(intent) ? resolveIntent(context, intent) : null;
        if (callback != null) {
            callback.onResult(resolved != null, intent == null ? null : intent.getStringExtra("notification_title"));
        }
        return resolved;
    }

    /** Shows an in-app notification; one that is not in-app and has a url opens the url instead. */
    public static void handleNotification(Context context, Notification notification) {
        if (context == null || notification == null) {
            return;
        }
        if (!notification.inApp && !TextUtils.isEmpty(notification.webUrl)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notification.webUrl)));
            return;
        }
        show(context, notification);
    }

    public static void showNotification(Context context, Notification notification) {
        show(context, notification);
    }

    /** Shows the notification's title, text and button label in a dialog. */
    public static void show(Context context, Notification notification) {
        if (context == null || notification == null
                || (TextUtils.isEmpty(notification.title) && TextUtils.isEmpty(notification.text))) {
            return;
        }
        String button = TextUtils.isEmpty(notification.buttonLabel) ? context.getString(android.R.string.ok) : notification.buttonLabel;
        new AlertDialog.Builder(context)
                .setTitle(notification.title)
                .setMessage(notification.text)
                .setPositiveButton(button, null)
                .show();
    }
}
