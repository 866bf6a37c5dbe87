package com.lormevan.consumer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.rewards.offers.view.RewardsOffersActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OyoGcmListenerServiceTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** A data push shows the notification it carries; tapping it opens the page its link names. */
    @Test
    public void aDataPushShowsItsNotificationWhichOpensItsLink() throws Exception {
        AppStart.signIn();
        Bundle data = new Bundle();
        data.putString("notification_type", "deeplink");
        data.putString("title", "Your rewards are here");
        data.putString("text", "Earn 500 coins per stay");
        data.putString("web_url", "https://www.stays.example/rewards_offers");
        Robolectric.setupService(OyoGcmListenerService.class).onMessageReceived(new RemoteMessage(data));
        AppStart.idle(1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The app's start also shows its developer options notification.
        Notification shown = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Your rewards are here".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null);
        assertNotNull(shown);
        assertEquals("Earn 500 coins per stay", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.started(AppStart.open(LauncherActivity.class, tap), HomeActivityV2.class));
        assertNotNull(AppStart.started(home, RewardsOffersActivity.class));
    }

    /** A new push token is registered with the API for the signed-in user. */
    @Test
    public void aNewTokenIsRegisteredWithTheApi() throws Exception {
        AppStart.signIn();
        Robolectric.setupService(OyoGcmListenerService.class).onNewToken("push-token-1");
        LocalApi.Request request = api.await("/api/register_device_token");
        assertNotNull(request);
        assertTrue(request.body, request.body.contains("\"push-token-1\""));
    }

    /** Two pushes shown side by side each open their own link when tapped, not the later one's. */
    @Test
    public void eachPushNotificationOpensItsOwnLink() throws Exception {
        AppStart.signIn();
        Notification rewards = push(11, "Rewards", "https://www.stays.example/rewards_offers", "deeplink");
        push(12, "Bookings", "https://www.stays.example/bookings-listing", "deeplink");

        Intent tap = shadowOf(rewards.contentIntent).getSavedIntent();
        assertEquals("https://www.stays.example/rewards_offers", tap.getStringExtra("web_url"));
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.started(AppStart.open(LauncherActivity.class, tap), HomeActivityV2.class));
        assertNotNull(AppStart.started(home, RewardsOffersActivity.class));
    }

    /** A refresh_deal push reloads the open home page and shows no notification. */
    @Test
    public void aRefreshDealPushReloadsHome() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        assertNotNull(api.await("/api/homepage"));
        long asked = api.requests.stream().filter(r -> r.path.startsWith("/api/homepage")).count();
        Notification shown = push(13, "Deals", null, "refresh_deal");
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.startsWith("/api/homepage")).count() > asked));
        assertNull(shown);
        assertFalse(home.isFinishing());
    }

    /** A clr_notification push removes the shown notification of its id, and only that one. */
    @Test
    public void aClearPushRemovesTheNotificationOfItsId() throws Exception {
        AppStart.signIn();
        assertNotNull(push(21, "Rewards", "https://www.stays.example/rewards_offers", "deeplink"));
        assertNotNull(push(22, "Bookings", "https://www.stays.example/bookings-listing", "deeplink"));
        assertNull(push(21, null, null, "clr_notification"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(22));
    }

    /** A rich content push not meant for the app opens its link in the browser when tapped. */
    @Test
    public void aRichContentPushNotForTheAppOpensItsLinkInTheBrowser() throws Exception {
        AppStart.signIn();
        Bundle data = new Bundle();
        data.putString("notification_type", "rich_content");
        data.putString("notification_id", "31");
        data.putString("title", "Travel guide");
        data.putString("text", "Ten weekend trips");
        data.putString("in_app", "false");
        data.putString("web_url", "https://blog.example/weekend-trips");
        Robolectric.setupService(OyoGcmListenerService.class).onMessageReceived(new RemoteMessage(data));
        AppStart.idle(1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(manager).getNotification(31).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://blog.example/weekend-trips", tap.getDataString());
    }

    /** A push with an image shows it as the notification's big picture (pushes arrive off the main thread). */
    @Test
    public void anImagePushShowsItsPicture() throws Exception {
        AppStart.signIn();
        File image = File.createTempFile("offer", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle data = new Bundle();
        data.putString("notification_type", "deeplink");
        data.putString("notification_id", "41");
        data.putString("title", "Flash sale");
        data.putString("text", "Tonight only");
        data.putString("image_url", Uri.fromFile(image).toString());
        OyoGcmListenerService service = Robolectric.setupService(OyoGcmListenerService.class);
        Thread delivery = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        delivery.start();
        while (delivery.isAlive()) {
            AppStart.idle(1);
        }

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(41);
        assertNotNull(shown);
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("Tonight only", shown.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    /** Receives a data push of the type with the id, title and link, and returns the notification it shows. */
    private static Notification push(int id, String title, String link, String type) {
        Bundle data = new Bundle();
        data.putString("notification_type", type);
        data.putString("notification_id", String.valueOf(id));
        data.putString("title", title);
        data.putString("text", title + " inside");
        data.putString("web_url", link);
        Robolectric.setupService(OyoGcmListenerService.class).onMessageReceived(new RemoteMessage(data));
        AppStart.idle(1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }
}
