package com.lormevan.consumer.booking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetConfig;
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetState;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetCtaState;
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.v2.view.PaymentActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.lormevan.consumer.core.api.model.CorporateUser;

import unnamed.AbConfigManager;
import unnamed.UserSession;

/** The new bookings list, which app_init's A/B config (nmb2) turns on in place of BookingsActivity. */
@RunWith(RobolectricTestRunner.class)
public class BookingsListActivityTest {

    private final LocalApi api = new LocalApi();

    /** The bookings' tabs (BookingListMetaData). */
    private static final String TABS = "{\"metadata\":[{\"name\":\"Upcoming\",\"status_list\":[\"0\"]}]}";

    /** The tab's first page (BookingListWidgetsData): one booking card. */
    private static final String CARD = "{\"data\":{\"header_data\":{\"bookings_count\":1},\"content_widgets\":["
            + "{\"id\":1,\"type\":\"booking_detail_card\",\"data\":{\"name\":\"Lakeview Inn\",\"address\":\"Pune\","
            + "\"checkin_checkout\":\"24 Dec - 26 Dec\",\"booking_data\":{\"id\":7001,\"booking_no\":\"LKV7001\","
            + "\"status_key\":0,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}}}]}}";

    @Before
    public void startApi() throws Exception {
        // Bodies hold the fields that BookingListMetaData, BookingListWidgetsData and the card's
        // BookingDetailCardData (with its Booking) read.
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|nmb2:true\"}}")
                .respond("/api/bookings_by_status_v2", CARD)
                .respond("/api/bcp/LKV7001", "{\"data\":{\"header_widgets\":[{\"type\":\"booking_confirmation_page_header\","
                        + "\"data\":{\"title\":\"Booking confirmed\",\"subtitle\":\"Lakeview Inn, Pune\"}}],\"content_widgets\":["
                        + "{\"id\":2,\"type\":\"title_subtitle_image_inline\",\"data\":{\"title\":\"Check-in\",\"subtitle\":\"24 Dec 2026\"}}]}}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
        // The next test's app starts without the flag.
        AbConfigManager.getInstance().setVersionInfo(null);
        AbConfigManager.abData = null;
    }

    /** Opens My Bookings from the home drawer once the app has the flag; returns the list once it asked for its tabs. */
    private BookingsListActivity openMyBookings() throws Exception {
        Intent next = Drawer.tap("My Bookings");
        assertEquals(BookingsListActivity.class.getName(), next.getComponent().getClassName());
        BookingsListActivity bookings = AppStart.open(BookingsListActivity.class, next);
        assertNotNull(api.await("/api/booking_metadata_v2"));
        return bookings;
    }

    /** My Bookings from the home drawer lists the tab and the booking cards the API gives; a card opens that booking's page. */
    @Test
    public void myBookingsListsTheApisBookingsAndACardOpensItsBooking() throws Exception {
        api.respond("/api/booking_metadata_v2", TABS);
        BookingsListActivity bookings = openMyBookings();
        LocalApi.Request list = api.await("/api/bookings_by_status_v2");
        assertNotNull(list);
        // The tab's status from the metadata, first page of ten.
        assertTrue(list.query, list.query.contains("status=0")
                && list.query.contains("format_response%5Bbatch%5D%5Boffset%5D=0&format_response%5Bbatch%5D%5Bcount%5D=10"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        View page = Drawer.layout(bookings);
        assertEquals(1, Drawer.findWhole(page, "Upcoming").size());
        assertEquals(1, Drawer.findWhole(page, "Pune").size());
        assertEquals(1, Drawer.findWhole(page, "24 Dec - 26 Dec").size());
        // The loaded list shows no retry or loading control.
        assertTrue(Drawer.findWhole(page, "Retry").stream().noneMatch(View::isShown));
        // A booking with no part-payment data shows no payment tabs.
        assertFalse(bookings.findViewById(R.id.pah_tab).isShown());

        Drawer.click(page, "Lakeview Inn");
        Intent next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());
        BookingConfirmationActivity booking = AppStart.open(BookingConfirmationActivity.class, next);
        assertNotNull(api.await("/api/bcp/LKV7001"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "24 Dec 2026").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(booking), "Booking confirmed").size());
        assertEquals(1, Drawer.find(Drawer.layout(booking), "Lakeview Inn, Pune").size());
    }

