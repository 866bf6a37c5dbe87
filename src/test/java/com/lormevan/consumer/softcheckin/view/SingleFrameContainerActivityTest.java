package com.lormevan.consumer.softcheckin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LocationPermissionActivity;
import com.lormevan.consumer.booking.ui.BookingsActivity;
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.service.OyoGcmListenerService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.DeepLinkRouter2;

@RunWith(RobolectricTestRunner.class)
public class SingleFrameContainerActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        // Bodies hold the fields that the booking list, the booking page's booking_info footer (BookingInfoDataFooter,
        // TitleIconCtaInfo, CTA) and SoftCheckInScreenResponse with its RewardsOffersWidgetData read.
        api.respond("/api/booking_metadata", "{\"metadata\":[{\"name\":\"Upcoming\",\"status_list\":[\"0\"]}]}")
                .respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\","
                        + "\"city\":\"Pune\",\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\",\"status_key\":0,"
                        + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}}]}")
                .respond("/api/bcp/LKV7001", "{\"data\":{\"header_widgets\":[{\"type\":\"booking_confirmation_page_header\","
                        + "\"data\":{\"title\":\"Booking confirmed\"}}],\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\",\"data\":"
                        + "{\"booking_footer\":{\"data\":{\"footer_data\":[{\"title\":\"Soft check-in\",\"cta\":{\"type\":\"deeplink\","
                        + "\"data\":{\"action_url\":\"https://www.stays.example/softCheckIn?bookingId=7001\"}}}]}}}}]}}")
                .respond("/api/soft_check_in", "{\"status_reward\":true,\"rewards_data\":{\"title\":\"Rewards unlocked\","
                        + "\"desc\":\"For checking in early\",\"offers\":[{\"title\":\"Free breakfast\",\"desc\":\"Tomorrow at 8\","
                        + "\"terms_text\":\"Breakfast terms\",\"offer_data\":{\"data\":\"BRKFST50\",\"text\":\"Tap to copy\"},\"terms\":[{\"title\":\"How it works\",\"data\":[\"One plate a guest\"]}]}]}}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /**
     * A booking's soft check-in button opens soft check-in for that booking; the API unlocks its rewards, which the
     * screen lists, and an offer's code is copied and its terms link opens that offer's terms.
     */
    @Test
    public void aBookingsSoftCheckInShowsTheUnlockedRewardsAndAnOffersTerms() throws Exception {
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty());
        Drawer.click(Drawer.layout(bookings), "Lakeview Inn");
        BookingConfirmationActivity booking = AppStart.open(BookingConfirmationActivity.class,
                shadowOf(bookings).getNextStartedActivity());
        LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "Soft check-in").isEmpty());
        Drawer.click(Drawer.layout(booking), "Soft check-in");

        Intent next = shadowOf(booking).getNextStartedActivity();
        assertEquals(SingleFrameContainerActivity.class.getName(), next.getComponent().getClassName());
        SingleFrameContainerActivity softCheckIn = AppStart.open(SingleFrameContainerActivity.class, next);
        LocalApi.Request request = api.await("/api/soft_check_in");
        assertNotNull(request);
        assertTrue(request.body, request.body.contains("\"booking_id\":\"7001\""));
        LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Free breakfast").isEmpty());
        View page = Drawer.layout(softCheckIn);
        assertEquals(1, Drawer.findWhole(page, "Rewards unlocked").size());
        assertEquals(1, Drawer.findWhole(page, "For checking in early").size());
        assertEquals(1, Drawer.findWhole(page, "Tomorrow at 8").size());
        Drawer.click(page, "BRKFST50");
        ClipboardManager clipboard = (ClipboardManager) softCheckIn.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BRKFST50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Drawer.click(page, "Breakfast terms");
        LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "One plate a guest").isEmpty());
        assertEquals(1, Drawer.findWhole(Drawer.layout(softCheckIn), "How it works").size());

        // Back closes the terms over the rewards, and then the screen.
        softCheckIn.onBackPressed();
        AppStart.idle(1);
        assertTrue(Drawer.find(Drawer.layout(softCheckIn), "One plate a guest").isEmpty());
        assertEquals(1, Drawer.findWhole(Drawer.layout(softCheckIn), "Free breakfast").size());
        assertFalse(softCheckIn.isFinishing());
        softCheckIn.onBackPressed();
        assertTrue(softCheckIn.isFinishing());
    }

    /** Soft check-in whose rewards are still locked shows the check-in screen's widgets. */
    @Test
    public void aLockedSoftCheckInShowsItsCheckInWidgets() throws Exception {
        api.respond("/api/soft_check_in", "{\"status_reward\":false,\"content_widgets\":[{\"type\":\"title_subtitle_image\","
                + "\"data\":{\"title\":\"Check in from the app\",\"subtitle\":\"Your room is ready\"}}]}");
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        // A soft check-in link the home opens, as its offer and partner cards open theirs.
        DeepLinkRouter2.routeUri(home, Uri.parse("https://www.stays.example/softCheckIn?bookingId=7001"));

        SingleFrameContainerActivity softCheckIn = AppStart.open(SingleFrameContainerActivity.class,
                shadowOf(home).getNextStartedActivity());
        LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Your room is ready").isEmpty());
        assertEquals(1, Drawer.findWhole(Drawer.layout(softCheckIn), "Check in from the app").size());
    }

    /** A locked soft check-in whose location did not match shows the location error and the "or" line above the room number. */
    @Test
    public void aLockedSoftCheckInShowsTheLocationErrorAndTheOrLine() throws Exception {
        api.respond("/api/soft_check_in", "{\"status_reward\":false,\"content_widgets\":[{\"type\":\"manual_check_in_location_ERROR\","
                + "\"data\":{\"title\":\"You seem far from the hotel\",\"icon_code\":\"1\"}},{\"type\":\"manual_check_in_or\","
                + "\"data\":{\"title\":\"OR\"}},{\"type\":\"room_number_widget\",\"data\":{\"title\":\"Your room number\"}}]}");
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        DeepLinkRouter2.routeUri(home, Uri.parse("https://www.stays.example/softCheckIn?bookingId=7001"));

        SingleFrameContainerActivity softCheckIn = AppStart.open(SingleFrameContainerActivity.class,
                shadowOf(home).getNextStartedActivity());
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Your room number").isEmpty()));
        View error = Drawer.find(Drawer.layout(softCheckIn), "You seem far from the hotel").get(0);
        assertTrue(error.isShown());
        assertTrue(Drawer.findWhole(Drawer.layout(softCheckIn), "OR").get(0).isShown());
    }

    /** A locked soft check-in's room number widget shows its titles; its button tells the fallback with no room typed, and submits a typed room. */
    @Test
    public void theRoomNumberWidgetTellsTheFallbackAndSubmitsATypedRoom() throws Exception {
        // RoomNumberWidgetConfig with its TextCtaWidgetData.
        api.respond("/api/soft_check_in", "{\"status_reward\":false,\"content_widgets\":[{\"type\":\"room_number_widget\","
                + "\"data\":{\"title\":\"Your room number\",\"room_title\":\"Know your room?\",\"room_subtitle\":\"Floor 2\","
                + "\"fall_back_text\":\"Ask at the desk\",\"cta\":{\"text\":\"Submit room\"}}}]}");
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        DeepLinkRouter2.routeUri(home, Uri.parse("https://www.stays.example/softCheckIn?bookingId=7001"));

        SingleFrameContainerActivity softCheckIn = AppStart.open(SingleFrameContainerActivity.class,
                shadowOf(home).getNextStartedActivity());
        LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Submit room").isEmpty());
        View page = Drawer.layout(softCheckIn);
        assertEquals(1, Drawer.findWhole(page, "Your room number").size());
        assertEquals(1, Drawer.findWhole(page, "Know your room?").size());
        Drawer.click(page, "Submit room");
        assertEquals("Ask at the desk", ShadowToast.getTextOfLatestToast());

        // A typed room is submitted: the screen is asked again for that room.
        api.requests.clear();
        ((TextView) softCheckIn.findViewById(R.id.room_number_input)).setText("204");
        Drawer.click(page, "Submit room");
        LocalApi.Request room = api.await("/api/soft_check_in");
        assertNotNull(room);
        assertTrue(room.body, room.body.contains("\"room_id\":204"));
    }

    /** A locked soft check-in's unlock control asks the API again and shows the rewards it unlocks. */
    @Test
    public void theUnlockControlUnlocksTheRewards() throws Exception {
        api.respond("/api/soft_check_in", "{\"status_reward\":false,\"content_widgets\":[{\"type\":\"title_subtitle_image\","
                + "\"data\":{\"title\":\"Check in from the app\"}}]}");
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        DeepLinkRouter2.routeUri(home, Uri.parse("https://www.stays.example/softCheckIn?bookingId=7001"));

        SingleFrameContainerActivity softCheckIn = AppStart.open(SingleFrameContainerActivity.class,
                shadowOf(home).getNextStartedActivity());
        LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Check in from the app").isEmpty());
        api.respond("/api/soft_check_in", "{\"status_reward\":true,\"rewards_data\":{\"title\":\"Rewards unlocked\","
                + "\"offers\":[{\"title\":\"Free breakfast\",\"desc\":\"Tomorrow at 8\"}]}}");
        api.requests.clear();
        // The check-in screen's title control (SoftCheckInFragment's, inside the page's frame).
        softCheckIn.findViewById(R.id.frame_container).findViewById(R.id.retry_button).performClick();
        LocalApi.Request unlock = api.await("/api/soft_check_in");
        assertNotNull(unlock);
        assertTrue(unlock.body, unlock.body.contains("\"booking_id\":\"7001\""));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Free breakfast").isEmpty()));
        assertEquals(1, Drawer.findWhole(Drawer.layout(softCheckIn), "Rewards unlocked").size());
    }

    /** A locked soft check-in's customer care widget: its call button dials the number its link gives. */
    @Test
    public void theCustomerCareWidgetsButtonDialsItsNumber() throws Exception {
        // CallCustomerCareWidgetConfig with its TextCtaWidgetData and CTA.
        api.respond("/api/soft_check_in", "{\"status_reward\":false,\"content_widgets\":[{\"type\":\"call_customer_care\","
                + "\"data\":{\"title\":\"Need help checking in?\",\"cta\":{\"text\":\"Call us\","
                + "\"data\":{\"action_url\":\"tel:18001020\"}}}}]}");
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        DeepLinkRouter2.routeUri(home, Uri.parse("https://www.stays.example/softCheckIn?bookingId=7001"));

        SingleFrameContainerActivity softCheckIn = AppStart.open(SingleFrameContainerActivity.class,
                shadowOf(home).getNextStartedActivity());
        LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Call us").isEmpty());
        assertEquals(1, Drawer.findWhole(Drawer.layout(softCheckIn), "Need help checking in?").size());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Drawer.click(Drawer.layout(softCheckIn), "Call us");
        AppStart.idle(1);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(call);
        assertEquals("tel:18001020", call.getData().toString());
    }

    /**
     * A locked soft check-in's location widget: its button reads the device's fix through the location screen and
     * asks the API again with it.
     */
    @Test
    public void theLocationWidgetsButtonSendsTheDevicesLocation() throws Exception {
        assertTheButtonSendsTheDevicesLocation("{\"type\":\"manual_check_in_location\",\"data\":"
                + "{\"location_title\":\"Are you at the hotel?\",\"cta\":{\"text\":\"Enable location\"}}}");
    }

    /** The location permission widget's button (a text CTA) does the same. */
    @Test
    public void theLocationPermissionWidgetsButtonSendsTheDevicesLocation() throws Exception {
        assertTheButtonSendsTheDevicesLocation("{\"type\":\"location_enable\",\"data\":"
                + "{\"title\":\"Are you at the hotel?\",\"cta\":{\"text\":\"Enable location\"}}}");
    }

    /** Opens the locked screen with the widget, taps its Enable location and lets the location screen read the fix. */
    private void assertTheButtonSendsTheDevicesLocation(String widget) throws Exception {
        api.respond("/api/soft_check_in", "{\"status_reward\":false,\"content_widgets\":[" + widget + "]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        DeepLinkRouter2.routeUri(home, Uri.parse("https://www.stays.example/softCheckIn?bookingId=7001"));

        SingleFrameContainerActivity softCheckIn = AppStart.open(SingleFrameContainerActivity.class,
                shadowOf(home).getNextStartedActivity());
        LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Enable location").isEmpty());
        assertEquals(1, Drawer.findWhole(Drawer.layout(softCheckIn), "Are you at the hotel?").size());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        api.requests.clear();
        Drawer.click(Drawer.layout(softCheckIn), "Enable location");
        AppStart.idle(1);
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(ask);
        assertEquals(LocationPermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(LocationPermissionActivity.class, ask).setup().pause().stop().destroy();
        LocalApi.Request validate = api.await("/api/soft_check_in");
        assertNotNull(validate);
        assertTrue(validate.body, validate.body.contains("\"latitude\":\"18.52\""));
        assertTrue(validate.body, validate.body.contains("\"longitude\":\"73.85\""));
    }

    /** A soft check-in push while the locked screen is open asks the API once for the screen again. */
    @Test
    public void aSoftCheckInPushReloadsTheOpenScreenOnce() throws Exception {
        api.respond("/api/soft_check_in", "{\"status_reward\":false,\"content_widgets\":[{\"type\":\"title_subtitle_image\","
                + "\"data\":{\"title\":\"Check in from the app\"}}]}");
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        DeepLinkRouter2.routeUri(home, Uri.parse("https://www.stays.example/softCheckIn?bookingId=7001"));
        SingleFrameContainerActivity softCheckIn = AppStart.open(SingleFrameContainerActivity.class,
                shadowOf(home).getNextStartedActivity());
        LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Check in from the app").isEmpty());
        api.respond("/api/soft_check_in", "{\"status_reward\":false,\"content_widgets\":[{\"type\":\"title_subtitle_image\","
                + "\"data\":{\"title\":\"Your host confirmed you\"}}]}");
        api.requests.clear();

        Bundle data = new Bundle();
        data.putString("is_soft_checkin_notif", "true");
        data.putString("web_url", "https://www.stays.example/softCheckIn?bookingId=7001");
        Robolectric.setupService(OyoGcmListenerService.class).onMessageReceived(new RemoteMessage(data));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Your host confirmed you").isEmpty()));
        // Each check-in screen the answer adds would ask again if it were handed the push once more.
        LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/soft_check_in")).count() > 1);
        assertEquals(api.requests.toString(), 1, api.requests.stream().filter(r -> r.path.equals("/api/soft_check_in")).count());
    }

    /** A locked soft check-in's timer widget counts down to the check-in time and then asks the API to unlock. */
    @Test
    public void theTimerWidgetUnlocksWhenItRunsOut() throws Exception {
        api.respond("/api/soft_check_in", "{\"status_reward\":false,\"content_widgets\":[{\"type\":\"timer_widget\","
                + "\"data\":{\"title\":\"Unlocks at check-in\",\"timestamp\":" + (System.currentTimeMillis() + 60000) + "}}]}");
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        DeepLinkRouter2.routeUri(home, Uri.parse("https://www.stays.example/softCheckIn?bookingId=7001"));
        SingleFrameContainerActivity softCheckIn = AppStart.open(SingleFrameContainerActivity.class,
                shadowOf(home).getNextStartedActivity());
        LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Unlocks at check-in").isEmpty());
        api.respond("/api/soft_check_in", "{\"status_reward\":true,\"rewards_data\":{\"title\":\"Rewards unlocked\"}}");
        api.requests.clear();

        AppStart.idle(61);
        LocalApi.Request unlock = api.await("/api/soft_check_in");
        assertNotNull(unlock);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(softCheckIn), "Rewards unlocked").isEmpty()));
    }
}
