package com.lormevan.consumer.shakeandwin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class ShakeAndWinActivityTest {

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

    /** A contest push opens the contest's page; tapping its footer plays and shows the reward the API gives. */
    @Test
    public void aContestPushShowsThePageAndATapWinsTheReward() throws Exception {
        // ShakeAndWinWidgetsResponse: an image widget and an enabled single-line footer.
        api.respond("/api/fetch_contest_widgets/diwali", "{\"widgets\":[{\"type\":\"fill_width_image\","
                + "\"data\":{\"img_url\":\"http://127.0.0.1:8080/banner.png\"}}],"
                + "\"footer\":{\"type\":\"footer_single_line\",\"enabled\":true,\"data\":{\"label\":\"Tap to play\",\"label_color\":\"#FFFFFF\",\"bg_color\":\"#C62828\"}}}");
        // ShakeWinRewardModel.
        api.respond("/api/fetch_shake_detection/diwali/play", "{\"success\":true,\"popup_title\":\"You won!\","
                + "\"reward_value\":\"200 coins\"}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/contest/diwali?screen_name=Home");
        ShakeAndWinActivity page = AppStart.open(ShakeAndWinActivity.class, AppStart.started(home, ShakeAndWinActivity.class));

        assertNotNull(api.await("/api/fetch_contest_widgets/diwali"));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Tap to play").size() == 1));
        // The image between the two spacers.
        assertEquals(3, page.adapter.getItemCount());
        Drawer.click(Drawer.layout(page), "Tap to play");

        LocalApi.Request played = api.await("/api/fetch_shake_detection/diwali/play");
        assertNotNull(played);
        assertEquals("event=click", played.query);
        // The reward dialog shows, then binds the reward.
        assertTrue(LocalApi.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Drawer.findWhole(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You won!").size() == 1));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.findWhole(dialog, "200 coins").size());
    }

    /** The contest page with its shake footer on, opened from its link with an accelerometer: the page's sensors. */
    private SensorManager openTheShakePage() throws Exception {
        api.respond("/api/fetch_contest_widgets/diwali", "{\"widgets\":[{\"type\":\"fill_width_image\","
                + "\"data\":{\"img_url\":\"http://127.0.0.1:8080/banner.png\"}}],"
                + "\"footer\":{\"type\":\"footer_single_line\",\"enabled\":true,\"data\":{\"label\":\"Shake to play\",\"label_color\":\"#FFFFFF\",\"bg_color\":\"#C62828\"}}}");
        api.respond("/api/fetch_shake_detection/diwali/play", "{\"success\":true,\"popup_title\":\"You won!\","
                + "\"reward_value\":\"200 coins\"}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/contest/diwali?screen_name=Home");
        Intent intent = AppStart.started(home, ShakeAndWinActivity.class);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeAndWinActivity page = AppStart.open(ShakeAndWinActivity.class, intent);
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Shake to play").size() == 1));
        return (SensorManager) page.getSystemService(Context.SENSOR_SERVICE);
    }

    /** With the footer on, the page listens to the accelerometer: a shake of the phone plays the contest (event=shake). */
    @Test
    public void aShakeOfThePhonePlaysTheContest() throws Exception {
        SensorManager pageSensors = openTheShakePage();

        SensorEvent shake = SensorEventBuilder.newBuilder(pageSensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[] {30f, 0f, 9.8f}).build();
        shadowOf(pageSensors).sendSensorEventToListeners(shake);
        LocalApi.Request played = api.await("/api/fetch_shake_detection/diwali/play");
        assertNotNull(played);
        assertEquals("event=shake", played.query);
    }

    /** The accelerometer reports one shake in several readings above the threshold: the contest is played once. */
    @Test
    public void oneShakeInSeveralReadingsPlaysOnce() throws Exception {
        SensorManager pageSensors = openTheShakePage();
        Sensor accelerometer = pageSensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        shadowOf(pageSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30f, 0f, 9.8f}).build());
        shadowOf(pageSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {28f, 2f, 9.8f}).build());
        assertNotNull(api.await("/api/fetch_shake_detection/diwali/play"));
        assertTrue(LocalApi.until(() -> ShadowDialog.getLatestDialog() != null
                && Drawer.findWhole(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "200 coins").size() == 1));
        assertEquals(1, api.requests.stream().filter(request -> request.path.equals("/api/fetch_shake_detection/diwali/play")).count());
    }

    /**
     * The contest page's FAQ icon lists the FAQs of that contest from its support link; closing the list leaves
     * the page open.
     */
    @Test
    public void theFaqIconListsTheContestsFaqsAndClosesBackToThePage() throws Exception {
        api.respond("/api/fetch_contest_widgets/diwali", "{\"widgets\":[{\"type\":\"fill_width_image\","
                + "\"data\":{\"img_url\":\"http://127.0.0.1:8080/banner.png\"}}]}");
        // FaqTncResponse with its Faq.
        api.respond("/api/contest_faq_tnc/diwali/support", "{\"faqs\":[{\"title\":\"How do I play?\","
                + "\"description\":\"Shake your phone\"}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/contest/diwali?screen_name=Home");
        ShakeAndWinActivity page = AppStart.open(ShakeAndWinActivity.class, AppStart.started(home, ShakeAndWinActivity.class));
        assertNotNull(api.await("/api/fetch_contest_widgets/diwali"));

        page.findViewById(R.id.siv_shakenwin_faq).performClick();
        LocalApi.Request asked = api.await("/api/contest_faq_tnc/diwali/support");
        assertNotNull(asked);
        assertEquals("faqs=true&tnc=false", asked.query);
        assertTrue(LocalApi.until(() -> ShadowDialog.getLatestDialog() != null
                && Drawer.findWhole(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "How do I play?").size() == 1));
        Dialog faqs = ShadowDialog.getLatestDialog();
        faqs.dismiss();
        AppStart.idle(1);
        assertFalse(faqs.isShowing());
        assertFalse(page.isFinishing());
    }
}
