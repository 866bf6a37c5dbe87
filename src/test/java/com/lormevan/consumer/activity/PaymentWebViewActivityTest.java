package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;
import com.lormevan.consumer.payament.ui.OyoWebViewPaymentActivity;
import com.lormevan.consumer.payament.v2.view.PaymentActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HotelDetailsIntentBuilder;

/**
 * The gateway pages the payment screen opens in its web views: the page is loaded, its end is handed back to the
 * payment screen, which then asks the server how the booking stands.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentWebViewActivityTest {

    private final LocalApi api = new LocalApi();
    private PaymentActivityV2 payment;
    private Intent paymentIntent;

    /** The payment screen, opened from the hotel page's pay button as PaymentActivityV2Test does. */
    @Before
    public void payOnTheHotelPage() throws Exception {
        api.respondFile("/api/hotel_info_v2/42", "hotel_info_book.json")
                .respondFile("/api/booking_requirements", "booking_requirements.json").start();
        AppStart.signIn();
        AppStart.launch();
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        HotelDetailsActivity hotel = AppStart.open(HotelDetailsActivity.class, intent);
        View page = hotel.getWindow().getDecorView();
        assertTrue(LocalApi.until(() -> !Drawer.find(page, "Continue to book").isEmpty()));
        tap(page, "Continue to book");
        assertTrue(LocalApi.until(() -> !Drawer.find(page, "Pay ₹1,800").isEmpty()));
        tap(page, "Pay ₹1,800");
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivity() != null));
        paymentIntent = shadowOf(hotel).getNextStartedActivity();
        shadowOf(hotel).clearNextStartedActivities();
    }

    /** Opens the payment screen on a page with the one option, as PaymentPageResponse reads it, and waits for the text. */
    private void openPayment(String option, String text) throws Exception {
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\"},"
                + "\"widgets\":[{\"widget_type\":\"payment_methods\",\"title\":\"Pay with\",\"data\":[" + option + "]}]}}");
        payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> {
            RecyclerView list = payment.findViewById(R.id.recycler_view);
            if (list == null || list.getAdapter() == null) {
                return false;
            }
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return !Drawer.find(list, text).isEmpty();
        }));
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    private static void tap(View root, String text) {
        View view = Drawer.find(root, text).get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Opens the web view screen the payment screen started for a result, as the system does. */
    private <T extends Activity> ShadowActivity.IntentForResult started(Class<T> screen) throws InterruptedException {
        assertTrue(api.requests.toString(), LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(payment).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /**
     * Net banking: the bank's page opens in the payment web view with the gateway's data; when it ends at the
     * payment's complete address the screen returns to the payment screen, which verifies the booking, now paid.
     */
    @Test
    public void theBanksPageEndingAtTheCompleteAddressReturnsAndThePaidBookingIsVerified() throws Exception {
        api.respond("/api/bookings", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":1800,"
                        + "\"gateway_params\":{\"amount\":1800,\"mode\":\"NB\",\"web_browser\":\"webview\",\"gateway_url\":\"https://gateway.example/nb\","
                        + "\"data\":{\"bank\":\"LKB\"},\"payment_complete_url\":\"https://pay.example/done\"}}")
                .respond("/api/booking_url/LKV7001", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":0}");
        openPayment("{\"type\":\"net_banking_list\",\"data\":{\"mode\":\"NB\",\"mode_name\":\"Net banking\","
                + "\"nb_list\":[{\"name\":\"Lakeside Bank\",\"code\":\"LKB\",\"is_top\":true}]}}", "Lakeside Bank");
        tap(payment.findViewById(R.id.recycler_view), "Lakeside Bank");
        ShadowActivity.IntentForResult started = started(PaymentWebViewActivity.class);

        PaymentWebViewActivity page = AppStart.open(PaymentWebViewActivity.class, started.intent);
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://gateway.example/nb?bank=LKB", shadowOf(web).getLastLoadedUrl());
        // The bank sends the user on to the payment's complete address.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pay.example/done?status=paid");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("NB", result.getStringExtra("payment_gateway"));
        assertEquals("status=paid", result.getStringExtra("gateway_callback_data"));

        shadowOf(payment).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertNotNull(api.await("/api/booking_url/LKV7001"));
        assertTrue(LocalApi.until(() -> "Payment success".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    /**
     * A new card whose bank asks for its own page: the page opens in the card payment web view; the user goes back
     * and confirms leaving, and the payment screen tells the server the payment was cancelled.
     */
    @Test
    public void leavingTheCardBanksPageTellsTheServerThePaymentWasCancelled() throws Exception {
        api.respond("/api/bookings", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":1800,"
                        + "\"gateway_params\":{\"payment_txn_id\":\"txn2\",\"amount\":1800,\"mode\":\"CC\",\"callback_txn_id\":\"cb2\","
                        + "\"oyo_pg_redirect_links\":{\"webLink\":\"https://pay.example/done\"}}}")
                .respond("/api/card_update_request/txn2/charge", "{\"status\":\"PENDING\",\"completion_method\":\"REDIRECTION_BASED\","
                        + "\"gateway\":\"CYB\",\"redirect\":{\"redirectURL\":\"https://bank.example/3ds\",\"method\":\"GET\"}}");
        openPayment("{\"type\":\"new_card\",\"data\":{\"mode\":\"CARD\",\"mode_name\":\"Card\","
                + "\"header_data\":{\"title\":\"Credit or debit card\"}}}", "Credit or debit card");
        View list = payment.findViewById(R.id.recycler_view);
        tap(list, "Credit or debit card");
        ((android.widget.TextView) list.findViewById(R.id.tv_cdv_card_number)).setText("4111111111111111");
        ((android.widget.TextView) list.findViewById(R.id.dv_cdv_date)).setText("09/30");
        ((android.widget.TextView) list.findViewById(R.id.tv_cdv_cvv)).setText("123");
        ((android.widget.TextView) list.findViewById(R.id.tv_cdv_card_name)).setText("Asha Rao");
        AppStart.idle(1);
        list.findViewById(R.id.tv_cdv_pay).performClick();
        ShadowActivity.IntentForResult started = started(OyoWebViewPaymentActivity.class);

        OyoWebViewPaymentActivity page = AppStart.open(OyoWebViewPaymentActivity.class, started.intent);
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://bank.example/3ds", shadowOf(web).getLastLoadedUrl());
        page.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle(1);
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        assertTrue(result.getBooleanExtra("payment_cancelled", false));

        shadowOf(payment).receiveResult(started.intent, shadowOf(page).getResultCode(), result);
        LocalApi.Request cancel = api.await("/api/payment_callback");
        assertNotNull(api.requests.toString(), cancel);
        assertTrue(cancel.body, cancel.body.contains("cb2"));
    }
}
