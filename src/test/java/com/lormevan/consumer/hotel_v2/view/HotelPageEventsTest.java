package com.lormevan.consumer.hotel_v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.StickyMessageConfig;
import com.lormevan.consumer.hotel_v2.model.StickyMessageData;
import com.lormevan.consumer.hotel_v2.model.StickyMessageItem;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM;
import com.lormevan.consumer.hotel_v2.widgets.view.StickyMessageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AbConfigManager;
import unnamed.HotelDetailsIntentBuilder;

/** The hotel page's widgets whose events the page handles: the offers widget's coupons, a promotion, a stay slot, a meal plan, the reviews link, a deal's end, a guest's log in, a price detail. */
@RunWith(RobolectricTestRunner.class)
public class HotelPageEventsTest {

    private static final String OFFERS = "{\"count\":\"1\",\"offers\":[{\"type\":\"coupon\",\"coupon_code\":\"LAKE10\",\"title\":\"10% off by the lake\","
            + "\"description\":\"On stays of two nights\",\"action_cta\":{\"category\":\"APPLY_COUPON\",\"data\":{\"request\":"
            + "{\"url\":\"http://127.0.0.1:8080/api/price_update\",\"type\":\"POST\",\"body\":{\"pricing_state\":{\"coupon\":true},"
            + "\"body\":{\"hotel_id\":42},\"text_input\":\"coupon_code\"}}}}}]}";

    private final LocalApi api = new LocalApi();
    private HotelDetailsActivity hotel;

    @Before
    public void start() throws Exception {
        api.start();
        AppStart.signIn();
        AppStart.launch();
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
        // The next test's app starts without the flags a test's app was served.
        AbConfigManager.getInstance().setVersionInfo(null);
        AbConfigManager.abData = null;
    }

