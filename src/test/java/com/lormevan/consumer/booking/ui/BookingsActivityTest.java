package com.lormevan.consumer.booking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.TimeZone;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.fragments.meals.MealQuantityButton;
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity;
import com.lormevan.consumer.foodMenu.view.FoodMenuActivity;
import com.lormevan.consumer.foodMenu.view.ReviewFoodOrderActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.hotel_v2.view.HotelPageScreensTest;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;
import com.lormevan.consumer.search.core.view.SearchActivity;
import com.lormevan.consumer.instayfeedback.ui.InStayFeedbackActivity;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.v2.view.PaymentActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MapDirectionsDialog;

@RunWith(RobolectricTestRunner.class)
public class BookingsActivityTest {

    private final LocalApi api = new LocalApi();

    private final TimeZone zone = TimeZone.getDefault();

    /** The page's header (the page shows none without it). */
    private static final String HEADER = "\"header_widgets\":[{\"type\":\"booking_confirmation_page_header\","
            + "\"data\":{\"title\":\"Booking confirmed\",\"subtitle\":\"Lakeview Inn, Pune\"}}],";

    @Before
    public void startApi() throws Exception {
        // Bodies hold the fields that BookingListMetaData, BookingListResponse/Booking and
        // BookingConfirmationWidgetsData (header and content widgets) read.
        api.respond("/api/booking_metadata", "{\"metadata\":[{\"name\":\"Upcoming\",\"status_list\":[\"0\"]}]}")
                .respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\","
                        + "\"city\":\"Pune\",\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\",\"status_key\":0,"
                        + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}}]}")
                .respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\"},"
                        + "{\"id\":2,\"type\":\"title_subtitle_image_inline\",\"data\":{\"title\":\"Check-in\",\"subtitle\":\"24 Dec 2026\"}}]}}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
        TimeZone.setDefault(zone);
    }


    /** A booking's card shows its hotel, its city and its stay (dates and guests). */
    @Test
    public void aCardShowsItsHotelCityAndStay() throws Exception {
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        View card = Drawer.layout(bookings).findViewById(R.id.booking_item_view);
        assertEquals("Pune", ((TextView) card.findViewById(R.id.city_text)).getText().toString());
        String stay = ((TextView) card.findViewById(R.id.stay_info_text)).getText().toString();
        assertTrue(stay, stay.startsWith("24 Dec - 26 Dec"));
    }

    /** A past stay's card offers Book again, which opens the hotel's page; at a hotel no longer live it offers neighbouring hotels, a search. */
    @Test
    public void aPastStaysCardBooksAgainOrOffersNeighbouringHotelsWhenItsHotelClosed() throws Exception {
        api.respond("/api/bookings_by_status", "{\"count\":2,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\",\"city\":\"Pune\","
                + "\"checkin\":\"2026-11-24\",\"checkout\":\"2026-11-26\",\"status_key\":3,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}},"
                + "{\"id\":7002,\"booking_no\":\"LKV7002\",\"city\":\"Goa\",\"checkin\":\"2026-10-24\",\"checkout\":\"2026-10-26\",\"status_key\":3,"
                + "\"hotel\":{\"id\":43,\"name\":\"Beach Inn\",\"status\":\"inactive\"}}]}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Beach Inn").isEmpty()));
        View page = Drawer.layout(bookings);
        assertEquals(1, Drawer.find(page, "Not operational anymore").size());

        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(page, "Book again");
        Intent next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra("hotel_id", -1));

        Drawer.click(Drawer.layout(bookings), "View neighbouring OYOs");
        next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Around Beach Inn", next.getStringExtra("booking_source"));
    }

    /** A card that offers to move the stay to another hotel shows that button instead of its actions row. */
    @Test
    public void aCardWithAHotelShiftShowsTheShiftButtonInsteadOfItsActions() throws Exception {
        api.respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\",\"city\":\"Pune\","
                + "\"checkin\":\"2026-11-24\",\"checkout\":\"2026-11-26\",\"status_key\":3,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"},"
                + "\"shifting_info\":{\"shifting_url\":\"https://www.stays.example/shift\",\"shifting_button_info\":{\"text\":\"Move hotel\"}}}]}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Move hotel").isEmpty()));
        View card = Drawer.layout(bookings).findViewById(R.id.booking_item_view);
        assertEquals(View.VISIBLE, card.findViewById(R.id.booking_shifting_button_container).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.footer_view).getVisibility());
    }

    /** With refund status on (morr), a cancelled booking's card shows its refundable amount; Refund status opens the booking's refund page. */
    @Test
    public void aCancelledCardShowsItsRefundAndRefundStatusOpensTheRefundPage() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|morr:true\"}}")
                .respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\",\"city\":\"Pune\","
                + "\"checkin\":\"2026-11-24\",\"checkout\":\"2026-11-26\",\"status_key\":3,\"currency_symbol\":\"₹\",\"amount_refundable\":500,"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}}]}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Refund status").isEmpty()));
        View page = Drawer.layout(bookings);
        assertEquals(1, Drawer.find(page, "Net refundable amount").size());
        assertEquals(1, Drawer.find(page, "₹500").size());

        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(page, "Refund status");
        Intent next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url, url.contains("id=LKV7001") && url.contains("showRefund=true"));
    }

    /** An upcoming booking with an amount due shows it on its card; Pay now opens the payment screen for the booking. */
    @Test
    public void anUpcomingCardsPayNowOpensThePaymentScreenForTheBooking() throws Exception {
        BookingsActivity bookings = upcomingCardWithAmountDue("\"payable_amount_prepaid\":1800,");
        View page = Drawer.layout(bookings);

        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(page, "Pay now");
        ShadowActivity.IntentForResult payment = shadowOf(bookings).getNextStartedActivityForResult();
        assertNotNull(payment);
        assertEquals(PaymentActivityV2.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals("LKV7001", payment.intent.getStringExtra("booking_id"));
    }

    /** An upcoming booking with an amount due and no prepaid amount (the server left it out) shows the amount due on its card. */
    @Test
    public void anUpcomingCardWithNoPrepaidAmountShowsItsAmountDue() throws Exception {
        upcomingCardWithAmountDue("");
    }

    /** Opens My Bookings on one upcoming booking with ₹1,800 due (and the given fields) and checks that its card shows it. */
    private BookingsActivity upcomingCardWithAmountDue(String fields) throws Exception {
        api.respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\",\"city\":\"Pune\","
                + "\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\",\"status_key\":0,\"currency_symbol\":\"₹\",\"payable_amount\":1800," + fields
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}}]}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Pay now").isEmpty()));
        View page = Drawer.layout(bookings);
        assertEquals(1, Drawer.find(page, "Amount due").size());
        assertEquals(1, Drawer.find(page, "₹1,800").size());
        return bookings;
    }

    /** Pay now on a card whose payment was started at a bank's page (its GET gateway) opens that page, not the payment screen. */
    @Test
    public void payNowOnACardWithAnOpenGatewayOpensTheGatewaysPage() throws Exception {
        api.respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\",\"city\":\"Pune\","
                + "\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\",\"status_key\":0,\"currency_symbol\":\"₹\",\"payable_amount\":1800,\"payable_amount_prepaid\":1800,"
                + "\"gateway_params\":{\"method\":\"GET\",\"gateway_url\":\"https://bank.example/pay/LKV7001\"},"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}}]}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Pay now").isEmpty()));
        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(Drawer.layout(bookings), "Pay now");
        Intent next = shadowOf(bookings).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://bank.example/pay/LKV7001", next.getStringExtra("url"));
    }

    /**
     * Pay now on an upcoming card: the payment screen loads the booking's payment (the screen got no hotel id, so it
     * asked for nothing and closed) and lists the options for it, with the wallets the page loads for the booking.
     */
    @Test
    public void payNowOnACardLoadsTheBookingsPaymentOptions() throws Exception {
        String booking = "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\","
                + "\"status_key\":0,\"currency_symbol\":\"₹\",\"payable_amount\":1800,\"payable_amount_prepaid\":1800,"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}}";
        api.respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[" + booking + "]}")
                .respond("/api/payment_page_navigation/LKV7001/paymentpagedata", "{\"booking\":" + booking + "}")
                .respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\",\"country_id\":1},"
                + "\"widgets\":[{\"widget_type\":\"payment_methods\",\"title\":\"Pay with\",\"data\":[{\"type\":\"lazy_payment_method\","
                + "\"data\":{\"lazy_option_id\":\"w\"}},{\"type\":\"payment_method\",\"data\":{\"mode\":\"ola_money\",\"mode_name\":\"Ola Money\"}}]}]}}")
                .respond("/api/wallet_lazy_payment_options", "{\"lazy_data\":[{\"lazy_option_id\":\"w\",\"lazy_payment_options\":[{\"type\":\"wallet\","
                + "\"data\":{\"id\":55,\"mode\":\"mobikwik_wallet\",\"mode_name\":\"MobiKwik\"}}]}]}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Pay now").isEmpty()));
        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(Drawer.layout(bookings), "Pay now");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, shadowOf(bookings).getNextStartedActivityForResult().intent);

        LocalApi.Request navigation = api.await("/api/payment_page_navigation/LKV7001/paymentpagedata");
        assertNotNull(api.requests.toString(), navigation);
        assertTrue(navigation.query, navigation.query.contains("hotelId=42"));
        assertTrue(LocalApi.until(() -> payment.findViewById(R.id.recycler_view) != null
                && !Drawer.find(payment.findViewById(R.id.recycler_view), "Ola Money").isEmpty()));
        assertTrue(LocalApi.until(() -> !Drawer.find(payment.findViewById(R.id.recycler_view), "MobiKwik").isEmpty()));
        assertTrue(!payment.isFinishing());
    }

    /**
     * Pay now on a booking whose payment was started with an option and is still open: that option's row on the
     * payment screen says how many minutes are left and that the mode was already chosen.
     */
    @Test
    public void aPaymentStillOpenShowsItsTimeLeftOnItsOption() throws Exception {
        String booking = "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\","
                + "\"status_key\":0,\"currency_symbol\":\"₹\",\"payable_amount\":1800,\"payable_amount_prepaid\":1800,"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}";
        long closes = System.currentTimeMillis() + 10 * 60 * 1000 + 55 * 1000;
        api.respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[" + booking + "}]}")
                .respond("/api/payment_page_navigation/LKV7001/paymentpagedata", "{\"booking\":" + booking + ",\"payment_timeout_details\":"
                + "{\"timeout_timestamp\":" + closes + "},\"gateway_params\":{\"mode\":\"ola_money\",\"amount\":1800}}}")
                .respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\"},"
                + "\"widgets\":[{\"widget_type\":\"payment_methods\",\"title\":\"Pay with\",\"data\":[{\"type\":\"payment_method\","
                + "\"data\":{\"mode\":\"ola_money\",\"mode_name\":\"Ola Money\"}}]}]}}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Pay now").isEmpty()));
        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(Drawer.layout(bookings), "Pay now");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, shadowOf(bookings).getNextStartedActivityForResult().intent);

        assertTrue(LocalApi.until(() -> payment.findViewById(R.id.recycler_view) != null
                && !Drawer.find(payment.findViewById(R.id.recycler_view), "Ola Money").isEmpty()));
        View list = payment.findViewById(R.id.recycler_view);
        assertTrue(!Drawer.find(list, "10 mins left").isEmpty());
        assertTrue(!Drawer.find(list, "You have already selected this mode").isEmpty());
    }

    /** A tab with more bookings than its first page of ten: scrolling to its end asks for the next page and lists it below. */
    @Test
    public void scrollingToTheTabsEndLoadsItsNextPage() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            page.append(i == 1 ? "" : ",").append("{\"id\":").append(7000 + i).append(",\"booking_no\":\"LKV").append(7000 + i)
                    .append("\",\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\",\"status_key\":0,\"hotel\":{\"id\":42,"
                    + "\"name\":\"Lakeview Inn ").append(i).append("\",\"status\":\"live\"}}");
        }
        api.respond("/api/bookings_by_status", "{\"count\":11,\"bookings\":[" + page + "]}")
                .respond("/api/bookings_by_status?format_response%5Bbatch%5D%5Boffset%5D=10", "{\"count\":11,\"bookings\":["
                        + "{\"id\":7011,\"booking_no\":\"LKV7011\",\"checkin\":\"2026-12-28\",\"checkout\":\"2026-12-29\",\"status_key\":0,"
                        + "\"hotel\":{\"id\":43,\"name\":\"Beach Inn\",\"status\":\"live\"}}]}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn 1").isEmpty()));
        RecyclerView list = bookings.findViewById(R.id.rv_booking_list);
        assertTrue(LocalApi.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.scrollBy(0, 2000);
            return api.requests.stream().anyMatch(request -> request.path.equals("/api/bookings_by_status") && request.query.contains("offset%5D=10&"));
        }));
        assertTrue(LocalApi.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return !Drawer.find(list, "Beach Inn").isEmpty();
        }));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** With assist on (ayoa), a card's help button opens the help page for its booking. */
    @Test
    public void aCardsHelpButtonOpensTheHelpPageForItsBooking() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|ayoa:1\"}}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "OYO assist label").isEmpty()));
        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(Drawer.layout(bookings), "OYO assist label");
        Intent next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url, url.contains("id=LKV7001") && !url.contains("showRefund"));
    }

    /** With history deletion on (hdmb), a past stay's card swiped away and confirmed is deleted from the history and leaves the list. */
    @Test
    public void aPastStaysCardSwipedAwayAndConfirmedIsDeletedFromTheHistory() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|hdmb:true\"}}")
                .respond("/api/booking_metadata", "{\"metadata\":[{\"name\":\"Completed\",\"status\":\"3\",\"status_list\":[\"3\"]}]}")
                .respond("/api/bookings_by_status", "{\"count\":2,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\",\"checkin\":\"2026-11-24\","
                        + "\"checkout\":\"2026-11-26\",\"status_key\":3,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}},"
                        + "{\"id\":7002,\"booking_no\":\"LKV7002\",\"checkin\":\"2026-10-24\",\"checkout\":\"2026-10-26\",\"status_key\":3,"
                        + "\"hotel\":{\"id\":43,\"name\":\"Beach Inn\",\"status\":\"live\"}}]}")
                .respond("/api/booking_delete_history", "{\"success\":true}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Beach Inn").isEmpty()));
        RecyclerView list = bookings.findViewById(R.id.rv_booking_list);
        View card = list.getLayoutManager().findViewByPosition(0);
        BookingsListActivityTest.swipeLeft(list, card);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, Drawer.find(dialog.getWindow().getDecorView(), "Remove booking from history").size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalApi.Request delete = api.await("/api/booking_delete_history");
        assertNotNull(delete);
        assertTrue(delete.query, delete.query.contains("booking_id=7001"));
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** With no bookings My Bookings shows no tabs but Book now, which takes the user home to book. */
    @Test
    public void withNoBookingsBookNowTakesTheUserHome() throws Exception {
        api.respond("/api/booking_metadata", "{\"metadata\":[]}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Book now").isEmpty()
                && Drawer.find(Drawer.layout(bookings), "Book now").get(0).isShown()));
        assertFalse(bookings.findViewById(R.id.view_pager).isShown());
        assertFalse(bookings.findViewById(R.id.loading_view).isShown());
        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(Drawer.layout(bookings), "Book now");
        Intent next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("My bookings", next.getStringExtra("source"));
    }

    /** The API's tabs (here upcoming and cancelled): the tab picked lists its own status's bookings. */
    @Test
    public void theTabPickedListsItsStatussBookings() throws Exception {
        api.respond("/api/booking_metadata", "{\"metadata\":[{\"name\":\"Upcoming\",\"status_list\":[\"0\"]},"
                + "{\"name\":\"Cancelled\",\"status_list\":[\"4\"]}]}")
                .respond("/api/bookings_by_status?filters%5Bstatus%5D=4&", "{\"count\":1,\"bookings\":[{\"id\":7002,\"booking_no\":\"LKV7002\","
                        + "\"checkin\":\"2026-11-24\",\"checkout\":\"2026-11-26\",\"status_key\":4,\"hotel\":{\"id\":43,\"name\":\"Beach Inn\",\"status\":\"live\"}}]}");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        // The tab's view, which holds its title.
        ((View) Drawer.find(bookings.findViewById(R.id.tab_layout), "Cancelled").get(0).getParent()).performClick();
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(bookings), "Beach Inn").stream().anyMatch(View::isShown)));
        assertEquals(1, bookings.binding.viewPager.getCurrentItem());
    }

    /** Tabs that fail to load show the error with Retry, and no loading; Retry asks again and lists the bookings. */
    @Test
    public void aFailedLoadShowsTheErrorAndRetryListsTheBookings() throws Exception {
        // Not JSON: the tabs' request fails.
        api.respond("/api/booking_metadata", "[");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertNotNull(api.await("/api/booking_metadata"));
        assertTrue(LocalApi.until(() -> bookings.findViewById(R.id.error_view).isShown()));
        assertFalse(bookings.findViewById(R.id.loading_view).isShown());

        api.respond("/api/booking_metadata", "{\"metadata\":[{\"name\":\"Upcoming\",\"status_list\":[\"0\"]}]}");
        bookings.findViewById(R.id.tv_retry).performClick();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        assertFalse(bookings.findViewById(R.id.error_view).isShown());
    }

    /** A tab whose bookings fail to load shows its Retry; tapping it asks for the tab again and lists the bookings. */
    @Test
    public void aTabThatFailsToLoadRetriesWhenItsRetryIsTapped() throws Exception {
        String bookingsBody = "{\"count\":1,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\",\"checkin\":\"2026-12-24\","
                + "\"checkout\":\"2026-12-26\",\"status_key\":0,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}}]}";
        api.respond("/api/bookings_by_status", "[");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, Drawer.tap("My Bookings"));
        assertTrue(LocalApi.until(() -> bookings.findViewById(R.id.tv_retry_booking) != null
                && bookings.findViewById(R.id.tv_retry_booking).isShown()));

        api.respond("/api/bookings_by_status", bookingsBody);
        bookings.findViewById(R.id.tv_retry_booking).performClick();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        assertEquals(2, api.requests.stream().filter(request -> request.path.equals("/api/bookings_by_status")).count());
        assertFalse(bookings.findViewById(R.id.tv_retry_booking).isShown());
    }

    /** Opens My Bookings from the home drawer and the booking's card; returns its page once it shows the text. */
    private BookingConfirmationActivity openTheBooking(String shown) throws Exception {
        Intent next = Drawer.tap("My Bookings");
        assertEquals(BookingsActivity.class.getName(), next.getComponent().getClassName());

        BookingsActivity bookings = AppStart.open(BookingsActivity.class, next);
        assertNotNull(api.await("/api/booking_metadata"));
        LocalApi.Request list = api.await("/api/bookings_by_status");
        assertNotNull(list);
        // The tab's status from the metadata (0, asked with the unprocessed 18), first page of ten.
        assertTrue(list.query, list.query.contains("filters%5Bstatus%5D=18%2C0")
                && list.query.contains("format_response%5Bbatch%5D%5Boffset%5D=0"));
        LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty());
        // The loaded list shows no retry control.
        assertTrue(Drawer.findWhole(Drawer.layout(bookings), "Retry").stream().noneMatch(View::isShown));
        Drawer.click(Drawer.layout(bookings), "Lakeview Inn");

        next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());
        // Starts are also listed app-wide among the starts for a result: the booking page's own come after this.
        shadowOf(bookings).clearNextStartedActivities();
        BookingConfirmationActivity booking = AppStart.open(BookingConfirmationActivity.class, next);
        assertNotNull(api.await("/api/bcp/LKV7001"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), shown).isEmpty()));
        return booking;
    }

    /** My Bookings from the home drawer lists the bookings the API returns; a card opens that booking's page. */
    @Test
    public void myBookingsListsTheApisBookingsAndACardOpensItsBooking() throws Exception {
        BookingConfirmationActivity booking = openTheBooking("24 Dec 2026");
        View page = Drawer.layout(booking);
        assertEquals(1, Drawer.find(page, "Booking confirmed").size());
        assertEquals(1, Drawer.find(page, "Lakeview Inn, Pune").size());
        assertEquals(1, Drawer.find(page, "24 Dec 2026").size());
    }

    /** A content widget the API sends without its id is not valid, and the page leaves it out. */
    @Test
    public void aWidgetWithoutItsIdIsLeftOffThePage() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":2,\"type\":\"title_subtitle_image_inline\","
                + "\"data\":{\"title\":\"Check-in\",\"subtitle\":\"24 Dec 2026\"}},{\"type\":\"title_subtitle_image_inline\","
                + "\"data\":{\"title\":\"Late checkout\",\"subtitle\":\"Till 2 pm\"}}]}}");
        BookingConfirmationActivity booking = openTheBooking("24 Dec 2026");
        AppStart.idle(1);
        assertTrue(Drawer.find(Drawer.layout(booking), "Till 2 pm").isEmpty());
    }

    /** The page's manage widget (type 193) with the API's rows: each row's CTA is a booking deeplink. */
    private void serveTheManageWidget() {
        serveTheManageWidget("");
    }

    /** The manage widget, its Modify booking link with the query given after the booking's id. */
    private void serveTheManageWidget(String modifyQuery) {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":3,\"type\":\"manage_booking\","
                + "\"title\":\"Manage booking\",\"data\":{\"content_list\":["
                + "{\"title\":\"Modify booking\",\"cta\":{\"type\":\"deeplink\","
                + "\"data\":{\"action_url\":\"app://link/booking/modify?bookingId=LKV7001" + modifyQuery + "\"}}},"
                + "{\"title\":\"Cancel booking\",\"cta\":{\"type\":\"deeplink\","
                + "\"data\":{\"action_url\":\"app://link/booking/cancel?bookingId=LKV7001\"}}},"
                + "{\"title\":\"Rate your stay\",\"cta\":{\"type\":\"deeplink\","
                + "\"data\":{\"action_url\":\"app://link/instay_feedback?bookingId=7001\"}}},"
                + "{\"title\":\"Order food\",\"cta\":{\"type\":\"deeplink\","
                + "\"data\":{\"action_url\":\"app://link/order-food?bookingId=7001&mealType=Dinner\"}}}],"
                + "\"cancel_data\":{\"booking_id\":\"LKV7001\",\"hotel_id\":42,\"hotel_badges\":[]}}}]}}");
    }

    /** The booking's page and the intent of the modification screen it started for a result (saveANewGuestName sets them). */
    private BookingConfirmationActivity page;
    private ShadowActivity.IntentForResult modifying;

    /** From the booking's page, opens the modification screen with the API's booking and saves a new guest name there. */
    private BookingModificationActivity saveANewGuestName() throws Exception {
        serveTheManageWidget();
        api.respond("/api/booking_with_faq/LKV7001", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"guest_name\":\"Asha Rao\","
                + "\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\",\"room_category\":{\"id\":5,\"name\":\"Deluxe\"},"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}");
        BookingConfirmationActivity booking = openTheBooking("Modify booking");
        Drawer.click(Drawer.layout(booking), "Modify booking");

        ShadowActivity.IntentForResult modify = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(BookingModificationActivity.class.getName(), modify.intent.getComponent().getClassName());
        assertEquals(1023, modify.requestCode);
        page = booking;
        modifying = modify;
        BookingModificationActivity screen = AppStart.open(BookingModificationActivity.class, modify.intent);
        assertNotNull(api.await("/api/booking_with_faq/LKV7001"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(screen), "Asha Rao").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(screen), "Lakeview Inn").size());

        screen.findViewById(R.id.action_edit_name).performClick();
        AppStart.idle(1);
        ((TextView) Drawer.findWhole(Drawer.layout(screen), "Asha Rao").get(0)).setText("Asha Iyer");
        Drawer.click(Drawer.layout(screen), "Update");
        LocalApi.Request modified = api.await("/api/modify_booking/LKV7001/modify");
        assertNotNull(modified);
        assertEquals("{\"booking\":{\"guest_alias\":\"Asha Iyer\"}}", modified.body);
        return screen;
    }

    /**
     * Modify booking opens the modification screen with the API's booking; a guest name saved there is the booking's guest
     * alias, shown saved and handed back, and the booking's page, come back to, asks for the booking again and shows the name.
     */
    @Test
    public void modifyBookingOpensTheModificationScreenWithTheApisBooking() throws Exception {
        api.respond("/api/modify_booking/LKV7001/modify", "{\"id\":7001,\"guest_name\":\"Asha Iyer\"}");
        BookingModificationActivity screen = saveANewGuestName();
        assertTrue(LocalApi.until(() -> shadowOf(screen).getResultIntent() != null));
        Booking saved = shadowOf(screen).getResultIntent().getParcelableExtra("booking_object");
        assertEquals("Asha Iyer", saved.guestName);
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.action_edit_name).getVisibility());
        assertEquals(1, Drawer.findWhole(Drawer.layout(screen), "Asha Iyer").size());

        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":2,\"type\":\"title_subtitle_image_inline\","
                + "\"data\":{\"title\":\"Guest\",\"subtitle\":\"Asha Iyer\"}}]}}");
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        shadowOf(page).receiveResult(modifying.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/bcp/LKV7001")).count() == 2));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page), "Asha Iyer").isEmpty()));
    }

    /** A name change the API refuses leaves the modification screen open on the name being edited, with nothing handed back. */
    @Test
    public void aNameChangeTheApiRefusesKeepsTheScreenAndHandsNothingBack() throws Exception {
        BookingModificationActivity screen = saveANewGuestName();
        AppStart.idle(2);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getResultIntent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.action_save_name).getVisibility());
    }

    /** New dates from Modify booking's calendar: the API's estimate shows on the confirm page, and confirming modifies the booking's dates. */
    @Test
    public void newDatesFromTheCalendarAreEstimatedConfirmedAndSent() throws Exception {
        String checkIn = HotelPageScreensTest.stayDay(0, "yyyy-MM-dd");
        String newCheckIn = HotelPageScreensTest.stayDay(1, "yyyy-MM-dd");
        String checkOut = HotelPageScreensTest.stayDay(2, "yyyy-MM-dd");
        // The link opens the check-in calendar at once.
        serveTheManageWidget("&auto_open_calendar_page=0");
        api.respond("/api/booking_with_faq/LKV7001", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"guest_name\":\"Asha Rao\","
                        + "\"checkin\":\"" + checkIn + "\",\"checkout\":\"" + checkOut + "\",\"room_category\":{\"id\":5,\"name\":\"Deluxe\"},"
                        + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}")
                // BookingModificationEstimateModel: the new dates, their price and the change in it.
                .respond("/api/estimated_pricing_with_breakup/LKV7001/estimate", "{\"checkin\":\"" + newCheckIn + "\",\"checkout\":\"" + checkOut + "\","
                        + "\"price_breakup\":{\"currency_symbol\":\"₹\",\"final_amount\":900,\"payable_amount\":900},"
                        + "\"modification_info\":{\"price_change_info\":\"₹900 less than before\"}}")
                .respond("/api/modify_booking/LKV7001/modify", "{\"id\":7001,\"checkin\":\"" + newCheckIn + "\",\"checkout\":\"" + checkOut + "\"}");
        BookingConfirmationActivity booking = openTheBooking("Modify booking");
        Drawer.click(Drawer.layout(booking), "Modify booking");
        BookingModificationActivity screen = AppStart.open(BookingModificationActivity.class,
                shadowOf(booking).getNextStartedActivityForResult().intent);
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(screen), "Select checkin date").stream().anyMatch(View::isShown)));

        // The check-in calendar opened: the next day is picked, the stay keeps its check-out.
        HotelPageScreensTest.tapDay(screen, 0, 1);
        Drawer.click(Drawer.layout(screen), "Select room type");
        LocalApi.Request estimate = api.await("/api/estimated_pricing_with_breakup/LKV7001/estimate");
        assertNotNull(estimate);
        assertTrue(estimate.query, estimate.query.contains("checkin=" + newCheckIn + "&checkout=" + checkOut + "&room_category_id=5"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(screen), "Confirm your modification").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(screen), "₹900 less than before").size());
        // The summary's cards, each under its label: guests, rooms and the new price.
        Object[][] cards = {{R.id.guests_card, "Guests", "1"}, {R.id.rooms_card, "Rooms", "1 Deluxe"}, {R.id.price_card, "Price", "₹900"}};
        for (Object[] card : cards) {
            View view = screen.findViewById((Integer) card[0]);
            assertEquals(1, Drawer.findWhole(view, (String) card[1]).size());
            assertEquals(1, Drawer.findWhole(view, (String) card[2]).size());
        }

        screen.findViewById(R.id.confirm_modification_button).performClick();
        LocalApi.Request modified = api.await("/api/modify_booking/LKV7001/modify");
        assertNotNull(modified);
        assertEquals("{\"booking\":{\"checkin\":\"" + newCheckIn + "\"}}", modified.body);
        assertTrue(LocalApi.until(screen::isFinishing));
    }

    /** Modify booking's rooms page: an adult added there is estimated, confirmed, sent as the booking's rooms and shown after. */
    @Test
    public void anAdultAddedOnTheRoomsPageIsEstimatedConfirmedAndSent() throws Exception {
        // The link opens the calendar's rooms page at once; the booking has one room of one adult.
        serveTheManageWidget("&auto_open_calendar_page=2");
        api.respond("/api/booking_with_faq/LKV7001", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"guest_name\":\"Asha Rao\","
                        + "\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\",\"room_category\":{\"id\":5,\"name\":\"Deluxe\"},"
                        + "\"booking_rooms\":[{\"id\":91,\"adults\":1}],\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}")
                .respond("/api/availability", "{\"room_categories_with_data\":[{\"id\":5,\"name\":\"Deluxe\",\"available_rooms\":[3]}]}")
                .respond("/api/estimated_pricing/LKV7001/estimate", "{\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\"}")
                .respond("/api/estimated_pricing_with_breakup/LKV7001/estimate", "{\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\","
                        + "\"price_breakup\":{\"currency_symbol\":\"₹\",\"final_amount\":2400,\"payable_amount\":600},"
                        + "\"modification_info\":{\"price_change_info\":\"₹600 more than before\"}}")
                .respond("/api/modify_booking/LKV7001/modify", "{\"id\":7001}");
        BookingConfirmationActivity booking = openTheBooking("Modify booking");
        Drawer.click(Drawer.layout(booking), "Modify booking");
        Intent modify = shadowOf(booking).getNextStartedActivityForResult().intent;
        BookingModificationActivity screen = AppStart.open(BookingModificationActivity.class, modify);
        LocalApi.Request availability = api.await("/api/availability");
        assertNotNull(availability);
        assertTrue(availability.query, availability.query.contains("rooms_config=1%2C0%2C0&selected_rcid=5"));
        assertNotNull(api.await("/api/estimated_pricing/LKV7001/estimate"));
        // The rooms page shows the booked room with its guest boxes; a second adult is picked.
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(screen), "Room 1").isEmpty()));
        api.requests.clear();
        Drawer.click(screen.findViewById(R.id.sliding_widget), "2");
        LocalApi.Request estimate = api.await("/api/estimated_pricing/LKV7001/estimate");
        assertNotNull(estimate);
        assertTrue(estimate.query, estimate.query.startsWith("single=0&double=1&extra=0&checkin=2026-12-24&checkout=2026-12-26"));
        screen.findViewById(R.id.apply).performClick();
        LocalApi.Request priced = api.await("/api/estimated_pricing_with_breakup/LKV7001/estimate");
        assertNotNull(priced);
        assertTrue(priced.query, priced.query.startsWith("single=0&double=1&extra=0&checkin=2026-12-24&checkout=2026-12-26&room_category_id=5"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(screen), "Confirm your modification").isEmpty()));
        assertEquals(1, Drawer.findWhole(screen.findViewById(R.id.guests_card), "2").size());
        // The price breakup shows what is left to pay after the change.
        screen.findViewById(R.id.price_breakup_tv).performClick();
        AppStart.idle(1);
        View prices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.find(prices, "Balance amount: ₹600").size());
        ShadowDialog.getLatestDialog().dismiss();

        screen.findViewById(R.id.confirm_modification_button).performClick();
        LocalApi.Request modified = api.await("/api/modify_booking/LKV7001/modify");
        assertNotNull(modified);
        assertEquals("{\"booking\":{\"single\":0,\"double\":1,\"extra\":0,\"guests_config\":[{\"adults\":2,\"children\":0,\"guests\":2}]}}",
                modified.body);
        assertTrue(LocalApi.until(screen::isFinishing));

        // The booking's page, told the booking changed, shows it as the API now has it.
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":2,\"type\":\"title_subtitle_image_inline\","
                + "\"data\":{\"title\":\"Guests\",\"subtitle\":\"2 adults\"}}]}}");
        shadowOf(booking).receiveResult(modify, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "2 adults").isEmpty()));
    }

    /** Opens the booking's cancel sheet, picks the API's reason and confirms; returns the page. */
    private BookingConfirmationActivity cancelWithTheApisReason() throws Exception {
        serveTheManageWidget();
        api.respond("/api/cancellation_data/42", "{\"cancel_reason\":{\"net_cancellation_charge\":0,"
                + "\"cancellation_reason\":[{\"id\":4,\"name\":\"change_of_plans\"}]}}");
        BookingConfirmationActivity booking = openTheBooking("Cancel booking");
        Drawer.click(Drawer.layout(booking), "Cancel booking");

        LocalApi.Request data = api.await("/api/cancellation_data/42");
        assertNotNull(data);
        assertTrue(data.query, data.query.contains("booking_id=LKV7001"));
        assertTrue(LocalApi.until(() -> !Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Change of plans").isEmpty()));
        Drawer.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Change of plans");
        Drawer.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        LocalApi.Request cancel = api.await("/api/modify_booking/LKV7001/modify");
        assertNotNull(cancel);
        assertEquals("{\"booking\":{\"status\":\"Cancelled Booking\",\"cancellation_reason\":4}}", cancel.body);
        assertTrue(LocalApi.until(() -> booking.snackbar != null));
        return booking;
    }

    /** Cancel booking opens the cancel sheet with the API's reasons; confirming one cancels the booking with that reason. */
    @Test
    public void cancellingWithAReasonSendsTheCancellationAndSaysTheBookingIsCancelled() throws Exception {
        api.respond("/api/modify_booking/LKV7001/modify", "{}");
        BookingConfirmationActivity booking = cancelWithTheApisReason();
        assertEquals("Booking cancelled", booking.snackbar.messageView.getText().toString());
        // The page reloads, showing the booking as it now stands.
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/bcp/LKV7001")).count() == 2));
        // So does My Bookings behind it.
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/booking_metadata")).count() == 2));
    }

    /** A link to the booking in its cancel mode (a push) opens the page on the cancel sheet, with the API's reasons. */
    @Test
    public void aBookingLinkInCancelModeOpensThePageOnItsCancelSheet() throws Exception {
        serveTheManageWidget();
        api.respond("/api/cancellation_data/42", "{\"cancel_reason\":{\"net_cancellation_charge\":0,"
                + "\"cancellation_reason\":[{\"id\":4,\"name\":\"change_of_plans\"}]}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/my-booking?bookingId=LKV7001&display_mode=cancel");
        BookingConfirmationActivity booking = AppStart.open(BookingConfirmationActivity.class,
                AppStart.started(home, BookingConfirmationActivity.class));
        LocalApi.Request data = api.await("/api/cancellation_data/42");
        assertNotNull(data);
        assertTrue(data.query, data.query.contains("booking_id=LKV7001"));
        assertTrue(LocalApi.until(() -> !Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Change of plans").isEmpty()));
    }

    /** A link to modify the booking (a push) opens the page, which opens the booking's modification screen. */
    @Test
    public void aModifyBookingLinkOpensThePageAndItsModificationScreen() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/modify-booking?bookingId=LKV7001");
        BookingConfirmationActivity booking = AppStart.open(BookingConfirmationActivity.class,
                AppStart.started(home, BookingConfirmationActivity.class));
        Intent modify = AppStart.started(booking, BookingModificationActivity.class);
        assertEquals("LKV7001", modify.getStringExtra("invoice_number"));
    }

    /** A link to the booking in its directions mode opens the page on the hotel's directions sheet (the info widget's footer has them). */
    @Test
    public void aBookingLinkInDirectionsModeOpensThePageOnTheHotelsDirections() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\",\"data\":{"
                + "\"booking_footer\":{\"data\":{\"directions_data\":{\"hotel_directions\":\"Near the lake\",\"hotel_lat\":18.5,\"hotel_lon\":73.8}}}}}]}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/my-booking?bookingId=LKV7001&display_mode=get_directions");
        BookingConfirmationActivity booking = AppStart.open(BookingConfirmationActivity.class,
                AppStart.started(home, BookingConfirmationActivity.class));
        assertTrue(LocalApi.until(() -> booking.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof MapDirectionsDialog)));
    }

    /** A link to the booking in its payment mode opens the page, which opens the payment screen with the booking the page's answer carries. */
    @Test
    public void aBookingLinkInPaymentModeOpensThePaymentScreenWithThePagesBooking() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\"}],"
                + "\"booking_object\":{\"id\":7001,\"booking_no\":\"LKV7001\",\"final_amount\":1800,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/my-booking?bookingId=LKV7001&display_mode=payment");
        BookingConfirmationActivity booking = AppStart.open(BookingConfirmationActivity.class,
                AppStart.started(home, BookingConfirmationActivity.class));
        BookingPaymentConfig config = AppStart.started(booking, PaymentActivityV2.class).getParcelableExtra("payment_config");
        assertEquals("LKV7001", config.getBooking().invoiceNumber);
        assertEquals(1800, config.getBooking().finalAmount, 0);
    }

    /** The manage widget's Edit guest name opens the name sheet with the booking's guest; the name saved there is sent as the booking's guest alias and the page reloads. */
    @Test
    public void aGuestNameSavedFromThePageIsSentAsTheGuestAliasAndThePageReloads() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":3,\"type\":\"manage_booking\","
                + "\"title\":\"Manage booking\",\"data\":{\"content_list\":[" + link("Edit guest name", "app://link/booking/edit_name?bookingId=LKV7001") + "]}}],"
                + "\"booking_object\":{\"id\":7001,\"booking_no\":\"LKV7001\",\"guest_name\":\"Asha Rao\"}}}")
                .respond("/api/modify_booking/LKV7001/modify", "{}");
        BookingConfirmationActivity booking = openTheBooking("Edit guest name");
        Drawer.click(Drawer.layout(booking), "Edit guest name");
        AppStart.idle(1);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView name = sheet.findViewById(R.id.edit_name);
        assertEquals("Asha Rao", name.getText().toString());
        name.setText("Asha Iyer");
        Drawer.click(sheet, "Save");
        LocalApi.Request sent = api.await("/api/modify_booking/LKV7001/modify");
        assertNotNull(sent);
        assertEquals("{\"booking\":{\"guest_alias\":\"Asha Iyer\"}}", sent.body);
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/bcp/LKV7001")).count() == 2));
    }

    /** A cancellation the API refuses says so, and the page is not reloaded as cancelled. */
    @Test
    public void aCancellationTheApiRefusesShowsTheErrorAndKeepsThePage() throws Exception {
        BookingConfirmationActivity booking = cancelWithTheApisReason();
        AppStart.idle(2);
        assertEquals("Something went wrong. Please try again.", booking.snackbar.messageView.getText().toString());
        assertEquals(1, api.requests.stream().filter(r -> r.path.equals("/api/bcp/LKV7001")).count());
    }

    /** Rate your stay opens the in-stay feedback for the booking the link names, with the API's questionnaires; an answer is sent. */
    @Test
    public void rateYourStayOpensTheInStayFeedbackOfTheBooking() throws Exception {
        serveTheManageWidget();
        api.respond("/api/in_stay_feedback/get-feedback-form-listing", "{\"entityData\":{\"id\":7001,"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}},\"questionnaires\":[{\"id\":\"q1\",\"title\":\"How is your room?\","
                + "\"metaData\":{\"questionnaireType\":\"0\",\"icon\":\"R\"},"
                + "\"sections\":[{\"title\":\"Great\",\"metaData\":{\"sectionType\":\"1\"}}]}]}");
        BookingConfirmationActivity booking = openTheBooking("Rate your stay");
        Drawer.click(Drawer.layout(booking), "Rate your stay");

        Intent next = shadowOf(booking).getNextStartedActivity();
        assertEquals(InStayFeedbackActivity.class.getName(), next.getComponent().getClassName());
        InStayFeedbackActivity feedback = AppStart.open(InStayFeedbackActivity.class, next);
        LocalApi.Request request = api.await("/api/in_stay_feedback/get-feedback-form-listing");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("bookingId=7001"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(feedback), "How is your room?").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(feedback), "Lakeview Inn").size());
        assertEquals(1, Drawer.find(Drawer.layout(feedback), "Great").size());

        // An answer with no follow-up questions is sent at once.
        Drawer.click(Drawer.layout(feedback), "Great");
        LocalApi.Request answer = api.await("/api/submit_instay_feedback");
        assertNotNull(answer);
        assertTrue(answer.body, answer.body.contains("\"receiverEntityUniqId\":\"7001\",\"receiverEntityName\":\"Booking\"")
                && answer.body.contains("\"responseJson\":{\"id\":\"q1\",\"section\":{\"questions\":[],\"selectedLabel\":\"Great\"}}"));
    }

    /** Order food opens the booking's food menu with the API's dishes; a dish added and reviewed is ordered for the booking. */
    @Test
    public void orderFoodOpensTheMenuAndPlacesTheOrderOfTheDishesAdded() throws Exception {
        AppStart.midday();
        serveTheManageWidget();
        api.respond("/api/food_order_menu_list", "{\"menu_categories\":[{\"id\":1,\"name\":\"Mains\","
                + "\"timeslots\":[{\"start\":\"00:00\",\"end\":\"23:59\"}],\"menu_items\""
                + ":[{\"id\":11,\"name\":\"Paneer tikka\",\"price\":250,\"food_type\":\"Veg\"}]}]}");
        api.respond("/api/food_order_bill", "{\"billing_info\":{\"title\":\"Bill summary\",\"items\":["
                + "{\"type\":\"final\",\"title\":\"To pay\",\"amount\":262}],\"pricing\":{\"final_amount\":262}}}")
                .respond("/api/food_order", "{}");
        BookingConfirmationActivity booking = openTheBooking("Order food");
        Drawer.click(Drawer.layout(booking), "Order food");

        Intent next = shadowOf(booking).getNextStartedActivity();
        assertEquals(FoodMenuActivity.class.getName(), next.getComponent().getClassName());
        FoodMenuActivity menu = AppStart.open(FoodMenuActivity.class, next);
        LocalApi.Request request = api.await("/api/food_order_menu_list");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("booking_id=7001&meal_type=Dinner"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(menu), "Paneer tikka").isEmpty()));
        Drawer.click(Drawer.layout(menu), "ADD");
        Drawer.click(Drawer.layout(menu), "REVIEW");

        ShadowActivity.IntentForResult review = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(ReviewFoodOrderActivity.class.getName(), review.intent.getComponent().getClassName());
        ReviewFoodOrderActivity order = AppStart.open(ReviewFoodOrderActivity.class, review.intent);
        assertNotNull(api.await("/api/food_order_bill"));
        assertEquals(1, Drawer.find(Drawer.layout(order), "Paneer tikka").size());
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(order), "To pay").size() == 1));
        Drawer.click(Drawer.layout(order), "PLACE ORDER");
        LocalApi.Request placed = api.await("/api/food_order");
        assertNotNull(placed);
        assertTrue(placed.body, placed.body.startsWith("{\"food_order\":{\"food_order_items\":[{\"quantity\":1,\"price\":250.0,"
                + "\"food_menu_item_id\":11}]") && placed.body.contains("\"booking_id\":7001")
                && placed.body.contains("\"meal_type\":\"Dinner\""));
        assertTrue(LocalApi.until(() -> "Order placed successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * The manage widget's Book meals opens the booking's meals on the page; its online menu opens the booking's food
     * menu, and the order reviewed from there shows its prices in the booking's currency.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void bookMealsOnTheManageWidgetOpensTheMealsAndTheirMenuInTheBookingsCurrency() throws Exception {
        AppStart.midday();
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":3,\"type\":\"manage_booking\","
                + "\"title\":\"Manage booking\",\"data\":{\"content_list\":[{\"title\":\"Book meals\",\"cta\":{\"type\":\"deeplink\","
                + "\"data\":{\"action_url\":\"app://link/booking/meals?bookingId=LKV7001\"}}}]}}]}}")
                // The booking (BcpMealServices for the meals, Booking for the menu): before check-in, food ordered online.
                .respond("/api/booking_url/LKV7001", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"status_key\":0,"
                        + "\"currency_symbol\":\"$\",\"food_metadata\":{\"food\":\"order\"},\"available_services\":{\"combo_meal_plan\":"
                        + "{\"sub_service\":[{\"category_code\":\"BF\",\"amount\":300,\"sub_meal_info\":{\"title\":\"Breakfast\"}}]}}}")
                .respond("/api/food_order_menu_list", "{\"menu_categories\":[{\"id\":1,\"name\":\"Mains\","
                        + "\"timeslots\":[{\"start\":\"00:00\",\"end\":\"23:59\"}],\"menu_items\""
                        + ":[{\"id\":11,\"name\":\"Paneer tikka\",\"price\":250,\"food_type\":\"Veg\"}]}]}")
                .respond("/api/food_order_bill", "{\"billing_info\":{\"title\":\"Bill summary\",\"items\":["
                        + "{\"type\":\"final\",\"title\":\"To pay\",\"amount\":262}],\"pricing\":{\"final_amount\":262}}}");
        BookingConfirmationActivity booking = openTheBooking("Book meals");
        Drawer.click(Drawer.layout(booking), "Book meals");

        assertNotNull(api.await("/api/booking_url/LKV7001"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "Explore online menu").isEmpty()));
        Drawer.click(Drawer.layout(booking), "Explore online menu");
        assertTrue(LocalApi.until(() -> shadowOf(booking).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult food = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(FoodMenuActivity.class.getName(), food.intent.getComponent().getClassName());
        assertEquals(1021, food.requestCode);
        FoodMenuActivity menu = AppStart.open(FoodMenuActivity.class, food.intent);
        LocalApi.Request request = api.await("/api/food_order_menu_list");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("booking_id=7001"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(menu), "Paneer tikka").isEmpty()));
        Drawer.click(Drawer.layout(menu), "ADD");
        Drawer.click(Drawer.layout(menu), "REVIEW");

        ShadowActivity.IntentForResult review = shadowOf(menu).getNextStartedActivityForResult();
        ReviewFoodOrderActivity order = AppStart.open(ReviewFoodOrderActivity.class, review.intent);
        assertNotNull(api.await("/api/food_order_bill"));
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(order), "To pay").size() == 1));
        // The bill's total in the booking's currency.
        assertEquals("$262", ((TextView) order.findViewById(R.id.tv_bsli_value)).getText().toString());
    }

    /** A meal's toggle button set from outside to its full count offers to remove it, and set back to none offers to add it. */
    @Test
    public void aMealToggleSetFromOutsideShowsTheActionForItsNewCount() {
        MealQuantityButton button = new MealQuantityButton(RuntimeEnvironment.getApplication(), null);
        button.setCountLimits(2, 0);
        button.setBtnActionState(1001);
        button.setCount(2);
        assertEquals("Remove", button.binding.actionButton.getText().toString());
        button.setCount(0);
        assertEquals("ADD", button.binding.actionButton.getText().toString());
    }

    /** The payment widget's pay button asks the API for the booking to pay and opens the payment screen with it. */
    @Test
    public void payingTheBalanceOpensThePaymentScreenWithTheBookingTheApiGives() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":4,"
                + "\"type\":\"booking_payment_status\",\"data\":{\"cta\":{\"text\":\"Pay ₹1,800\",\"type\":\"api\","
                + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/pay_now/LKV7001\"}}}}}]}}");
        api.respond("/api/pay_now/LKV7001", "{\"booking\":{\"id\":7001,\"booking_no\":\"LKV7001\",\"final_amount\":1800,"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}}");
        BookingConfirmationActivity booking = openTheBooking("Pay ₹1,800");
        Drawer.click(Drawer.layout(booking), "Pay ₹1,800");

        assertNotNull(api.await("/api/pay_now/LKV7001"));
        assertTrue(LocalApi.until(() -> shadowOf(booking).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult payment = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(PaymentActivityV2.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals(1020, payment.requestCode);
        BookingPaymentConfig config = payment.intent.getParcelableExtra("payment_config");
        assertEquals("LKV7001", config.getBooking().invoiceNumber);
        assertEquals(1800, config.getBooking().finalAmount, 0);
        // One tap, one payment screen (the button's loading states do not bind the widget again).
        AppStart.idle(2);
        assertNull(shadowOf(booking).getNextStartedActivityForResult());

        // Paid: the page, opened from the list, stays and asks for the booking as it now stands.
        shadowOf(booking).receiveResult(payment.intent, Activity.RESULT_OK, new Intent());
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/bcp/LKV7001")).count() == 2));
        assertFalse(booking.isFinishing());
    }

    /** An advance of the least amount the payment widget allows is taken, and the pay button asks the API for the booking at that amount. */
    @Test
    public void anAdvanceOfTheLeastAmountAllowedIsTheAmountAskedFor() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":4,"
                + "\"type\":\"booking_payment_status\",\"data\":{\"cta\":{\"text\":\"Pay ₹1,800\",\"type\":\"api\","
                + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/pay_now/LKV7001\"}}},"
                + "\"pay_in_advance_info\":{\"title\":\"Pay in advance\",\"pre_filled_amount\":900,\"min_amount\":500,"
                + "\"max_amount\":1800,\"error_text\":\"From ₹500 to ₹1,800\",\"currency\":\"₹\"}}}]}}");
        api.respond("/api/pay_now/LKV7001", "{\"booking\":{\"id\":7001,\"booking_no\":\"LKV7001\",\"final_amount\":1800,"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}}");
        BookingConfirmationActivity booking = openTheBooking("Pay ₹1,800");
        TextView advance = booking.findViewById(R.id.et_bcp_pricing_advance_pay);
        advance.setText("500");
        assertNull(advance.getError());
        Drawer.click(Drawer.layout(booking), "Pay ₹1,800");

        LocalApi.Request pay = api.await("/api/pay_now/LKV7001");
        assertNotNull(pay);
        assertTrue(pay.query, pay.query.contains("pay_now_price=500"));
    }

    /** A CTA of the page's sheet or footer: a deeplink with its title. */
    private static String link(String title, String url) {
        return "{\"title\":\"" + title + "\",\"cta\":{\"type\":\"deeplink\",\"data\":{\"action_url\":\"" + url + "\"}}}";
    }

    /** The page's bottom sheet (BookingBottomSheetConfig) with one primary action. */
    private void serveTheSheetAction(String title, String url) {
        serveTheSheet("", title, url);
    }

    /** The page's bottom sheet with the given fields (as its status line) before its one primary action. */
    private void serveTheSheet(String fields, String title, String url) {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\"}],"
                + "\"bottom_sheet\":[{\"id\":9,\"type\":\"booking_bottom_sheet\",\"data\":{" + fields + "\"widgets_list\":[{\"id\":10,"
                + "\"type\":\"booking_bottom_primary_actions\",\"data\":{\"primary_action_ctas\":[" + link(title, url) + "]}}]}}]}}");
    }

    /** The sheet's status line shows on the page's status strip: the booking's status, dates, rooms and amount. */
    @Test
    public void thePagesStatusStripShowsTheSheetsStatusLine() throws Exception {
        serveTheSheet("\"status_data\":{\"title\":\"Stay confirmed\",\"text_dates\":\"24 - 26 Dec\",\"text_rooms\":\"1 room\","
                + "\"text_amount\":\"₹1,800 to pay\"},", "Nearby", "app://link/booking/nearby?bookingId=LKV7001");
        BookingConfirmationActivity booking = openTheBooking("Nearby");
        View strip = booking.findViewById(R.id.view_bcp_anchor);
        assertTrue(LocalApi.until(() -> Drawer.findWhole(strip, "Stay confirmed").size() == 1));
        for (String text : new String[] {"24 - 26 Dec", "1 room", "₹1,800 to pay"}) {
            assertTrue(text, Drawer.findWhole(strip, text).get(0).isShown());
        }
    }

    /** The booking's Directions (its info widget's footer) opens the hotel's directions sheet; its close icon closes it. */
    @Test
    public void directionsOpenTheHotelsDirectionsSheetWhichCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // BookingInfoData's footer: its CTAs and the hotel's directions.
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\",\"data\":{"
                + "\"booking_footer\":{\"data\":{\"footer_data\":[" + link("Directions", "app://link/booking/directions?bookingId=LKV7001") + "],"
                + "\"directions_data\":{\"hotel_directions\":\"Near the lake\",\"hotel_lat\":18.5,\"hotel_lon\":73.8}}}}}]}}");
        BookingConfirmationActivity booking = openTheBooking("Directions");
        Drawer.click(Drawer.layout(booking), "Directions");

        DialogFragment sheet = (DialogFragment) booking.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MapDirectionsDialog).findFirst().orElse(null);
        assertNotNull(sheet);
        View view = sheet.getDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.findWhole(view, "Get directions").size());
        View close = view.findViewById(R.id.icon_close);
        assertTrue(close.isShown() && close.getHeight() > 0);
        close.performClick();
        AppStart.idle(1);
        assertFalse(sheet.isAdded());
    }

    /** The booking's call link (its info widget's footer) dials the hotel's number. */
    @Test
    public void callHotelDialsTheHotelsNumber() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\",\"data\":{"
                + "\"booking_footer\":{\"data\":{\"footer_data\":[" + link("Call hotel", "app://link/call/9876543210") + "]}}}}]}}");
        BookingConfirmationActivity booking = openTheBooking("Call hotel");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Drawer.click(Drawer.layout(booking), "Call hotel");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876543210", dial.getData().toString());
    }

    /** The booking's Share (its info widget's footer) offers the hotel's page, from the footer's share data, to the apps that share text. */
    @Test
    public void shareOffersTheHotelsPageToTheAppsThatShareText() throws Exception {
        ComponentName chat = new ComponentName("com.chat.example", "com.chat.example.Share");
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addCategory(Intent.CATEGORY_DEFAULT);
        text.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, text);
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\",\"data\":{"
                + "\"booking_footer\":{\"data\":{\"footer_data\":[" + link("Share", "app://link/booking/share?bookingId=LKV7001") + "],"
                + "\"share_data\":{\"is_checked_in\":false,\"hotel_id\":42,\"hotel_name\":\"Lakeview Inn\",\"hotel_city\":\"Pune\"}}}}}]}}");
        BookingConfirmationActivity booking = openTheBooking("Share");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Drawer.click(Drawer.layout(booking), "Share");

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("I booked Lakeview Inn. Take a look: https://www.stays.example/h/42?utm_source=booking"
                + "&utm_medium=android&utm_campaign=hotel_share", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The booking's GST details (its info widget's gstn): the form, filled in and submitted, sends the details and reloads the page. */
    @Test
    public void gstDetailsSubmittedFromTheFormAreSentAndThePageReloads() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\",\"data\":{"
                + "\"gstn\":{\"title\":\"GST for this stay\",\"cta\":{\"text\":\"Add GSTIN\",\"type\":\"api\","
                + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/booking_gst/LKV7001\"}}}}}}]}}")
                .respond("/api/booking_gst/LKV7001", "{}");
        BookingConfirmationActivity booking = openTheBooking("Add GSTIN");
        Drawer.click(Drawer.layout(booking), "Add GSTIN");

        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.findWhole(form, "GST details").size());
        // Each field, its hint and what the user types in it.
        Object[][] fields = {{R.id.gst_entity_name, "Company name", "Asha Traders"}, {R.id.gst_number, "GSTIN", "27ABCDE1234F1Z5"},
                {R.id.gst_address, "Company address", "12 MG Road, Pune"}, {R.id.gst_contact_number, "Contact number", "9876543210"},
                {R.id.gst_email_address, "GST email", "accounts@asha.example"}};
        for (Object[] field : fields) {
            TextView input = form.findViewById((Integer) field[0]);
            assertEquals(field[1], input.getHint().toString());
            input.setText((String) field[2]);
        }
        Drawer.click(form, "Submit");
        LocalApi.Request sent = api.await("/api/booking_gst/LKV7001");
        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("\"gstin\":\"27ABCDE1234F1Z5\"") && sent.body.contains("\"name\":\"Asha Traders\""));
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/bcp/LKV7001")).count() == 2));
    }

    /** A title-subtitle widget of the page with a link (here the hotel's) opens it when tapped. */
    @Test
    public void anInlineWidgetsLinkOpensTheHotelsPage() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":6,\"type\":\"title_subtitle_image_inline\","
                + "\"data\":{\"title\":\"Your hotel\",\"subtitle\":\"See Lakeview Inn\",\"cta\":{\"type\":\"deeplink\","
                + "\"data\":{\"action_url\":\"https://www.stays.example/h/42\"}}}}]}}");
        BookingConfirmationActivity booking = openTheBooking("See Lakeview Inn");
        Drawer.click(Drawer.layout(booking), "See Lakeview Inn");

        Intent next = shadowOf(booking).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra("hotel_id", -1));
    }

    /** The hotel's widgets the page's answer holds (amenities, both policies, a title banner, highlights, promotions) show on the page. */
    @Test
    public void theHotelsWidgetsOfTheAnswerShowOnThePage() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":["
                + "{\"type\":\"hotel_amenity\",\"id\":4,\"data\":{\"content_list\":[{\"title\":\"Free Wi-Fi\"}]}},"
                + "{\"type\":\"hotel_restrictions\",\"id\":6,\"title\":\"Older policies\",\"data\":{\"restriction_list\":[\"no_local_ids\"],"
                + "\"restriction_less_search_cta\":{\"title\":\"Hotels without these rules\"}}},"
                + "{\"type\":\"hotel_redesigned_restrictions\",\"id\":7,\"title\":\"Hotel policies\",\"data\":{\"hotel_redesigned_policy_data\":"
                + "[{\"type\":\"bullet_list\",\"title\":\"House rules\",\"data\":[{\"title\":\"No pets\"}]}]}},"
                + "{\"type\":\"title_subtitle_img_v2\",\"id\":8,\"data\":{\"title_text\":{\"text\":\"Stay more, save more\"}}},"
                + "{\"type\":\"marquee_color_list\",\"id\":9,\"data\":{\"title\":\"Why guests love it\"}},"
                + "{\"type\":\"promotions_widget\",\"id\":5,\"title\":\"Promotions\",\"data\":{\"content_list\":[{\"title\":\"Bank offer\"}]}}]}}");
        BookingConfirmationActivity booking = openTheBooking("Lakeview Inn, Pune");
        for (String text : new String[] {"Free Wi-Fi", "Older policies", "Hotel policies", "Stay more, save more", "Why guests love it", "Bank offer"}) {
            assertTrue(text, LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), text).isEmpty()));
        }
    }

    /** The booking info widget's copy icon puts the booking's id on the clipboard. */
    @Test
    public void theInfoWidgetsCopyIconCopiesTheBookingId() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\",\"title\":\"Your stay\","
                + "\"data\":{\"booking_info\":{\"booking_id\":{\"title\":\"Booking ID\",\"subtitle\":\"LKV7001\",\"icon_code\":1}}}}]}}");
        BookingConfirmationActivity booking = openTheBooking("Booking ID");
        booking.findViewById(R.id.smiv_bcp_booking_copy_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) booking.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LKV7001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The booking info widget's stay details (here the check-in date), tapped, open the details' link: the hotel's page. */
    @Test
    public void theInfoWidgetsStayDetailsOpenTheirLink() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\",\"data\":{"
                + "\"booking_info\":{\"check_in\":{\"title\":\"Check-in\",\"subtitle\":\"Thu, 24 Dec\"},\"cta\":{\"type\":\"deeplink\","
                + "\"data\":{\"action_url\":\"https://www.stays.example/h/42\"}}}}}]}}");
        BookingConfirmationActivity booking = openTheBooking("Thu, 24 Dec");
        Drawer.click(Drawer.layout(booking), "Thu, 24 Dec");
        Intent next = shadowOf(booking).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra("hotel_id", -1));
    }

    /** The page's feedback sheet: its link opens the feedback screen on the form its CTA names, for a result. */
    @Test
    public void theFeedbackSheetsLinkOpensTheFeedbackForm() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\"}],"
                + "\"bottom_sheet\":[{\"id\":9,\"type\":\"booking_feedback_bottom_sheet\",\"data\":{\"info\":{\"text\":\"How was your stay?\"},"
                + "\"rating_count\":0,\"bottom_text\":{\"text\":\"Tell us more\"},\"cta\":{\"type\":\"api\","
                + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/feedback_form/LKV7001\"}}}}}]}}");
        BookingConfirmationActivity booking = openTheBooking("Tell us more");
        assertEquals(1, Drawer.find(Drawer.layout(booking), "How was your stay?").size());
        Drawer.click(Drawer.layout(booking), "Tell us more");
        ShadowActivity.IntentForResult feedback = shadowOf(booking).getNextStartedActivityForResult();
        assertNotNull(feedback);
        assertEquals(1042, feedback.requestCode);
        assertEquals("http://127.0.0.1:8080/api/feedback_form/LKV7001", feedback.intent.getStringExtra("feedback_data_url"));

        // The feedback submitted: the page asks for the booking again.
        shadowOf(booking).receiveResult(feedback.intent, Activity.RESULT_OK, new Intent().putExtra("submit_success", true));
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/bcp/LKV7001")).count() == 2));
    }

    /** The booking info widget's WhatsApp opt-in: a tap on its box sends the CTA's request with its body. */
    @Test
    public void theInfoWidgetsWhatsAppBoxSendsTheOptIn() throws Exception {
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":1,\"type\":\"booking_info\",\"data\":{"
                + "\"whatsapp\":{\"title\":\"Get updates on WhatsApp\",\"icon_code\":1,\"cta\":{\"type\":\"api\",\"data\":{\"request\":"
                + "{\"url\":\"http://127.0.0.1:8080/api/whatsapp_optin\",\"type\":\"POST\",\"body\":{\"body\":{\"opt_in\":true}}}}}}}}]}}")
                .respond("/api/whatsapp_optin", "{}");
        BookingConfirmationActivity booking = openTheBooking("Get updates on WhatsApp");
        View box = booking.findViewById(R.id.cb_bcp_booking_whatsapp);
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        LocalApi.Request optIn = api.await("/api/whatsapp_optin");
        assertNotNull(optIn);
        assertEquals("POST", optIn.method);
        assertTrue(optIn.body, optIn.body.contains("\"opt_in\":true"));
    }

    /** The part-payment widget's pay button, on the tab picked, asks for that part's payment and opens the payment screen once. */
    @Test
    public void thePartPaymentWidgetPaysThePartOfTheTabPicked() throws Exception {
        String full = "{\"category\":\"full_pay\",\"data\":[{\"category\":\"display_amount\",\"title\":\"Pay ₹1,800 now\"}],"
                + "\"cta\":{\"text\":\"Pay in full\",\"type\":\"api\",\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/pay_now/LKV7001\"}}}}";
        String part = "{\"category\":\"partial_pay\",\"data\":[{\"category\":\"display_amount\",\"title\":\"Pay ₹900 now\"}],"
                + "\"cta\":{\"text\":\"Pay part\",\"type\":\"api\",\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/pay_part/LKV7001\"}}}}";
        api.respond("/api/bcp/LKV7001", "{\"data\":{" + HEADER + "\"content_widgets\":[{\"id\":6,\"type\":\"booking_partial_payment\","
                + "\"data\":{\"title\":\"Pay for your stay\",\"user_payment_options_tabs\":[{\"title\":\"Full\",\"category\":\"full_pay\","
                + "\"is_selected\":true},{\"title\":\"Part\",\"category\":\"partial_pay\"}],\"user_payment_options\":[" + full + "," + part + "]}}]}}");
        api.respond("/api/pay_part/LKV7001", "{\"booking\":{\"id\":7001,\"booking_no\":\"LKV7001\",\"final_amount\":1800,"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}}");
        BookingConfirmationActivity booking = openTheBooking("Pay in full");
        assertEquals(1, Drawer.find(Drawer.layout(booking), "Pay ₹1,800 now").size());
        Drawer.click(Drawer.layout(booking), "Part");
        assertEquals(1, Drawer.find(Drawer.layout(booking), "Pay ₹900 now").size());
        Drawer.click(Drawer.layout(booking), "Pay part");

        assertNotNull(api.await("/api/pay_part/LKV7001"));
        assertTrue(LocalApi.until(() -> shadowOf(booking).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult payment = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(PaymentActivityV2.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals("LKV7001", ((BookingPaymentConfig) payment.intent.getParcelableExtra("payment_config")).getBooking().invoiceNumber);
        AppStart.idle(2);
        assertNull(shadowOf(booking).getNextStartedActivityForResult());
        assertTrue(api.requests.stream().noneMatch(r -> r.path.equals("/api/pay_now/LKV7001")));
    }

    /** The cancel sheet's offer to keep the booking at a discount: keeping it asks the API and shows the kept booking. */
    @Test
    public void keepingTheBookingAtTheCancelSheetsDiscountShowsItKept() throws Exception {
        serveTheManageWidget();
        api.respond("/api/cancellation_data/42", "{\"cancel_reason\":{\"net_cancellation_charge\":0,"
                + "\"cancellation_reason\":[{\"id\":4,\"name\":\"change_of_plans\"}]},\"cancel_discount\":{\"title\":\"Keep it for less\","
                + "\"data\":{\"title\":\"10% off your stay\",\"ctas\":[{\"text\":\"Keep my booking\",\"category\":\"pay_later\",\"type\":\"api\","
                + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/bcp_cancel_discount_acceptance?bookingId=LKV7001\"}}},"
                + "{\"text\":\"Cancel anyway\",\"category\":\"cancel_booking\"}]}}}")
                .respond("/api/bcp_cancel_discount_acceptance", "{\"discounted_booking\":{\"title\":\"Your booking stays, 10% off\","
                        + "\"data\":{\"message\":\"See you on 24 Dec\"}}}");
        BookingConfirmationActivity booking = openTheBooking("Cancel booking");
        Drawer.click(Drawer.layout(booking), "Cancel booking");
        assertTrue(LocalApi.until(() -> !Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Keep my booking").isEmpty()));
        assertEquals(1, Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10% off your stay").size());
        Drawer.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Keep my booking");

        LocalApi.Request kept = api.await("/api/bcp_cancel_discount_acceptance");
        assertNotNull(kept);
        assertEquals("bookingId=LKV7001", kept.query);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(LocalApi.until(() -> !Drawer.find(sheet, "Your booking stays, 10% off").isEmpty()));
        assertEquals(1, Drawer.find(sheet, "See you on 24 Dec").size());
        assertTrue(api.requests.stream().noneMatch(r -> r.path.startsWith("/api/modify_booking")));
    }

    /** The cancel sheet's offer with the given CTAs (its refund is of ₹300); returns the booking's page with the sheet open at the offer. */
    private BookingConfirmationActivity openTheCancelOffer(String ctas) throws Exception {
        serveTheManageWidget();
        api.respond("/api/cancellation_data/42", "{\"cancel_reason\":{\"net_cancellation_charge\":300,\"applicable_cancellation_charge\":300,"
                + "\"cancellation_reason\":[{\"id\":4,\"name\":\"change_of_plans\"}]},\"cancel_discount\":{\"title\":\"Keep it for less\","
                + "\"data\":{\"title\":\"10% off your stay\",\"currency_symbol\":\"₹\",\"ctas\":[" + ctas + "]}}}");
        BookingConfirmationActivity booking = openTheBooking("Cancel booking");
        Drawer.click(Drawer.layout(booking), "Cancel booking");
        assertTrue(LocalApi.until(() -> !Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10% off your stay").isEmpty()));
        return booking;
    }

    /** Cancel anyway on the cancel sheet's offer opens its reasons, under the refund; the reason confirmed there cancels the booking. */
    @Test
    public void cancelAnywayOnTheOfferListsTheReasonsAndCancelsWithTheOneConfirmed() throws Exception {
        api.respond("/api/modify_booking/LKV7001/modify", "{}");
        BookingConfirmationActivity booking = openTheCancelOffer("{\"text\":\"Keep my booking\",\"category\":\"pay_later\"},"
                + "{\"text\":\"Cancel anyway\",\"category\":\"cancel_booking\"}");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Drawer.click(sheet, "Cancel anyway");
        assertEquals(1, Drawer.find(sheet, "Change of plans").size());
        assertEquals(1, Drawer.find(sheet, "will be made on cancellation").size());
        Drawer.click(sheet, "Change of plans");
        Drawer.click(sheet, "Confirm");
        LocalApi.Request cancel = api.await("/api/modify_booking/LKV7001/modify");
        assertNotNull(cancel);
        assertEquals("{\"booking\":{\"status\":\"Cancelled Booking\",\"cancellation_reason\":4}}", cancel.body);
        assertTrue(LocalApi.until(() -> booking.snackbar != null));
        assertEquals("Booking cancelled", booking.snackbar.messageView.getText().toString());
    }

    /** Pay now on the cancel sheet's offer asks the API for the booking to pay and opens the payment screen with it. */
    @Test
    public void payNowOnTheCancelOfferOpensThePaymentScreen() throws Exception {
        api.respond("/api/pay_discounted/LKV7001", "{\"booking\":{\"id\":7001,\"booking_no\":\"LKV7001\",\"final_amount\":1500,"
                + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}}");
        BookingConfirmationActivity booking = openTheCancelOffer("{\"text\":\"Pay now, save 10%\",\"category\":\"pay_now\",\"type\":\"api\","
                + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/pay_discounted/LKV7001\"}}},"
                + "{\"text\":\"Cancel anyway\",\"category\":\"cancel_booking\"}");
        shadowOf(booking).clearNextStartedActivities();
        Drawer.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay now, save 10%");

        assertNotNull(api.await("/api/pay_discounted/LKV7001"));
        assertTrue(LocalApi.until(() -> shadowOf(booking).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult payment = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(PaymentActivityV2.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals(1500, ((BookingPaymentConfig) payment.intent.getParcelableExtra("payment_config")).getBooking().finalAmount, 0);
    }

    /** The sheet's Nearby opens the places around the hotel from the API; a place searched for is routed by its id. */
    @Test
    public void nearbyListsTheApisPlacesAndRoutesASearchedPlaceById() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        serveTheSheetAction("Nearby", "app://link/booking/nearby?bookingId=LKV7001");
        // BcpNearbyData: the hotel and the places by category.
        api.respond("/api/bcp_nearby", "{\"header_data\":{\"title\":\"Around Lakeview Inn\"},\"maps_data\":{"
                + "\"hotel\":{\"title\":\"Lakeview Inn\",\"lat\":18.5,\"lng\":73.8},\"places\":[{\"title\":\"Food\",\"content_list\":["
                + "{\"id\":\"p1\",\"title\":\"Green Cafe\",\"subtitle_distance\":\"400 m\",\"lat\":18.51,\"lng\":73.81}]}]}}")
                .respond("/api/nearby_search", "{\"predictions\":[{\"description\":\"Fort Museum\",\"place_id\":\"gp-77\"}]}");
        BookingConfirmationActivity booking = openTheBooking("Nearby");
        Drawer.click(Drawer.layout(booking), "Nearby");

        LocalApi.Request nearby = api.await("/api/bcp_nearby");
        assertNotNull(nearby);
        assertEquals("bookingId=LKV7001", nearby.query);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "Green Cafe").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(booking), "Around Lakeview Inn").size());
        assertEquals(1, Drawer.find(Drawer.layout(booking), "400 m").size());

        ((TextView) booking.findViewById(R.id.place_et)).setText("fort");
        LocalApi.Request search = api.await("/api/nearby_search");
        assertNotNull(search);
        assertTrue(search.query, search.query.startsWith("input=fort&location=18.5%2C73.8"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "Fort Museum").isEmpty()));
        Drawer.click(Drawer.layout(booking), "Fort Museum");
        LocalApi.Request route = api.await("/api/place_route_path");
        assertNotNull(route);
        assertEquals("destination=18.5%2C73.8&placeId=gp-77", route.query);
    }

    /** The sheet's Wizard page (a tall screen shows all its widgets): buying Wizard there shows the new status and reloads the booking's page. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void buyingWizardFromThePageShowsItsStatusAndReloadsThePage() throws Exception {
        serveTheSheetAction("Wizard", "app://link/booking/wizard?bookingId=LKV7001");
        // BcpWizardData: the base, benefits and purchase widgets; the purchase's answer (BcpWizardPurchaseData) carries the new status.
        api.respond("/api/bcp_wizard", "{\"data\":{\"header_data\":{\"title\":\"Wizard savings\"},\"widgets_list\":["
                + "{\"id\":31,\"type\":\"wizard_base\",\"data\":{\"title\":\"Save 10% on this stay\"}},"
                + "{\"id\":32,\"type\":\"wizard_benefits\",\"data\":{\"content_list\":[{\"title\":\"Free breakfast\"}]}},"
                + "{\"id\":33,\"type\":\"wizard_purchase\",\"data\":{\"title\":\"Join for ₹199\",\"cta\":{\"text\":\"Buy Wizard\","
                + "\"type\":\"api\",\"category\":\"wizard_purchase\",\"data\":{\"action_url\":\"http://127.0.0.1:8080/api/wizard_buy\"}}}}]}}")
                .respond("/api/wizard_buy", "{\"status_data\":{\"title\":\"Wizard Gold member\"}}");
        BookingConfirmationActivity booking = openTheBooking("Wizard");
        Drawer.click(Drawer.layout(booking), "Wizard");
        assertNotNull(api.await("/api/bcp_wizard"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "Buy Wizard").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(booking), "Free breakfast").size());
        // The page reloaded after the purchase shows the status its sheet then carries (the header alone shows none).
        serveTheSheet("\"status_data\":{\"title\":\"Wizard Gold member\"},", "Wizard", "app://link/booking/wizard?bookingId=LKV7001");
        Drawer.click(Drawer.layout(booking), "Buy Wizard");

        assertNotNull(api.await("/api/wizard_buy"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "Wizard Gold member").isEmpty()));
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/bcp/LKV7001")).count() == 2));
    }

    /** The sheet's Refer opens the page's referral widgets from the API; the code's copy puts the code on the clipboard. */
    @Test
    public void referShowsTheApisReferralWidgetsAndCopiesTheCode() throws Exception {
        serveTheSheetAction("Refer", "app://link/booking/referral?bookingId=LKV7001");
        // BcpReferralData: the referral offer, progress and share widgets.
        api.respond("/api/bcp_referral", "{\"data\":{\"header_data\":{\"title\":\"Refer and earn\"},\"widgets_list\":["
                + "{\"id\":21,\"type\":\"referral_offer\",\"data\":{\"title\":\"Give ₹500, get ₹500\"}},"
                + "{\"id\":22,\"type\":\"referral_progress\",\"data\":{\"header\":{\"title\":\"2 of 5 friends joined\"},"
                + "\"progress\":{\"total\":5,\"achieved\":2}}},{\"id\":23,\"type\":\"referral_share\",\"data\":{\"title\":\"Your code\","
                + "\"code\":{\"title\":\"ASHA500\",\"subtitle\":\"Tap to copy\"}}}]}}");
        BookingConfirmationActivity booking = openTheBooking("Refer");
        Drawer.click(Drawer.layout(booking), "Refer");

        LocalApi.Request referral = api.await("/api/bcp_referral");
        assertNotNull(referral);
        assertEquals("bookingId=LKV7001", referral.query);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "Give ₹500, get ₹500").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(booking), "2 of 5 friends joined").size());
        assertEquals(1, Drawer.find(Drawer.layout(booking), "ASHA500").size());
        Drawer.click(Drawer.layout(booking), "Tap to copy");
        ClipboardManager clipboard = (ClipboardManager) booking.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHA500", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