    /** A tab with more bookings than its first page of ten: scrolling to its end asks for the next page and lists it below. */
    @Test
    public void scrollingToTheTabsEndLoadsItsNextPage() throws Exception {
        servePages(11);
        BookingsListActivity bookings = openMyBookings();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn 1").isEmpty()));
        RecyclerView list = Drawer.layout(bookings).findViewById(R.id.recycler_view);
        assertTrue(LocalApi.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.scrollBy(0, 2000);
            return api.requests.stream().anyMatch(request -> request.path.equals("/api/bookings_by_status_v2")
                    && request.query.contains("offset%5D=10&"));
        }));
        assertTrue(LocalApi.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return !Drawer.find(list, "Beach Inn").isEmpty();
        }));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Scrolling on while the tab's last row shows and its next page is still on its way asks for that page once, not for the one after it too. */
    @Test
    public void scrollingOnBeforeTheNextPageArrivesAsksForItOnce() throws Exception {
        servePages(21);
        BookingsListActivity bookings = openMyBookings();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn 1").isEmpty()));
        RecyclerView list = Drawer.layout(bookings).findViewById(R.id.recycler_view);
        list.scrollToPosition(8);
        AppStart.idle(1);
        // Small steps down to the end, with no pause for the page to arrive in between.
        for (int i = 0; i < 400; i++) {
            list.scrollBy(0, 10);
        }
        assertTrue(LocalApi.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return !Drawer.find(list, "Beach Inn").isEmpty();
        }));
        AppStart.idle(1);
        assertTrue(api.requests.stream().noneMatch(request -> request.path.equals("/api/bookings_by_status_v2")
                && request.query.contains("offset%5D=20&")));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** The first tab lists ten bookings, "Lakeview Inn 1" to "Lakeview Inn 10", of the count given; its next page (offset 10) lists "Beach Inn". */
    private void servePages(int count) {
        StringBuilder cards = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            cards.append(i == 1 ? "" : ",").append(CARD.substring(CARD.indexOf("{\"id\":1,"), CARD.lastIndexOf("]}}"))
                    .replace("\"id\":1,", "\"id\":" + i + ",").replace("7001", String.valueOf(7000 + i))
                    .replace("\"name\":\"Lakeview Inn\",\"address", "\"name\":\"Lakeview Inn " + i + "\",\"address"));
        }
        api.respond("/api/booking_metadata_v2", TABS)
                .respond("/api/bookings_by_status_v2", "{\"data\":{\"header_data\":{\"bookings_count\":" + count + "},\"content_widgets\":[" + cards + "]}}")
                .respond("/api/bookings_by_status_v2?format_response%5Bbatch%5D%5Boffset%5D=10", CARD.replace("\"bookings_count\":1", "\"bookings_count\":" + count)
                        .replace("\"id\":1,", "\"id\":11,").replace("7001", "7011").replace("\"name\":\"Lakeview Inn\",\"address", "\"name\":\"Beach Inn\",\"address"));
    }

    /** The API's tabs (here upcoming and cancelled): the tab picked lists its own status's bookings. */
    @Test
    public void theTabPickedListsItsStatussBookings() throws Exception {
        api.respond("/api/booking_metadata_v2", "{\"metadata\":[{\"name\":\"Upcoming\",\"status_list\":[\"0\"]},"
                + "{\"name\":\"Cancelled\",\"status\":\"4\",\"status_list\":[\"4\"]}]}")
                .respond("/api/bookings_by_status_v2?status=4&", CARD.replace("\"status_key\":0", "\"status_key\":4")
                        .replace("\"name\":\"Lakeview Inn\",\"address", "\"name\":\"Beach Inn\",\"address"));
        BookingsListActivity bookings = openMyBookings();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        // The tab's view, which holds its title.
        ((View) Drawer.findWhole(bookings.findViewById(R.id.tab_layout), "Cancelled").get(0).getParent()).performClick();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Beach Inn").isEmpty()));
        assertEquals(1, ((ViewPager) bookings.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** Tabs that fail to load show the error; retry asks again and lists the bookings. */
    @Test
    public void aFailedLoadShowsTheErrorAndRetryListsTheBookings() throws Exception {
        // The API has no tabs yet (404).
        BookingsListActivity bookings = openMyBookings();
        TextView error = bookings.findViewById(R.id.error_text);
        assertTrue(LocalApi.until(() -> bookings.findViewById(R.id.error_view).isShown()));
        assertEquals("Something went wrong. Please try again.", error.getText().toString());

        api.respond("/api/booking_metadata_v2", TABS);
        bookings.findViewById(R.id.tv_retry).performClick();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        assertEquals(2, api.requests.stream().filter(request -> request.path.equals("/api/booking_metadata_v2")).count());
        assertFalse(bookings.findViewById(R.id.error_view).isShown());
    }

    /** With no bookings the list shows no pages but Book now, which takes the user home to book. */
    @Test
    public void withNoBookingsBookNowTakesTheUserHome() throws Exception {
        api.respond("/api/booking_metadata_v2", "{\"metadata\":[]}");
        BookingsListActivity bookings = openMyBookings();
        assertTrue(LocalApi.until(() -> !bookings.findViewById(R.id.view_pager).isShown()));
        Drawer.click(Drawer.layout(bookings), "Book now");
        Intent next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("My bookings", next.getStringExtra("source"));
    }

    /** With history deletion on (hdmb), a card swiped away and confirmed in the dialog is deleted from the history. */
    @Test
    public void aCardSwipedAwayAndConfirmedIsDeletedFromTheHistory() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|nmb2:true|hdmb:true\"}}")
                .respond("/api/booking_metadata_v2", TABS)
                .respond("/api/bookings_by_status_v2", CARD.replace("\"bookings_count\":1", "\"bookings_count\":1,\"is_deleteable\":true"))
                .respond("/api/booking_delete_history", "{\"success\":true}");
        BookingsListActivity bookings = openMyBookings();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        View card = Drawer.find(Drawer.layout(bookings), "Lakeview Inn").get(0);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        swipeLeft((RecyclerView) card.getParent(), card);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, Drawer.find(dialog.getWindow().getDecorView(), "Remove booking from history").size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalApi.Request delete = api.await("/api/booking_delete_history");
        assertNotNull(delete);
        assertTrue(delete.query, delete.query.contains("booking_id=7001"));
    }


    /** A tab whose bookings fail to load shows its error; tapping it asks for the tab again and lists the bookings. */
    @Test
    public void aTabThatFailsToLoadRetriesWhenItsErrorIsTapped() throws Exception {
        // Not JSON: the tab's request fails.
        api.respond("/api/booking_metadata_v2", TABS).respond("/api/bookings_by_status_v2", "[");
        BookingsListActivity bookings = openMyBookings();
        assertNotNull(api.await("/api/bookings_by_status_v2"));
        // The failed answer is handled after the request: wait for the tab's error to be shown.
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(bookings), "Retry").stream()
                .anyMatch(view -> view.getId() == R.id.error_view && view.isShown())));
        View tabError = Drawer.findWhole(Drawer.layout(bookings), "Retry").stream()
                .filter(view -> view.getId() == R.id.error_view).findFirst().get();

        api.respond("/api/bookings_by_status_v2", CARD);
        tabError.performClick();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        assertEquals(2, api.requests.stream().filter(request -> request.path.equals("/api/bookings_by_status_v2")).count());
        assertFalse(tabError.isShown());
    }

    /** A checked-in booking's card shows its cancel button; the cancellation confirmed in its dialog is sent for that booking. */
    @Test
    public void aCancellationConfirmedInTheCardsDialogIsSentForItsBooking() throws Exception {
        api.respond("/api/booking_metadata_v2", TABS)
                .respond("/api/bookings_by_status_v2", CARD.replace("\"status_key\":0", "\"status_key\":18")
                        .replace("\"checkin_checkout\"", "\"info_views\":[{\"left_title\":\"Amount\",\"right_title\":\"₹1,800\"}],"
                                + "\"primary_cta\":[{\"title\":\"Cancel booking\",\"category\":\"cancel_booking\",\"cancel_dialog\":"
                                + "{\"title\":\"Cancel this booking?\",\"positive_text\":\"Yes, cancel\",\"negative_text\":\"Keep it\"}}],"
                                + "\"checkin_checkout\""))
                .respond("/api/update_booking/7001", "{}");
        BookingsListActivity bookings = openMyBookings();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Cancel booking").isEmpty()));
        Drawer.find(Drawer.layout(bookings), "Cancel booking").get(0).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, Drawer.find(dialog.getWindow().getDecorView(), "Cancel this booking?").size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalApi.Request cancel = api.await("/api/update_booking/7001");
        assertNotNull(cancel);
        assertEquals("PUT", cancel.method);
        assertEquals("{\"booking\":{\"status\":\"Cancelled Booking\",\"cancellation_reason\":7}}", cancel.body);
        // The list is built again, asking for its tabs and bookings as they now stand.
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(request -> request.path.equals("/api/booking_metadata_v2")).count() >= 2));
        // Once reloaded, and a second after, the tab lists its booking once.
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(request -> request.path.equals("/api/bookings_by_status_v2")).count() >= 2
                && Boolean.FALSE.equals(bookings.getViewModel().getBookingLoadingLiveData(0).getValue())));
        long settled = System.currentTimeMillis() + 1000;
        LocalApi.until(() -> System.currentTimeMillis() > settled);
        assertEquals(1, bookings.getViewModel().getWidgetLiveData(0).getValue().size());
    }

    /**
     * A checked-in booking's card loads its part-payment widget from its CTA's url; an answer without the booking (the
     * card keeps its own) sets the pay button and the amount bar's price breakup.
     */
    @Test
    public void aCheckedInCardsPartPaymentSetsItsPayButtonAndPriceBreakup() throws Exception {
        api.respond("/api/booking_metadata_v2", TABS)
                .respond("/api/bookings_by_status_v2", CARD.replace("\"status_key\":0", "\"status_key\":18")
                        .replace("\"checkin_checkout\"", "\"info_views\":[{\"left_title\":\"Amount\",\"right_title\":\"₹1,800\"}],"
                                + "\"partial_payment_cta\":{\"type\":\"api\",\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/card_payment/LKV7001\"}}},"
                                + "\"checkin_checkout\""))
                // BookingConfirmationWidgets: the part-payment widget (BookingPartialPaymentData) and no booking_object.
                .respond("/api/card_payment/LKV7001", "{\"content_widgets\":[{\"type\":\"booking_partial_payment\",\"data\":{"
                        + "\"user_payment_options\":[{\"category\":\"full_pay\",\"cta\":{\"text\":\"Pay ₹1,800\",\"category\":\"booking_pay_now\"}}],"
                        + "\"price_breakup\":{\"price_break_up_list\":[{\"type\":\"type_room_price\",\"title\":\"Room charges\",\"price\":\"₹1,800\"},"
                        + "{\"type\":\"type_final_amount\",\"title\":\"Total payable\",\"price\":\"₹1,800\"}]}}}]}");
        BookingsListActivity bookings = openMyBookings();
        assertNotNull(api.await("/api/card_payment/LKV7001"));
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(bookings), "Pay ₹1,800").isEmpty()));

        bookings.findViewById(R.id.amount_bar).performClick();
        AppStart.idle(1);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.findWhole(sheet, "Room charges").size());
        assertEquals(1, Drawer.findWhole(sheet, "Total payable").size());
    }

    /** A checked-in booking's card: the "api" pay button its part-payment answer gives asks for the payment and opens the payment screen. */
    @Test
    public void aCheckedInCardsPayButtonOpensThePaymentScreenWithTheBookingTheApiGives() throws Exception {
        api.respond("/api/booking_metadata_v2", TABS)
                .respond("/api/bookings_by_status_v2", CARD.replace("\"status_key\":0", "\"status_key\":18")
                        .replace("\"checkin_checkout\"", "\"partial_payment_cta\":{\"type\":\"api\",\"data\":{\"request\":"
                                + "{\"url\":\"http://127.0.0.1:8080/api/card_payment/LKV7001\"}}},\"checkin_checkout\""))
                .respond("/api/card_payment/LKV7001", "{\"content_widgets\":[{\"type\":\"booking_partial_payment\",\"data\":{"
                        + "\"user_payment_options\":[{\"category\":\"full_pay\",\"cta\":{\"text\":\"Pay ₹1,800\",\"type\":\"api\","
                        + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/pay_now/LKV7001\"}}}}]}}]}")
                .respond("/api/pay_now/LKV7001", "{\"booking\":{\"id\":7001,\"booking_no\":\"LKV7001\",\"final_amount\":1800,"
                        + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}}");
        BookingsListActivity bookings = openMyBookings();
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(bookings), "Pay ₹1,800").isEmpty()));
        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(Drawer.layout(bookings), "Pay ₹1,800");

        assertNotNull(api.await("/api/pay_now/LKV7001"));
        assertTrue(LocalApi.until(() -> shadowOf(bookings).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult payment = shadowOf(bookings).getNextStartedActivityForResult();
        assertEquals(PaymentActivityV2.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals("LKV7001", ((BookingPaymentConfig) payment.intent.getParcelableExtra("payment_config")).getBooking().invoiceNumber);
    }

    /** An unconfirmed booking's card shows its part-payment widget; its "api" pay button asks for the payment and opens the payment screen. */
    @Test
    public void anUnconfirmedCardsPayButtonOpensThePaymentScreenWithTheBookingTheApiGives() throws Exception {
        api.respond("/api/booking_metadata_v2", TABS)
                .respond("/api/bookings_by_status_v2", CARD.replace("\"status_key\":0", "\"status_key\":1")
                        .replace("\"checkin_checkout\"", "\"partial_payment_cta\":{\"type\":\"api\",\"data\":{\"request\":"
                                + "{\"url\":\"http://127.0.0.1:8080/api/card_payment/LKV7001\"}}},\"checkin_checkout\""))
                .respond("/api/card_payment/LKV7001", "{\"content_widgets\":[{\"type\":\"booking_partial_payment\",\"data\":{"
                        + "\"user_payment_options\":[{\"category\":\"full_pay\",\"cta\":{\"text\":\"Pay in full\",\"type\":\"api\","
                        + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/pay_now/LKV7001\"}}}}]}}]}")
                .respond("/api/pay_now/LKV7001", "{\"booking\":{\"id\":7001,\"booking_no\":\"LKV7001\",\"final_amount\":1800,"
                        + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}}");
        BookingsListActivity bookings = openMyBookings();
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(bookings), "Pay in full").isEmpty()));
        shadowOf(bookings).clearNextStartedActivities();
        Drawer.click(Drawer.layout(bookings), "Pay in full");

        assertNotNull(api.await("/api/pay_now/LKV7001"));
        assertTrue(LocalApi.until(() -> shadowOf(bookings).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult payment = shadowOf(bookings).getNextStartedActivityForResult();
        assertEquals(PaymentActivityV2.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals("LKV7001", ((BookingPaymentConfig) payment.intent.getParcelableExtra("payment_config")).getBooking().invoiceNumber);
        // One tap, one payment screen.
        AppStart.idle(2);
        assertNull(shadowOf(bookings).getNextStartedActivityForResult());
    }

    /**
     * A corporate user (the API's lazy init enables corporate) switches My Bookings to Corporate: the tabs and bookings
     * are asked for as the corporate guest, and a corporate tab without bookings shows none of the personal ones.
     */
    @Test
    public void theCorporateSwitchListsTheCorporateBookingsOnly() throws Exception {
        api.respond("/api/lazy_app_init", "{\"corporate_enabled\":true}")
                .respond("/api/booking_metadata_v2", TABS)
                .respond("/api/bookings_by_status_v2", CARD);
        Intent next = Drawer.tap("My Bookings");
        UserSession.getInstance().getUser().corporateUser = new CorporateUser();
        BookingsListActivity bookings = AppStart.open(BookingsListActivity.class, next);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        assertEquals("Personal", ((TextView) bookings.findViewById(R.id.mode_label)).getText().toString());

        api.requests.clear();
        api.respond("/api/bookings_by_status_v2", "{\"data\":{\"header_data\":{\"bookings_count\":0},\"content_widgets\":[]}}");
        bookings.findViewById(R.id.mode_switch).performClick();
        LocalApi.Request tabs = api.await("/api/booking_metadata_v2");
        assertNotNull(tabs);
        assertTrue(tabs.query, tabs.query.contains("user_modes=CorporateGuest"));
        LocalApi.Request list = api.await("/api/bookings_by_status_v2");
        assertNotNull(list);
        assertTrue(list.query, list.query.contains("filters%5Bsub_source%5D=corporate&user_modes=CorporateGuest"));
        AppStart.idle(2);
        assertEquals("Corporate", ((TextView) bookings.findViewById(R.id.mode_label)).getText().toString());
        assertTrue(Drawer.find(Drawer.layout(bookings), "Lakeview Inn").stream().noneMatch(View::isShown));
    }

    /** A card's config with the payment option picked on its sheet is written to a parcel and read back whole. */
    @Test
    public void aCardConfigWithAPickedPaymentOptionSurvivesAParcel() {
        BookingCardWidgetConfig config = new BookingCardWidgetConfig(null, null,
                new BookingCardWidgetState<>(1, new BookingPaymentWidgetCtaState(2, 3, null)));
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(config.getState(), BookingCardWidgetConfig.CREATOR.createFromParcel(parcel).getState());
        parcel.recycle();
    }

    /** A finger's swipe to the left across the view, in the list's coordinates. */
    static void swipeLeft(RecyclerView list, View view) {
        float y = view.getTop() + view.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, 1000 - i * 90, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 100, y, 0));
        AppStart.idle(2);
    }
}
