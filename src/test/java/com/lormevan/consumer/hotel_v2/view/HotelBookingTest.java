package com.lormevan.consumer.hotel_v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.v2.view.PaymentActivityV2;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheManager;
import unnamed.HotelDetailsIntentBuilder;
import unnamed.OyoSnackbar;

/** Booking from the hotel page: its booking button, the checkout sheet, payment or pay at hotel. */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingTest {

    private final LocalApi api = new LocalApi();
    private HotelDetailsActivity hotel;

    @Before
    public void start() throws Exception {
        api.start();
        AppStart.signIn();
        AppStart.launch();
    }

    /** Opens hotel 42's page, which the API serves from the file, and waits for its booking button's text. */
    private void openTheHotelPage(String file, String buttonText) throws Exception {
        api.respondFile("/api/hotel_info_v2/42", file);
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shown(buttonText) != null));
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    /** The view on the hotel screen that shows the text, or null. */
    private View shown(String text) {
        ArrayList<View> found = Drawer.find(hotel.getWindow().getDecorView(), text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The dialog shown last, laid out tall enough for every row of its list. */
    private static View sheet() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** Whether the dialog shown last holds the text. */
    private static boolean onDialog(String text) {
        return !Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).isEmpty();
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
    public void continuingToBookAndPayingOpensThePaymentScreen() throws Exception {
        openTheHotelPage("hotel_info_book.json", "Continue to book");
        api.respondFile("/api/booking_requirements", "booking_requirements.json");
        tap("Continue to book");
        assertTrue(LocalApi.until(() -> shown("Pay ₹1,800") != null));

        tap("Pay ₹1,800");
        LocalApi.Request request = api.await("/api/booking_requirements");
        assertNotNull(request);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42,\\\"rate\\\":\\\"r1\\\"}\"}", request.body);
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult payment = shadowOf(hotel).getNextStartedActivityForResult();
        assertEquals(PaymentActivityV2.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals(1020, payment.requestCode);
        BookingPaymentConfig config = payment.intent.getParcelableExtra("payment_config");
        assertEquals(42, config.getBooking().hotelId);
        assertEquals("Lakeview Inn", config.getBooking().hotel.name);
        assertEquals(1800, config.getBooking().finalAmount, 0);

        // The payment screen comes back paid: its booking's confirmation opens once.
        Booking paid = new Booking();
        paid.id = 7002;
        paid.hotelId = 42;
        shadowOf(hotel).clearNextStartedActivities();
        shadowOf(hotel).receiveResult(payment.intent, Activity.RESULT_OK, new Intent().putExtra("booking_object", paid));
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivity() != null));
        // Every handler of the result runs at once: a second confirmation would open within the second.
        Thread.sleep(1000);
        AppStart.idle(1);
        Intent confirmation = shadowOf(hotel).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals(7002, ((Booking) confirmation.getParcelableExtra("booking_object")).id);
        assertNull(shadowOf(hotel).getNextStartedActivity());
    }

    @Test
    public void aFailedPaymentShowsTheServerErrorOnce() throws Exception {
        openTheHotelPage("hotel_info_book.json", "Continue to book");
        api.respondFile("/api/booking_requirements", "booking_requirements.json");
        tap("Continue to book");
        assertTrue(LocalApi.until(() -> shown("Pay ₹1,800") != null));
        tap("Pay ₹1,800");
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult payment = shadowOf(hotel).getNextStartedActivityForResult();

        // The page's snackbar counts the messages shown on it.
        int[] shown = {0};
        hotel.snackbar = new OyoSnackbar(hotel.getContentView(), "", 0) {
            @Override
            public void show() {
                shown[0]++;
                super.show();
            }
        };
        shadowOf(hotel).receiveResult(payment.intent, Activity.RESULT_FIRST_USER, new Intent().putExtra("message", "Declined"));
        assertTrue(LocalApi.until(() -> shown[0] > 0));
        // Every handler of the result runs at once: a second message would show within the second.
        Thread.sleep(1000);
        AppStart.idle(1);
        assertEquals(1, shown[0]);
        assertEquals("Declined", hotel.snackbar.messageView.getText().toString());
    }

    @Test
    public void payingAtTheHotelWhenItHasSoldOutShowsSoldOutAndClosingItReloadsThePage() throws Exception {
        openTheHotelPage("hotel_info_book.json", "Continue to book");
        api.respond("/api/hotel_availability/42", "{\"is_available\":false}");
        tap("Pay at hotel");
        assertNotNull(api.await("/api/hotel_availability/42"));
        AppStart.idle(5);
        // The answer is read on the app's own thread, which may come after the request is seen.
        assertTrue(LocalApi.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && onDialog("Sold out")));
        assertNull(shadowOf(hotel).getNextStartedActivity());

        long loads = api.requests.stream().filter(r -> r.path.equals("/api/hotel_info_v2/42")).count();
        Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Got it, thanks").get(0).performClick();
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/hotel_info_v2/42")).count() == loads + 1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void selectingRoomsOpensTheRatePlansSheetTheApiServesForThisHotel() throws Exception {
        openTheHotelPage("hotel_info_plans.json", "Select rooms");
        api.respond("/api/rate_plans", "{\"data\":{\"title\":\"Choose your room\",\"data\":{\"content_list\":[{\"name\":\"Deluxe Room\"}]}}}");
        tap("Select rooms");
        LocalApi.Request request = api.await("/api/rate_plans");
        assertNotNull(request);
        assertEquals("POST", request.method);
        assertEquals("{\"hotel_update_info\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"body\":{\"plan\":\"all\"}},"
                + "\"pre_apply_coupon_switch\":true}", request.body);
        assertTrue(LocalApi.until(() -> onDialog("Choose your room")));
        assertTrue(onDialog("Deluxe Room"));
    }

    /** A room's rate plan picked on the rate plans sheet books at the hotel with the plan's and the room's booking fields. */
    @Test
    public void aPlanPickedOnTheRatePlansSheetIsTheOneBooked() throws Exception {
        openTheHotelPage("hotel_info_plans.json", "Select rooms");
        api.respond("/api/rate_plans", "{\"data\":{\"title\":\"Choose your room\",\"data\":{\"non_category_booking_fields\":\"nc1\",\"content_list\":["
                + "{\"name\":\"Deluxe Room\",\"rcid_based_booking_field\":\"rc2\",\"rate_plan_list\":[{\"bundle_id\":5,\"title\":\"Room with breakfast\","
                + "\"actual_price\":\"₹1,500\",\"bundle_bookings_field\":\"b5\",\"plan_select_cta\":{\"title\":\"Book now\",\"category\":\"booking\",\"data\":{\"request\":"
                + "{\"url\":\"http://127.0.0.1:8080/api/create_booking\",\"body\":{\"body\":{}}}}}}]}]}}}");
        tap("Select rooms");
        assertNotNull(api.await("/api/rate_plans"));
        assertTrue(LocalApi.until(() -> !Drawer.find(sheet(), "Room with breakfast").isEmpty()));
        // The row shows the plan's price and its button's title.
        AppStart.idle(1);
        assertFalse(Drawer.find(sheet(), "₹1,500").isEmpty());
        assertFalse(Drawer.find(sheet(), "Book now").isEmpty());
        api.respond("/api/hotel_availability/42", "{\"is_available\":true}");
        api.respond("/api/create_booking", "{\"id\":7001,\"hotel_id\":42}");
        // The plan's row takes the tap beside its title.
        ViewGroup plan = (ViewGroup) Drawer.find(sheet(), "Room with breakfast").get(0).getParent();
        for (int i = 0; i < plan.getChildCount(); i++) {
            if (plan.getChildAt(i).hasOnClickListeners()) {
                plan.getChildAt(i).performClick();
            }
        }
        assertNotNull(api.await("/api/hotel_availability/42"));
        AppStart.idle(5);
        LocalApi.Request booking = api.await("/api/create_booking");
        assertNotNull(booking);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"body\":{\"non_category_booking_fields\":\"nc1\","
                + "\"rcid_based_booking_field\":\"rc2\",\"bundle_bookings_field\":\"b5\"}}", booking.body);
    }

    private Intent toCoupons;

    /** app_init turns the new coupons page on; the pricing widget's coupons link opens it for the link's address. */
    private HotelCouponsActivity openTheCouponsPage() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|copa:true\"}}");
        AppStart.launch();
        openTheHotelPage("hotel_info_coupons.json", "View all coupons");
        tap("View all coupons");
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivityForResult() != null));
        toCoupons = shadowOf(hotel).getNextStartedActivityForResult().intent;
        HotelCouponsActivity coupons = AppStart.open(HotelCouponsActivity.class, toCoupons);
        assertNotNull(api.await("/api/hotel_coupons/42"));
        return coupons;
    }

    /** The update's response carries the pricing widget with the coupon's price, which takes the shown one's place. */
    @Test
    public void aCouponPickedFromTheCouponsPageIsSentWithThePriceUpdateAndTheNewPriceShows() throws Exception {
        api.respond("/api/hotel_coupons/42", "{\"offers\":[{\"type\":\"coupon\",\"coupon_code\":\"LAKE10\",\"title\":\"10% off by the lake\"}]}");
        api.respond("/api/price_update", "{\"data\":{\"operation_list\":[{\"type\":\"hotel_pricing\",\"id\":3,"
                + "\"data\":{\"pricing_detail\":{\"payable_price_info\":{\"price\":\"₹1,620\"}}}}]}}");
        HotelCouponsActivity coupons = openTheCouponsPage();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(coupons), "10% off by the lake").isEmpty()));

        Drawer.click(coupons.getBinding().rvCoupons, "Apply");
        AppStart.idle(2);
        assertTrue(coupons.isFinishing());
        shadowOf(hotel).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        LocalApi.Request update = api.await("/api/price_update");
        assertNotNull(update);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"pricing_state\":{\"coupon\":true},\"body\":{\"hotel_id\":42},"
                + "\"coupon_code\":\"LAKE10\"}", update.body);
        assertTrue(LocalApi.until(() -> shown("₹1,620") != null));
        assertNull(shown("₹1,800"));
    }

    /** A room picked in the room widget goes with the page's request json; the answer's price shows, and its request json is booked. */
    @Test
    public void aRoomPickedInTheRoomWidgetShowsItsPriceAndIsTheOneBooked() throws Exception {
        openTheHotelPage("hotel_info_rooms.json", "Pay at hotel");
        Drawer.layout(hotel);
        assertNotNull(shown("₹1,800"));
        api.respond("/api/room_update", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42,\\\"rate\\\":\\\"r2\\\"}\","
                + "\"operation_list\":[{\"type\":\"hotel_pricing\",\"id\":3,\"data\":{\"pricing_detail\":{\"payable_price_info\":{\"price\":\"₹3,200\"}}}}]}}");
        Drawer.click(hotel.getWindow().getDecorView(), "Select");
        LocalApi.Request pick = api.await("/api/room_update");
        assertNotNull(pick);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42,\\\"rate\\\":\\\"r1\\\"}\",\"body\":{\"rcid\":2}}", pick.body);
        assertTrue(LocalApi.until(() -> Drawer.layout(hotel) != null && shown("₹3,200") != null));
        assertNull(shown("₹1,800"));

        api.respond("/api/hotel_availability/42", "{\"is_available\":true}");
        api.respond("/api/create_booking", "{\"id\":7001,\"hotel_id\":42}");
        tap("Pay at hotel");
        assertNotNull(api.await("/api/hotel_availability/42"));
        AppStart.idle(5);
        LocalApi.Request booking = api.await("/api/create_booking");
        assertNotNull(booking);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42,\\\"rate\\\":\\\"r2\\\"}\"}", booking.body);
    }

    @Test
    public void couponsTheApiCannotLoadCloseTheCouponsPageWithTheServerError() throws Exception {
        HotelCouponsActivity coupons = openTheCouponsPage();
        assertTrue(LocalApi.until(coupons::isFinishing));
        assertEquals("The server could not be reached. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    /** With more than one room the sheet shows each room as a row with its name and price. */
    @Test
    public void theRatePlansSheetShowsEachOfSeveralRoomsWithItsPrice() throws Exception {
        openTheHotelPage("hotel_info_plans.json", "Select rooms");
        api.respond("/api/rate_plans", "{\"data\":{\"title\":\"Choose your room\",\"data\":{\"content_list\":["
                + "{\"name\":\"Deluxe Room\",\"payable_amount\":\"₹1,800\"},{\"name\":\"Lake Suite\",\"payable_amount\":\"₹3,200\"}]}}}");
        tap("Select rooms");
        assertNotNull(api.await("/api/rate_plans"));
        assertTrue(LocalApi.until(() -> onDialog("Deluxe Room")));
        assertTrue(onDialog("₹1,800"));
        // The rooms stand side by side: the second shows once the list is swiped to it.
        RecyclerView rooms = sheet().findViewById(R.id.room_category_rv);
        rooms.scrollToPosition(1);
        assertTrue(LocalApi.until(() -> !Drawer.find(sheet(), "Lake Suite").isEmpty()));
        assertTrue(onDialog("₹3,200"));
    }

    /**
     * The page drops the widget that comes without an id; the pricing widget sits below the hotel's description, and
     * the booking button's log in takes the guest to it.
     */
    @Test
    public void loggingInFromTheBookingButtonScrollsToThePricingWidgetShowingTheApisPrice() throws Exception {
        openTheHotelPage("hotel_info_pricing.json", "Log in to book");
        assertNotNull(shown("About the hotel"));
        assertNull(shown("Nearby places"));
        assertNull(shown("₹1,800"));

        tap("Log in to book");
        assertTrue(LocalApi.until(() -> shown("₹1,800") != null));
        assertNotNull(shown("Price for 1 night"));
        assertNull(shown("About the hotel"));
    }

    @Test
    public void payingAtTheHotelCreatesTheBookingWhenTheHoldTimerEndsAndShowsItsConfirmation() throws Exception {
        openTheHotelPage("hotel_info_book.json", "Continue to book");
        api.respond("/api/hotel_availability/42", "{\"is_available\":true}");
        api.respond("/api/create_booking", "{\"id\":7001,\"hotel_id\":42}");
        tap("Pay at hotel");
        assertNotNull(api.await("/api/hotel_availability/42"));
        AppStart.idle(5);
        LocalApi.Request request = api.await("/api/create_booking");
        assertNotNull(request);
        assertEquals("POST", request.method);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42,\\\"rate\\\":\\\"r1\\\"}\"}", request.body);
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivity() != null));
        Intent confirmation = shadowOf(hotel).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals(7001, ((Booking) confirmation.getParcelableExtra("booking_object")).id);
    }

    @Test
    public void requirementsMissingThePriceShowTheServerErrorAndNoPaymentScreen() throws Exception {
        openTheHotelPage("hotel_info_book.json", "Continue to book");
        api.respond("/api/booking_requirements", "{\"booking_data\":{\"booking\":{\"hotel_id\":42,\"amount\":1800,"
                + "\"checkin\":\"2026-12-20\",\"checkout\":\"2026-12-21\",\"guests_config\":[{\"adults\":2}]}}}");
        tap("Continue to book");
        assertTrue(LocalApi.until(() -> shown("Pay ₹1,800") != null));
        tap("Pay ₹1,800");
        assertNotNull(api.await("/api/booking_requirements"));
        assertTrue(LocalApi.until(() -> hotel.snackbar != null));
        assertEquals("The server could not be reached. Please try again.", hotel.snackbar.messageView.getText().toString());
        assertTrue(hotel.snackbar.snackbar.isShownOrQueued());
        assertNull(shadowOf(hotel).getNextStartedActivity());
    }

    /** Taps the link showing the text inside a text view, as a tap on that part of the text does. */
    private void tapLink(String text) {
        TextView view = (TextView) shown(text);
        Spanned shownText = (Spanned) view.getText();
        int start = shownText.toString().indexOf(text);
        shownText.getSpans(start, start + text.length(), ClickableSpan.class)[0].onClick(view);
        AppStart.idle(1);
    }

    /** The guest details widget's guest list fills its form with the guest picked there, the guest the pay request books for. */
    @Test
    public void aGuestPickedFromTheGuestListIsTheGuestThePayRequestBooksFor() throws Exception {
        openTheHotelPage("hotel_info_guests.json", "Pick a guest");
        assertNotNull(shown("Guest details"));
        tapLink("Pick a guest");
        DialogFragment sheet = (DialogFragment) hotel.getSupportFragmentManager().findFragmentByTag("guestlist");
        View guests = sheet.getDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.findWhole(guests, "+91-9876543210").size());
        assertEquals(1, Drawer.findWhole(guests, "asha@example.com").size());
        Drawer.click(guests, "Asha Rao");
        assertNull(sheet.getDialog());
        assertEquals(1, Drawer.findWhole(hotel.getWindow().getDecorView(), "Asha Rao").size());
        assertEquals(1, Drawer.findWhole(hotel.getWindow().getDecorView(), "9876543210").size());

        api.respondFile("/api/booking_requirements", "booking_requirements.json");
        tap("Continue to book");
        assertTrue(LocalApi.until(() -> shown("Pay ₹1,800") != null));
        tap("Pay ₹1,800");
        LocalApi.Request request = api.await("/api/booking_requirements");
        assertNotNull(request);
        assertEquals("{\"request_json\":\"{\\\"hotel_id\\\":42,\\\"rate\\\":\\\"r1\\\"}\",\"user_info\":{\"country_code\":\"+91\","
                + "\"name\":\"Asha Rao\",\"phone\":\"9876543210\",\"email\":\"asha@example.com\",\"should_create_guest\":false}}", request.body);
    }

    /** A guest changed in the booking guest widget's dialog shows in the widget and is the guest the pay request books for. */
    @Test
    public void aGuestChangedInTheGuestWidgetIsTheGuestThePayRequestBooksFor() throws Exception {
        String page = new String(getClass().getResourceAsStream("/api/hotel_info_book.json").readAllBytes(), "UTF-8");
        api.respond("/api/hotel_info_v2/42", page.replaceFirst("\"footer_widgets\"", "\"content_widgets\": [{\"type\": \"hotel_booking_info\", "
                + "\"id\": 12, \"title\": \"Booking for\", \"data\": {\"cta\": {\"title\": \"Asha Rao\"}}}], \"footer_widgets\""));
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shown("Asha Rao") != null));
        tap("Asha Rao");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> fields = Drawer.find(sheet, "Asha Rao");
        ((TextView) fields.get(0)).setText("Ravi Kumar");
        Drawer.click(sheet, hotel.getString(com.lormevan.consumer.R.string.submit));
        AppStart.idle(1);
        assertNotNull(shown("Ravi Kumar"));

        api.respondFile("/api/booking_requirements", "booking_requirements.json");
        tap("Continue to book");
        assertTrue(LocalApi.until(() -> shown("Pay ₹1,800") != null));
        tap("Pay ₹1,800");
        LocalApi.Request request = api.await("/api/booking_requirements");
        assertNotNull(request);
        assertTrue(request.body, request.body.contains("\"name\":\"Ravi Kumar\""));
    }

    /** A search for two rooms that names no cap of its own keeps both rooms on the hotel page, under the app's cap of three. */
    @Test
    public void aSearchsTwoRoomsStayOnTheHotelPageUnderTheAppsCap() throws Exception {
        api.respond("/api/lazy_app_init", "{\"max_room_allowed_for_booking\":3}");
        AppStart.launch();
        assertTrue(LocalApi.until(() -> CacheManager.getInstance().isInitialized()));
        SearchParams search = new SearchParams();
        search.roomsConfig = RoomsConfig.get(2, 4);
        api.respondFile("/api/hotel_info_v2/42", "hotel_info_book.json");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).setSearchParams(search).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertEquals(2, hotel.roomsConfig.getRoomCount());
    }
}
