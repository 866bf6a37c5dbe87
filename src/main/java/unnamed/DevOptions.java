package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.developer_options.ui.DevOptionsActivity;

public class DevOptions {
    public static final boolean isProduction = !AppFlags.isDebugMode;
    public static boolean enabled = !isProduction;

    // Shifts every character up by one and Base64-encodes the result without line breaks.
    public static String encodeMagicKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder(key);

        for (int i = 0; i < stringBuilder.length(); i++) {
            stringBuilder.setCharAt(i, (char) (stringBuilder.charAt(i) + 1));
        }

        return new String(Base64.encode(stringBuilder.toString().getBytes(),
                Base64.DEFAULT)).replaceAll("\n", "");
    }

    public static void updateState() {
        if (!isProduction || UserPrefs.isDeveloper()) {
            enable();
        } else {
            disable();
        }

        CacheProvider.resetCache();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isMagicKeyValid(String text) {
        String savedMagicKey = AbConfigManager.getInstance().getDeveloperOptionsMagicKey();
        String encodedText = encodeMagicKey(text);

        return savedMagicKey != null && savedMagicKey.equals(encodedText);
    }

    public static void onKeyChanged() {
        String key = AbConfigManager.getInstance().getDeveloperOptionsMagicKey();
        if (StringUtils4.isEqual(UserPrefs.getDeveloperApiMagicKey(), key)) {
            return;
        }
        if (isEnabled()) {
            disable();

            CacheProvider.getCache().clearAll();
            CacheProvider.resetCache();
        }

        UserPrefs.setDeveloperApiMagicKey(key);
    }

    public static boolean enableWithKey(String key) {
        if (isMagicKeyValid(key) && enabled) {
            GaEventTracker.sendEventWithLabel("Developer options",
                    "Entered correct magic key", key);
            enable();
        } else {
            disable();
        }
        CacheProvider.resetCache();

        return enabled;
    }

    public static void cancelNotification() {
        new NotificationHelper(AppController.getInstance()).cancel("notification_tag_dev_options",
                9092);
    }

    public static void scheduleKeyCheck() {
        if (isProduction) {
            return;
        }

        BackgroundExecutor.getInstance().execute(DevOptions::onKeyChanged);
    }

    public static void showNotification() {
        Intent resultIntent = new Intent(AppController.getInstance(), DevOptionsActivity.class);

        NotificationCompat.Builder builder = NotificationHelper.createBuilder();
        builder.setSmallIcon(R.drawable.ic_oyo_small)
                .setContentTitle("Developer Options")
                .setContentText("Go to Developer Options")
                .setOngoing(true)
                .setAutoCancel(false);

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        AppController.getInstance(),
                        9092,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);

        new NotificationHelper(AppController.getInstance())
                .show("notification_tag_dev_options",9092, builder);
    }

    public static void disable() {
        UserPrefs.setDeveloper(false);

        cancelNotification();

        enabled = false;
    }

    public static void enable() {
        UserPrefs.setDeveloper(true);

        showNotification();

        enabled = true;
    }
}
