package com.lormevan.consumer.notification.local_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.rewards.offers.view.RewardsOffersActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AbConfigManager;
import unnamed.CacheManager;

/** The local notifications that the lazy app-init config schedules on alarms (app_init's amln flag). */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest {

    private final LocalApi api = new LocalApi();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /** A day in the app's date format, days from now. */
    private static String day(int days) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(System.currentTimeMillis() + days * 24L * 3600 * 1000);
    }

    @Before
    public void startApi() throws Exception {
        // LocalNotificationsData: two daily NotificationConfigs and one for a date (custom), all valid for a month.
        String clock = "\"expiry_date\":\"" + day(30) + "\",\"validity_days\":7}}";
        String appInit = "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|amln:true\"}}";
        // As an earlier launch saved it: the lazy config may come before this launch's app_init, and its
        // notifications are scheduled with the flags held then (without amln, on WorkManager).
        AbConfigManager.getInstance().writeVersionFile(appInit);
        api.respond("/api/app_init", appInit)
                .respond("/api/lazy_app_init", "{\"local_notifications\":{\"is_enabled\":true,\"notifications\":[{"
                        + "\"notification_content\":{\"id\":31,\"title\":\"Weekend stays\",\"text\":\"Plan your weekend getaway\"},"
                        + "\"notification_meta_data\":{\"notification_type\":\"deeplink\",\"web_url\":\"https://www.stays.example/rewards_offers\"},"
                        + "\"notification_clock\":{\"repeat_type\":\"daily\",\"hour\":9," + clock + ",{"
                        + "\"notification_content\":{\"id\":33,\"title\":\"Travel stories\",\"text\":\"Read about Goa\"},"
                        + "\"notification_meta_data\":{\"notification_type\":\"rich_content\",\"in_app\":\"false\",\"web_url\":\"https://blog.stays.example/goa\"},"
                        + "\"notification_clock\":{\"repeat_type\":\"daily\",\"hour\":9," + clock + ",{"
                        + "\"notification_content\":{\"id\":32,\"title\":\"Sale starts\",\"text\":\"Stays at half price\"},"
                        + "\"notification_clock\":{\"repeat_type\":\"custom\",\"date\":\"" + day(2) + "\",\"hour\":10,\"minute\":30," + clock + "]}}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
        AbConfigManager.getInstance().setVersionInfo(null);
        AbConfigManager.abData = null;
        CacheManager.getInstance().clear();
    }

    /** The app's start schedules the config's daily notification; its alarm shows it, and a tap opens its own link (not the last scheduled one's). */
    @Test
    public void theAppsStartSchedulesANotificationWhoseAlarmShowsItAndOpensItsLink() throws Exception {
        AppStart.signIn();
        AppStart.launch();
        Notification shown = ring(31);
        assertEquals("Weekend stays", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Plan your weekend getaway", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(shown.getChannelId()));

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.started(AppStart.open(LauncherActivity.class, tap), HomeActivityV2.class));
        assertNotNull(AppStart.started(home, RewardsOffersActivity.class));
    }

    /** A rich content notification that is not for the app opens its link in the browser. */
    @Test
    public void aRichContentNotificationNotInTheAppOpensItsLinkInTheBrowser() throws Exception {
        AppStart.launch();
        Intent tap = shadowOf(ring(33).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://blog.stays.example/goa", tap.getDataString());
    }

    /** Waits for the app to set the daily alarm of the notification with the id, fires it and returns the notification shown. */
    private Notification ring(int id) throws InterruptedException {
        assertTrue(LocalApi.until(() -> shadowOf(alarms).getScheduledAlarms().size() == 3));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().stream()
                .filter(scheduled -> shadowOf(scheduled.operation).getRequestCode() == id).findFirst().orElse(null);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(LocalApi.until(() -> shadowOf(notifications).getNotification(id) != null));
        return shadowOf(notifications).getNotification(id);
    }

    /** Without the amln flag, a notification for a date is work for WorkManager, whose worker shows it at its time. */
    @Test
    public void withoutTheAlarmFlagANotificationForADateIsShownByItsWork() throws Exception {
        ShadowApplication.setProcessName(app.getApplicationInfo().processName);
        String appInit = "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|amln:false\"}}";
        AbConfigManager.getInstance().writeVersionFile(appInit);
        // The app drops a time already past when it schedules, and a start slowed by a busy machine passed one 4 s ahead;
        // the work's delay runs on the main looper's clock, which until moves 10 s at most.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.SECOND, 9);
        api.respond("/api/app_init", appInit).respond("/api/lazy_app_init", "{\"local_notifications\":{\"is_enabled\":true,\"notifications\":[{"
                + "\"notification_content\":{\"id\":34,\"title\":\"Flash sale\",\"text\":\"Two hours only\"},"
                + "\"notification_clock\":{\"repeat_type\":\"custom\",\"date\":\"" + new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(at.getTime())
                + "\",\"hour\":" + at.get(Calendar.HOUR_OF_DAY) + ",\"minute\":" + at.get(Calendar.MINUTE) + ",\"secs\":" + at.get(Calendar.SECOND)
                + ",\"expiry_date\":\"" + day(30) + "\",\"validity_days\":7}}]}}");
        AppStart.launch();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(LocalApi.until(() -> shadowOf(notifications).getNotification(34) != null));
        assertEquals("Flash sale", shadowOf(notifications).getNotification(34).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    /** The notification for a date is set once, for its date and time. */
    @Test
    public void aNotificationForADateIsSetOnceForItsTime() throws Exception {
        AppStart.launch();
        assertTrue(LocalApi.until(() -> shadowOf(alarms).getScheduledAlarms().size() == 3));
        ShadowAlarmManager.ScheduledAlarm dated = shadowOf(alarms).getScheduledAlarms().stream()
                .filter(alarm -> shadowOf(alarm.operation).getRequestCode() == 32).findFirst().orElse(null);
        assertNotNull(dated);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).parse(day(2) + " 10:30").getTime(), dated.getTriggerAtMs());
        assertEquals(0, dated.getIntervalMs());
    }

    /** After a reboot, which clears the alarms and the app's memory, the boot receiver fetches the config and sets the alarms again. */
    @Test
    public void theBootReceiverReschedulesTheNotifications() throws Exception {
        AppStart.launch();
        assertTrue(LocalApi.until(() -> shadowOf(alarms).getScheduledAlarms().size() == 3));
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
        CacheManager.getInstance().clear();
        api.requests.clear();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(api.await("/api/lazy_app_init"));
        assertTrue(LocalApi.until(() -> shadowOf(alarms).getScheduledAlarms().size() == 3));
    }
}