    /** Opens hotel 42's page, which the API serves, and waits for the text to show. */
    private void openTheHotelPage(String text) throws Exception {
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shown(text) != null));
    }

    /** The hotel page's pricing widget below its description; its booking data and the booking button ask a guest to log in. */
    private static final String PRICING = "{\"type\":\"hotel_description\",\"id\":2,\"title\":\"About the hotel\","
            + "\"data\":{\"description_text\":\"A quiet inn by the lake.\"}},{\"type\":\"hotel_pricing\",\"id\":3,"
            + "\"title\":\"Price for 1 night\",\"data\":{\"pricing_detail\":{\"payable_price_info\":{\"price\":\"₹1,800\"}},"
            + "\"booking_data\":{\"ctas\":[{\"category\":\"login\"}]}}}";
    /** The end of the page's widgets, and the booking button, whose only action is a guest's log in. */
    private static final String LOG_IN_TO_BOOK = "],\"footer_widgets\":[{\"type\":\"sticky_booking\",\"data\":{\"ctas\":"
            + "[{\"title\":\"Log in to book\",\"category\":\"login\"}]}}]}}";
    /** Two more widgets, below the pricing widget. */
    private static final String GETTING_THERE = ",{\"type\":\"hotel_description\",\"id\":6,\"title\":\"Getting there\","
            + "\"data\":{\"description_text\":\"Ten minutes from the station.\"}},{\"type\":\"hotel_description\",\"id\":7,"
            + "\"title\":\"House rules\",\"data\":{\"description_text\":\"Quiet after ten.\"}}";

    /** The view on the screen as it is laid out now (not stretched to show every widget) that shows the text, or null. */
    private View onScreen(String text) {
        ArrayList<View> found = Drawer.find(hotel.getWindow().getDecorView(), text);
        return found.isEmpty() ? null : found.get(0);
    }

    private void tapOnScreen(String text) {
        View view = onScreen(text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private View shown(String text) {
        ArrayList<View> found = Drawer.find(Drawer.layout(hotel), text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps the text as a user does: the tap lands on the nearest view around it that takes clicks. */
    private void tap(String text) {
        View view = shown(text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void aCouponTappedInTheOffersWidgetOpensItsSheetWhoseApplyUpdatesThePrice() throws Exception {
        api.respondFile("/api/hotel_info_v2/42", "hotel_info_offers.json");
        api.respond("/api/hotel_offers/42", OFFERS);
        openTheHotelPage("LAKE10");
        tap("LAKE10");
        assertTrue(LocalApi.until(() -> ShadowDialog.getLatestDialog() != null
                && !Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "On stays of two nights").isEmpty()));

        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Drawer.find(sheet, "Apply").get(0).performClick();
        LocalApi.Request update = api.await("/api/price_update");
        assertNotNull(update);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"pricing_state\":{\"coupon\":true},\"body\":{\"hotel_id\":42},"
                + "\"coupon_code\":\"LAKE10\"}", update.body);
    }

    /** The applied coupon's sheet offers Remove, which asks the API for the price with the widget's price update cta and no code. */
    @Test
    public void theAppliedCouponsSheetRemovesItWithAPriceUpdate() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},"
                + "\"content_widgets\":[{\"type\":\"offers_widget\",\"id\":5,\"title\":\"Offers for you\",\"data_url\":\"http://127.0.0.1:8080/api/hotel_offers/42\","
                + "\"data\":{\"coupon_code\":\"LAKE10\",\"cta\":[{\"category\":\"PRICE_UPDATE\",\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/price_update\","
                + "\"type\":\"POST\",\"body\":{\"pricing_state\":{\"coupon\":false},\"body\":{\"hotel_id\":42}}}}}]}}]}}");
        api.respond("/api/hotel_offers/42", OFFERS);
        openTheHotelPage("LAKE10");
        tap("LAKE10");
        assertTrue(LocalApi.until(() -> ShadowDialog.getLatestDialog() != null));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Drawer.click(sheet, "Remove");
        LocalApi.Request update = api.await("/api/price_update");
        assertNotNull(update);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"pricing_state\":{\"coupon\":false},\"body\":{\"hotel_id\":42}}", update.body);
    }

    @Test
    public void theOffersWidgetsViewAllOpensTheCouponsPageWithItsCouponsAndTheCodeAppliedThereUpdatesThePrice() throws Exception {
        api.respondFile("/api/hotel_info_v2/42", "hotel_info_offers.json");
        api.respond("/api/hotel_offers/42", OFFERS);
        openTheHotelPage("View all 1 offers");
        tap("View all 1 offers");
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivityForResult() != null));
        Intent toCoupons = shadowOf(hotel).getNextStartedActivityForResult().intent;
        assertEquals(HotelCouponsActivity.class.getName(), toCoupons.getComponent().getClassName());
        HotelCouponVM coupons = toCoupons.getParcelableExtra("coupon_page_data");
        assertEquals("LAKE10", coupons.getOffers().get(0).getCouponCode());
        assertEquals("http://127.0.0.1:8080/api/hotel_offers/42", toCoupons.getStringExtra("page_url"));
        assertEquals("WELCOME", toCoupons.getStringExtra("pre_applied_coupon_code"));

        HotelCouponsActivity page = AppStart.open(HotelCouponsActivity.class, toCoupons);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page), "10% off by the lake").isEmpty()));
        Drawer.click(page.getBinding().rvCoupons, "Apply");
        assertTrue(page.isFinishing());
        shadowOf(hotel).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        LocalApi.Request update = api.await("/api/price_update");
        assertNotNull(update);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"pricing_state\":{\"coupon\":true},\"body\":{\"hotel_id\":42},"
                + "\"coupon_code\":\"LAKE10\"}", update.body);
    }

    /** Offers the API cannot load leave no widget on the page, where its loading placeholder would stay. */
    @Test
    public void offersTheApiCannotLoadTakeTheOffersWidgetOffThePage() throws Exception {
        api.respondFile("/api/hotel_info_v2/42", "hotel_info_offers.json");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertNotNull(api.await("/api/hotel_offers/42"));
        RecyclerView widgets = hotel.findViewById(R.id.rv_fhd_widget_list);
        assertTrue(LocalApi.until(() -> widgets.getAdapter().getItemCount() == 0));
        assertNull(shown("Offers for you"));
    }

    /** A promotion tapped in the promotions widget opens the sheet of its details. */
    @Test
    public void aPromotionTappedOpensTheSheetOfItsDetails() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"promotions_widget\",\"id\":5,\"title\":\"Promotions\",\"data\":{\"content_list\":[{\"title\":\"Bank offer\","
                + "\"details\":{\"header\":\"Bank offer details\",\"title\":\"10% off with any card\"}}]}}]}}");
        openTheHotelPage("Bank offer");
        tap("Bank offer");
        assertTrue(LocalApi.until(() -> ShadowDialog.getLatestDialog() != null));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.findWhole(sheet, "Bank offer details").size());
        assertEquals(1, Drawer.findWhole(sheet, "10% off with any card").size());
    }

    /** A stay picked in the stay slots widget asks the API for the page with that stay, and the page shows the answer's price. */
    @Test
    public void aStayPickedInTheStaySlotsWidgetUpdatesThePriceForIt() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},"
                + "\"content_widgets\":[{\"type\":\"microstay_widget\",\"id\":19,\"title\":\"Your stay\",\"data\":{\"booking_fields\":{\"stay_fields\":"
                + "[{\"title\":\"Short stay\",\"duration_text\":\"3 hours\",\"cta\":{\"type\":\"api\",\"data\":{\"request\":"
                + "{\"url\":\"http://127.0.0.1:8080/api/price_update\",\"body\":{\"body\":{\"stay\":\"3h\"}}}}}}]}}},"
                + "{\"type\":\"hotel_pricing\",\"id\":3,\"data\":{\"pricing_detail\":{\"payable_price_info\":{\"price\":\"₹1,800\"}}}}]}}");
        api.respond("/api/price_update", "{\"data\":{\"operation_list\":[{\"type\":\"hotel_pricing\",\"id\":3,"
                + "\"data\":{\"pricing_detail\":{\"payable_price_info\":{\"price\":\"₹600\"}}}}]}}");
        openTheHotelPage("Short stay");
        tap("Short stay");
        LocalApi.Request update = api.await("/api/price_update");
        assertNotNull(update);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"body\":{\"stay\":\"3h\"}}", update.body);
        assertTrue(LocalApi.until(() -> shown("₹600") != null));
    }

    /** With the new reviews on, the information widget's reviews link takes the page down to the widget it names. */
    @Test
    public void theInformationWidgetsReviewsLinkScrollsToTheWidgetItNames() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|rare:true\"}}");
        AppStart.launch();
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"hotel_information\",\"id\":1,\"data\":{\"hotel_detail\":{\"name\":\"Lakeview Inn\",\"review_detail\":"
                + "{\"title\":\"Loved by 120 guests\",\"cta\":{\"data\":{\"action_url\":\"https://www.lormevan.com/hotels/42?anchor_id=9\"}}}}}},"
                + PRICING + GETTING_THERE + ",{\"type\":\"hotel_description\",\"id\":9,\"title\":\"What guests say\","
                + "\"data\":{\"description_text\":\"Calm and clean.\"}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> onScreen("Loved by 120 guests") != null));
        assertNull(onScreen("What guests say"));
        tapOnScreen("Loved by 120 guests");
        assertTrue(LocalApi.until(() -> onScreen("What guests say") != null));
    }

    /** A hotel with two meal plans shows a card for each; adding one asks the API for the price with it. */
    @Test
    public void aMealAddedFromTheMealPlansUpdatesThePriceWithIt() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},"
                + "\"content_widgets\":[{\"type\":\"meal_list\",\"id\":4,\"title\":\"Meals for your stay\",\"data\":{\"content_list\":["
                + "{\"title\":\"Breakfast\",\"meal_id\":\"b1\",\"payable_amount\":\"₹200\",\"cta\":{\"category\":\"PRICE_UPDATE\",\"data\":{\"request\":"
                + "{\"url\":\"http://127.0.0.1:8080/api/price_update\",\"type\":\"meal\",\"body\":{\"pricing_state\":{\"meal\":false},"
                + "\"body\":{\"meal_id\":\"b1\"}}}}}},{\"title\":\"Welcome drink\",\"meal_id\":\"w1\"}]}}]}}");
        api.respond("/api/price_update", "{}");
        openTheHotelPage("Welcome drink");
        assertNotNull(shown("Breakfast"));
        Drawer.click(Drawer.layout(hotel), "Add");
        LocalApi.Request update = api.await("/api/price_update");
        assertNotNull(update);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"pricing_state\":{\"meal\":true},\"body\":{\"meal_id\":\"b1\"}}", update.body);
    }

    /** A meal whose price update carries an empty pricing state is added without asking for a price, and the page stays. */
    @Test
    public void aMealWithAnEmptyPricingStateIsAddedWithoutAPriceUpdate() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":[{\"type\":\"meal_list\","
                + "\"id\":4,\"title\":\"Meals for your stay\",\"data\":{\"content_list\":[{\"title\":\"Breakfast\",\"meal_id\":\"b1\",\"cta\":"
                + "{\"category\":\"PRICE_UPDATE\",\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/price_update\",\"type\":\"meal\","
                + "\"body\":{\"pricing_state\":{},\"body\":{\"meal_id\":\"b1\"}}}}}}]}}]}}");
        openTheHotelPage("Breakfast");
        Drawer.click(Drawer.layout(hotel), "Add");
        AppStart.idle(1);
        assertFalse(hotel.isFinishing());
        assertTrue(api.requests.stream().noneMatch(r -> r.path.equals("/api/price_update")));
    }

    /** A meal scrolled into a card that showed a complimentary meal can still be added. */
    @Test
    public void aMealScrolledIntoACardThatShowedAComplimentaryMealCanBeAdded() throws Exception {
        StringBuilder meals = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            meals.append("{\"title\":\"Drink ").append(i).append("\",\"meal_id\":\"w").append(i).append("\"},");
        }
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":[{\"type\":\"meal_list\","
                + "\"id\":4,\"title\":\"Meals for your stay\",\"data\":{\"content_list\":[" + meals + "{\"title\":\"Breakfast\",\"meal_id\":\"b1\",\"cta\":"
                + "{\"category\":\"PRICE_UPDATE\"}}]}}]}}");
        openTheHotelPage("Drink 0");
        View list = shown("Drink 0");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        list.scrollBy(100_000, 0);
        assertTrue(Drawer.findWhole(Drawer.layout(hotel), "Add").get(0).isEnabled());
    }

    /** The pricing widget counts down a minute to the deal's end; then the page asks for its price again and shows the new one. */
    @Test
    public void whenTheDealEndsThePageFetchesThePriceAgainAndShowsIt() throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"pricing_state\":{\"deal\":true},"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":[{\"type\":\"hotel_pricing\",\"id\":3,"
                + "\"data\":{\"pricing_detail\":{\"payable_price_info\":{\"price\":\"₹1,500\"},"
                + "\"deal_expiry_info\":{\"expiry_title\":\"Deal ends in\",\"end_time\":" + end + "}}}}]}}");
        api.respond("/api/hotel_update_info", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"operation_list\":[{\"type\":\"hotel_pricing\","
                + "\"id\":3,\"data\":{\"pricing_detail\":{\"payable_price_info\":{\"price\":\"₹1,900\"}}}}]}}");
        openTheHotelPage("₹1,500");
        assertTrue(api.requests.stream().noneMatch(r -> r.path.equals("/api/hotel_update_info")));
        AppStart.idle(60);
        LocalApi.Request update = api.await("/api/hotel_update_info");
        assertNotNull(update);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"pricing_state\":{\"deal\":true}}", update.body);
        assertTrue(LocalApi.until(() -> shown("₹1,900") != null));
    }

    /** With the sticky date bar on, the bar shows the stay's dates once the dates widget scrolls away, and its tap opens the calendar. */
    @Test
    public void theStickyDateBarOpensTheCalendarOnceTheDatesWidgetScrollsAway() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|hsda:1\"}}");
        AppStart.launch();
        StringBuilder widgets = new StringBuilder("{\"type\":\"date_guest\",\"id\":13,\"data\":{" + HotelPageScreensTest.STAY_DATES + ","
                + "\"hotel_config\":{\"max_rooms\":3},\"room_occupancy\":{\"room_count\":1,\"guest_count\":2}}}");
        for (int i = 0; i < 30; i++) {
            widgets.append(",{\"type\":\"hotel_description\",\"id\":").append(20 + i).append(",\"title\":\"Part ").append(i)
                    .append("\",\"data\":{\"description_text\":\"Text ").append(i).append("\"}}");
        }
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":[" + widgets + "]}}");
        openTheHotelPage(HotelPageScreensTest.STAY);
        View bar = hotel.findViewById(R.id.date_guest_sticky);
        assertTrue(!bar.isShown());

        RecyclerView list = hotel.findViewById(R.id.rv_fhd_widget_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.idle(1);
        list.scrollBy(0, 50);
        AppStart.idle(1);
        assertTrue(bar.isShown());
        assertEquals(1, Drawer.find(bar, HotelPageScreensTest.stayDay(0, "dd MMM")).size());
        bar.performClick();
        AppStart.idle(1);
        assertTrue(hotel.findViewById(R.id.calendar_layout).isShown());
        assertNotNull(onScreen("Select checkin date"));
    }

    /** A header anchor tab's tap, which the tabs report from a background task, scrolls the page on the main thread: no crash. */
    @Test
    public void aHeaderAnchorTappedScrollsThePageWithoutACrash() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"header_anchor_widgets\":[{\"data\":"
                + "{\"content_list\":[{\"anchor_id\":6,\"title\":\"Directions\"},{\"anchor_id\":7,\"title\":\"Rules\"}]}}],"
                + "\"content_widgets\":[" + GETTING_THERE.substring(1) + "]}}");
        openTheHotelPage("House rules");
        View anchors = hotel.findViewById(R.id.hav_fhd_widget_view);
        assertTrue(LocalApi.until(() -> !Drawer.find(anchors, "Rules").isEmpty()));
        View tab = Drawer.find(anchors, "Rules").get(0);
        while (!(tab instanceof TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            tab.performClick();
            LocalApi.until(() -> !crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** A guest's log in from the booking button takes the guest to the pricing widget's phone field, ready to type. */
    @Test
    public void aGuestsLogInFromTheBookingButtonPutsTheCursorInThePricingWidgetsPhoneField() throws Exception {
        AppStart.signOut();
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"hotel\":{\"id\":42,"
                + "\"name\":\"Lakeview Inn\"},\"content_widgets\":[" + PRICING + LOG_IN_TO_BOOK);
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> onScreen("Log in to book") != null));
        assertNull(onScreen("₹1,800"));

        tapOnScreen("Log in to book");
        assertTrue(LocalApi.until(() -> onScreen("₹1,800") != null));
        View phone = hotel.findViewById(R.id.guest_login).findViewById(R.id.phone_number);
        assertTrue(LocalApi.until(phone::isFocused));
    }

    /**
     * A guest who typed a phone in the pricing widget and taps Log in to book gets the sign-in screen, which sends a code
     * to that phone; the code verified, the guest is signed in with the phone and the page loads again for the user.
     */
    @Test
    public void aGuestsPhoneTypedOnThePageSignsInByItsCodeFromTheBookingButton() throws Exception {
        AppStart.signOut();
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"hotel\":{\"id\":42,"
                + "\"name\":\"Lakeview Inn\"},\"content_widgets\":[" + PRICING + LOG_IN_TO_BOOK)
                .respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}")
                .respond("/api/otp_verify", "{\"phone_verification_token\":\"pvt2\"}")
                .respond("/api/authenticate", "{\"user_status\":\"VERIFIED\",\"mode\":\"PHONEOTP\","
                        + "\"data\":{\"login_token\":\"guest-signed-in\",\"user_id\":\"7\",\"phone\":\"9876543210\"}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> onScreen("Log in to book") != null));
        tapOnScreen("Log in to book");
        assertTrue(LocalApi.until(() -> onScreen("₹1,800") != null));
        ((android.widget.TextView) hotel.findViewById(R.id.guest_login).findViewById(R.id.phone_number)).setText("9876543210");
        shadowOf(hotel).clearNextStartedActivities();

        tapOnScreen("Log in to book");
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivityForResult() != null));
        org.robolectric.shadows.ShadowActivity.IntentForResult toLogin = shadowOf(hotel).getNextStartedActivityForResult();
        com.lormevan.consumer.social_login.views.AuthActivityV2 auth =
                AppStart.open(com.lormevan.consumer.social_login.views.AuthActivityV2.class, toLogin.intent);
        LocalApi.Request otp = api.await("/api/generate_by_phone");
        assertNotNull(otp);
        assertTrue(otp.body, otp.body.contains("\"phone\":\"9876543210\"") && otp.body.contains("\"country_code\":\"+91\""));
        ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_pin_view)).setText("1234");
        assertNotNull(api.await("/api/otp_verify"));
        LocalApi.Request login = api.await("/api/authenticate");
        assertNotNull(login);
        assertTrue(login.body, login.body.contains("\"9876543210\"") && login.body.contains("\"pvt2\""));
        assertTrue(LocalApi.until(auth::isFinishing));

        api.requests.clear();
        hotel.onActivityResult(toLogin.requestCode, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertTrue(LocalApi.until(() -> "guest-signed-in".equals(unnamed.UserSession.getInstance().getAccessToken())));
        assertNotNull(api.await("/api/hotel_info_v2/42"));
    }

    /**
     * After a price update (the deal's end) the offers widget loads again and, the API having no offers left, goes from
     * the page: the booking button's log in still scrolls to the pricing widget, not to the widget below it.
     */
    @Test
    public void aWidgetTakenOffAfterAPriceUpdateLeavesTheLogInScrollingToThePricingWidget() throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        String offers = "{\"type\":\"offers_widget\",\"id\":5,\"title\":\"Offers for you\","
                + "\"data_url\":\"http://127.0.0.1:8080/api/hotel_offers/42\",\"data\":{}}";
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"hotel\":{\"id\":42,"
                + "\"name\":\"Lakeview Inn\"},\"content_widgets\":[" + offers + ","
                + PRICING.replace("}},\"booking_data", "},\"deal_expiry_info\":{\"end_time\":" + end + "}},\"booking_data")
                + GETTING_THERE + LOG_IN_TO_BOOK);
        api.respond("/api/hotel_offers/42", OFFERS);
        api.respond("/api/hotel_update_info", "{\"data\":{\"operation_list\":[" + offers + "]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> onScreen("LAKE10") != null));

        api.respond("/api/hotel_offers/42", "{}");
        AppStart.idle(60);
        assertNotNull(api.await("/api/hotel_update_info"));
        RecyclerView widgets = hotel.findViewById(R.id.rv_fhd_widget_list);
        assertTrue(LocalApi.until(() -> widgets.getAdapter().getItemCount() == 4));

        tapOnScreen("Log in to book");
        assertTrue(LocalApi.until(() -> onScreen("₹1,800") != null));
        assertNull(onScreen("About the hotel"));
    }

    /** A price detail tapped in the pricing widget opens the wizard plans sheet, which loads the plans its link names. */
    @Test
    public void aPriceDetailTappedInThePricingWidgetOpensTheWizardPlansItsLinkNames() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"hotel_pricing\",\"id\":3,\"data\":{\"content_list\":[{\"title\":\"Wizard savings\",\"show_new_pricing\":true,"
                + "\"price_detail\":{\"title\":\"Join Wizard\",\"title_color\":\"#000000\",\"cta\":[{\"type\":\"api\",\"data\":{\"request\":"
                + "{\"url\":\"http://127.0.0.1:8080/api/wizard_plans\",\"type\":\"get\"}}}]}}]}}]}}");
        openTheHotelPage("Join Wizard");
        tap("Join Wizard");
        assertNotNull(api.await("/api/wizard_plans"));
    }
    /** The pricing widget's wallet row, ticked, asks the API for the price with the wallet used, and the page shows the answer's price. */
    @Test
    public void theWalletTickedOnThePricingWidgetUpdatesThePriceWithIt() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},"
                + "\"content_widgets\":[{\"type\":\"hotel_pricing\",\"id\":3,\"data\":{\"content_list\":[{\"pricing_type\":\"oyo_money\","
                + "\"title\":\"Use wallet money\",\"price\":\"-₹100\",\"is_selected\":false,\"cta\":[{\"category\":\"PRICE_UPDATE\",\"data\":{\"request\":"
                + "{\"url\":\"http://127.0.0.1:8080/api/price_update\",\"type\":\"POST\",\"body\":{\"pricing_state\":{\"oyo_money\":false},"
                + "\"body\":{\"hotel_id\":42}}}}}]}],\"pricing_detail\":{\"payable_price_info\":{\"price\":\"₹1,800\"}}}}]}}");
        api.respond("/api/price_update", "{\"data\":{\"operation_list\":[{\"type\":\"hotel_pricing\",\"id\":3,"
                + "\"data\":{\"pricing_detail\":{\"payable_price_info\":{\"price\":\"₹1,700\"}}}}]}}");
        openTheHotelPage("Use wallet money");
        View row = shown("Use wallet money");
        while (row.findViewById(R.id.cb_discount) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.cb_discount).performClick();
        LocalApi.Request update = api.await("/api/price_update");
        assertNotNull(update);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"pricing_state\":{\"oyo_money\":true},\"body\":{\"hotel_id\":42}}", update.body);
        assertTrue(LocalApi.until(() -> shown("₹1,700") != null));
    }

    /** A sticky message bound again with nothing to show before its delayed show never runs that show. */
    @Test
    public void aStickyMessageReboundEmptyBeforeItsDelayStaysHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickyMessageView sticky = new StickyMessageView(activity, null, 0);
        activity.setContentView(sticky);
        sticky.bind(new StickyMessageConfig(null, null, new StickyMessageData(
                Collections.singletonList(new StickyMessageItem("Only 2 rooms left", null, 500L)))));
        sticky.bind(new StickyMessageConfig());
        AppStart.idle(1);
        // The show would fade the view out; the host runs the fade at once.
        assertEquals(View.GONE, sticky.getVisibility());
        assertEquals(1.0f, sticky.getAlpha(), 0f);
    }
}
