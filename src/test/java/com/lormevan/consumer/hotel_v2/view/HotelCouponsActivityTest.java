package com.lormevan.consumer.hotel_v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.HotelDetailsIntentBuilder;

/** The hotel page's coupons page, opened from the pricing widget's coupon row. */
@RunWith(RobolectricTestRunner.class)
public class HotelCouponsActivityTest {

    private final LocalApi api = new LocalApi();
    private HotelDetailsActivity hotel;

    @Before
    public void start() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|copa:true\"}}").start();
        AppStart.signIn();
        AppStart.launch();
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    /** Opens hotel 42's page and its coupons page from the pricing widget's link; returns it once it asked for the coupons. */
    private HotelCouponsActivity openTheCouponsPage() throws Exception {
        HotelCouponsActivity coupons = AppStart.open(HotelCouponsActivity.class, theCouponsPageStart());
        assertNotNull(api.await("/api/hotel_coupons/42"));
        return coupons;
    }

    /** Opens hotel 42's page and taps its pricing widget's link; returns the intent that starts the coupons page. */
    private Intent theCouponsPageStart() throws Exception {
        api.respondFile("/api/hotel_info_v2/42", "hotel_info_coupons.json");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> !Drawer.find(hotel.getWindow().getDecorView(), "View all coupons").isEmpty()));
        View link = Drawer.find(hotel.getWindow().getDecorView(), "View all coupons").get(0);
        while (!link.hasOnClickListeners()) {
            link = (View) link.getParent();
        }
        link.performClick();
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivityForResult() != null));
        return shadowOf(hotel).getNextStartedActivityForResult().intent;
    }

    /** The coupons page lists the API's coupons and its offers (rows of their own layout); an offer's More opens its terms' link. */
    @Test
    public void theCouponsPageListsCouponsAndOffersAndAnOffersMoreOpensItsLink() throws Exception {
        api.respond("/api/hotel_coupons/42", "{\"offers\":[{\"type\":\"coupon\",\"coupon_code\":\"LAKE10\",\"title\":\"10% off by the lake\"},"
                + "{\"type\":\"offer\",\"title\":\"Bank offer\",\"description\":\"5% back on cards\","
                + "\"tnc_cta\":{\"data\":{\"action_url\":\"https://www.stays.example/h/42\"}}}]}");
        HotelCouponsActivity coupons = openTheCouponsPage();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(coupons), "Bank offer").isEmpty()));
        View page = Drawer.layout(coupons);
        assertEquals(1, Drawer.find(page, "10% off by the lake").size());
        assertEquals(1, Drawer.find(page, "5% back on cards").size());

        while (shadowOf(coupons).getNextStartedActivity() != null) {
            // The page's own start.
        }
        Drawer.click(page, "More");
        AppStart.idle(2);
        Intent next = shadowOf(coupons).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A coupon's countdown stops when its page is closed and destroyed. */
    @Test
    public void aClosedCouponsPageStopsItsCouponsCountdown() throws Exception {
        api.respond("/api/hotel_coupons/42", "{\"offers\":[{\"type\":\"coupon\",\"coupon_code\":\"LAKE10\","
                + "\"title\":\"10% off by the lake\",\"coupon_custom_token_expiry\":4102444800000}]}");
        ActivityController<HotelCouponsActivity> page = Robolectric.buildActivity(HotelCouponsActivity.class, theCouponsPageStart()).setup();
        try {
            assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page.get()), "10% off by the lake").isEmpty()));
            TextView countdown = page.get().getBinding().rvCoupons.findViewById(R.id.timer_text);
            assertTrue(LocalApi.until(() -> countdown.getText().length() > 0));
            String shown = countdown.getText().toString();

            page.pause().stop().destroy();
            AppStart.idle(2);
            assertEquals(shown, countdown.getText().toString());
        } finally {
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
    }

    /** A code typed on the coupons page and applied there goes out with the hotel's price update. */
    @Test
    public void aCodeTypedOnTheCouponsPageIsSentWithThePriceUpdate() throws Exception {
        api.respond("/api/hotel_coupons/42", "{\"offers\":[{\"type\":\"coupon\",\"coupon_code\":\"LAKE10\",\"title\":\"10% off by the lake\"}]}");
        HotelCouponsActivity coupons = openTheCouponsPage();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(coupons), "10% off by the lake").isEmpty()));
        TextView code = coupons.findViewById(R.id.coupon_et);
        code.setText("SUMMER5");
        coupons.findViewById(R.id.right_tv).performClick();
        assertTrue(LocalApi.until(coupons::isFinishing));
        shadowOf(hotel).receiveResult(coupons.getIntent(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        LocalApi.Request update = api.await("/api/price_update");
        assertNotNull(update);
        assertTrue(update.body, update.body.contains("\"coupon_code\":\"SUMMER5\""));
    }

    /** A code the server refuses (400, with its message) shows that message; the hotel page stays open with its last price. */
    @Test
    public void aCouponTheServerRefusesShowsItsMessageAndKeepsTheHotelPageAndItsPrice() throws Exception {
        api.respond("/api/hotel_coupons/42", "{\"offers\":[{\"type\":\"coupon\",\"coupon_code\":\"LAKE10\",\"title\":\"10% off by the lake\"}]}");
        api.respond("/api/price_update", 400, "{\"message\":\"Coupon code LAKE10 is not valid\"}");
        HotelCouponsActivity coupons = openTheCouponsPage();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(coupons), "10% off by the lake").isEmpty()));
        Drawer.click(coupons.getBinding().rvCoupons, "Apply");
        shadowOf(hotel).receiveResult(coupons.getIntent(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertNotNull(api.await("/api/price_update"));
        assertTrue(LocalApi.until(() -> hotel.snackbar != null));
        assertEquals("Coupon code LAKE10 is not valid", hotel.snackbar.messageView.getText().toString());
        assertFalse(hotel.isFinishing());
        assertFalse(Drawer.find(Drawer.layout(hotel), "₹1,800").isEmpty());
    }
}
