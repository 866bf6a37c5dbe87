/*
 * Publishes and clears the launcher's dynamic app shortcuts for a fixed set of ids.
 * publishShortcuts turns each id into a ShortcutInfo: its label comes from labelFor, its icon from
 * iconFor, and its launch intent from createIntent. It then replaces the dynamic shortcut set in
 * one call. Every entry point first checks isSupported and the ShortcutManager returned by
 * getShortcutManager, so on API levels below 25 nothing happens. trackClick is separate and only
 * reports a shortcut click to analytics.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;

import java.util.ArrayList;
import java.util.List;

public class AppShortcutManager {
    /**
     * The array order becomes each shortcut's rank in publishShortcuts, so "my_booking" gets rank
     * 0, "search" rank 1 and "saved_hotel" rank 2.
     */
    public static final String[] SHORTCUT_IDS = {"my_booking", "search", "saved_hotel"};

    /**
     * Every shortcut opens LauncherActivity, and the shortcut id is carried as the
     * "shortcut_destination" extra so the activity can route on it.
     */
    public final Intent createIntent(Context context, String destination) {
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("from_shortcut", true);
        intent.putExtra("shortcut_destination", destination);
        // Set alone, replacing any earlier flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Returns null below API 25, so callers must handle a null manager.
     */
    public final ShortcutManager getShortcutManager(Context context) {
        if (!isSupported()) {
            return null;
        }
        return context.getSystemService(ShortcutManager.class);
    }

    /**
     * Unknown ids, including "share", fall back to the launcher mipmap icon.
     */
    public final int iconFor(String shortcutId) {
        switch (shortcutId) {
            case "my_booking":
                return R.drawable.ic_my_booking;
            case "saved_hotel":
                return R.drawable.ic_saved_hotel;
            case "search":
                return R.drawable.ic_search;
            default:
                return R.mipmap.ic_launcher;
        }
    }

    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 25;
    }

    /**
     * "share" has a label here but is not in SHORTCUT_IDS, and any other unknown id yields null.
     */
    public final String labelFor(String shortcutId) {
        switch (shortcutId) {
            case "share":
                return ResourceUtils.getString(R.string.share);
            case "my_booking":
                return ResourceUtils.getString(R.string.my_bookings);
            case "saved_hotel":
                return ResourceUtils.getString(R.string.my_shortlist);
            case "search":
                return ResourceUtils.getString(R.string.search);
            default:
                return null;
        }
    }

    /**
     * Each shortcut gets its array index as its rank, so reordering shortcutIds reorders the
     * shortcuts in the launcher.
     */
    public final void publishShortcuts(Context context, String[] shortcutIds) {
        ShortcutManager shortcutManager = getShortcutManager(context);
        if (!isSupported() || shortcutManager == null || AppUtils2.isNullOrEmptyArray(shortcutIds)) {
            return;
        }
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (int i = 0; i < shortcutIds.length; i++) {
            Intent intent = createIntent(context, shortcutIds[i]);
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcutIds[i]).setShortLabel(labelFor(shortcutIds[i])).setLongLabel(labelFor(shortcutIds[i])).setIcon(Icon.createWithResource(context, iconFor(shortcutIds[i]))).setIntents(new Intent[]{intent}).setRank(i);
            shortcuts.add(builder.build());
        }
        try {
            // setDynamicShortcuts replaces the whole dynamic set, so ids missing from shortcutIds
            // are dropped; a failure is logged rather than thrown.
            shortcutManager.setDynamicShortcuts(shortcuts);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public void publish(Context context) {
        publishShortcuts(context, SHORTCUT_IDS);
    }

    public void removeShortcuts(Context context) {
        ShortcutManager shortcutManager = getShortcutManager(context);
        // Returns early when no dynamic shortcuts exist, so removeAllDynamicShortcuts runs only
        // when there is something to remove.
        if (!isSupported() || shortcutManager == null || AppUtils2.isNullOrEmptyCollection(shortcutManager.getDynamicShortcuts())) {
            return;
        }
        shortcutManager.removeAllDynamicShortcuts();
    }

    /**
     * Sends a fixed category and action, with the caller's label as the only varying part.
     */
    public void trackClick(String label) {
        GaEventTracker.sendEventWithLabel("App Shortcut", "App shortcut clicked", label);
    }
}
