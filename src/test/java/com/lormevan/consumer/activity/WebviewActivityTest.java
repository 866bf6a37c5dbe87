package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @After
    public void signOut() {
        AppStart.signOut();
    }

    /** Help & Support opens the FAQ page, in the user's language, in the app's web view. */
    @Test
    public void helpAndSupportLoadsTheFaqPage() throws Exception {
        Intent next = Drawer.tap("Help & Support");
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());

        WebviewActivity faq = AppStart.open(WebviewActivity.class, next);
        WebView web = faq.findViewById(R.id.webview);
        assertEquals("https://www.stayhost.example/faq?locale=en&utm_source=android_app", shadowOf(web).getLastLoadedUrl());
    }

    /** A page's file input, with the camera allowed but no camera app on the device, gets an empty answer instead of waiting forever. */
    @Test
    public void aFileInputWithNoCameraAppGetsAnEmptyAnswer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        WebviewActivity faq = AppStart.open(WebviewActivity.class, Drawer.tap("Help & Support"));
        WebView web = faq.findViewById(R.id.webview);
        boolean[] answered = new boolean[1];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = uris == null, null);
        assertTrue(answered[0]);
    }

    /** The page's script bridge ("Android"): openHotel opens that hotel's page; the page leaves once, so a second call opens nothing. */
    @Test
    public void thePagesScriptOpensAHotelOnce() throws Exception {
        WebviewActivity faq = AppStart.open(WebviewActivity.class, Drawer.tap("Help & Support"));
        WebviewActivity.JsBridge bridge = (WebviewActivity.JsBridge) shadowOf((WebView) faq.findViewById(R.id.webview))
                .getJavascriptInterface("Android");
        shadowOf(faq).clearNextStartedActivities();
        bridge.openHotel(42);
        Intent hotel = shadowOf(faq).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals(42, hotel.getIntExtra("hotel_id", -1));
        bridge.openHotel(43);
        assertNull(shadowOf(faq).getNextStartedActivity());
    }
}
