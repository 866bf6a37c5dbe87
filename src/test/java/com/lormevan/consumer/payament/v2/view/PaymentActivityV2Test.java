package com.lormevan.consumer.payament.v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.NewOTPVerifyActivity;
import com.lormevan.consumer.activity.PaymentBalanceWalletActivity;
import com.lormevan.consumer.activity.PaymentRechargeActivity;
import com.lormevan.consumer.activity.PaymentVisaNetbankingListActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.lormevan.consumer.payament.ui.OyoWebViewPaymentActivity;
import com.lormevan.consumer.payament.ui.PaymentOtpActivity;

import com.symerel.consumer.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import unnamed.HotelDetailsIntentBuilder;
import unnamed.PaymentFailureDialog;
import unnamed.PaymentIntentFactory;
import unnamed.SimpleIconTextDialog;
import unnamed.TermsBottomSheet;

/** The payment screen, opened with the intent the hotel page starts when the user pays for a booking there. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityV2Test {

    private final LocalApi api = new LocalApi();
    private Intent paymentIntent;

    private HotelDetailsActivity hotel;

    @Before
    public void payOnTheHotelPage() throws Exception {
        api.respondFile("/api/hotel_info_v2/42", "hotel_info_book.json")
                .respondFile("/api/booking_requirements", "booking_requirements.json").start();
        AppStart.signIn();
        AppStart.launch();
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        View page = hotel.getWindow().getDecorView();
        assertTrue(LocalApi.until(() -> !Drawer.find(page, "Continue to book").isEmpty()));
        tap(page, "Continue to book");
        assertTrue(LocalApi.until(() -> !Drawer.find(page, "Pay ₹1,800").isEmpty()));
        tap(page, "Pay ₹1,800");
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivity() != null));
        paymentIntent = shadowOf(hotel).getNextStartedActivity();
        // The start for a result leaves Robolectric's list too: the payment screen's next start for a result is its own.
        shadowOf(hotel).clearNextStartedActivities();
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    /** Taps the text as a user does: the tap lands on the nearest view around it that takes clicks. */
    private static void tap(View root, String text) {
        View view = Drawer.find(root, text).get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Scrolls the payment list to its end, below the booking summary, as a user does; true once the text shows. */
    private static boolean onList(PaymentActivityV2 payment, String text) {
        RecyclerView list = payment.findViewById(R.id.recycler_view);
        if (list == null || list.getAdapter() == null) {
            return false;
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return !Drawer.find(list, text).isEmpty();
    }

    /**
     * Opens the payment screen from the hotel page's intent, with an app on the device that takes UPI payments, and
     * pays with UPI: the pay button of the API's UPI option, then the app in the sheet of UPI apps.
     */
    private PaymentActivityV2 payWithUpi() throws Exception {
        ComponentName upiApp = new ComponentName("in.example.bhim", "in.example.bhim.Pay");
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        upi.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(upiApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(upiApp, upi);
        // Bodies from PaymentPageResponse (page values, a payment_methods widget, a generic option) and the booking
        // made for the payment, with its gateway params.
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\"},"
                        + "\"widgets\":[{\"widget_type\":\"payment_methods\",\"title\":\"Pay with\","
                        + "\"data\":[{\"type\":\"payment_method\",\"data\":{\"mode\":\"UPI_RAZOR\",\"mode_name\":\"UPI\"}}]}]}}")
                .respond("/api/bookings", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":1800,"
                        + "\"gateway_params\":{\"payment_txn_id\":\"txn1\",\"amount\":1800,\"currency\":\"INR\","
                        + "\"razorpay_order_id\":\"order_r1\",\"mode\":\"UPI_RAZOR\"}}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "UPI")));
        tap(payment.findViewById(R.id.recycler_view), "Pay ₹1,800 and book");
        AppStart.idle(1);
        AlertDialog apps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(apps.isShowing());
        assertEquals(1, apps.getListView().getCount());
        apps.getListView().performItemClick(apps.getListView().getChildAt(0), 0, 0);
        return payment;
    }

    @Test
    public void thePaymentScreenListsTheApisOptionsAndAnUnpaidUpiPaymentReportsTheFailure() throws Exception {
        // The booking as the verification reads it: still owing its amount.
        api.respond("/api/booking_url/LKV7001", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":1800}");
        PaymentActivityV2 payment = payWithUpi();

        LocalApi.Request modes = api.await("/api/available_payment_modes_v2");
        assertEquals("POST", modes.method);
        assertTrue(modes.query, modes.query.contains("hotel_id=42"));
        assertTrue(modes.body, modes.body.contains("\"hotel_id\":42") && modes.body.contains("\"final_amount\":1800.0"));
        assertTrue(onList(payment, "Pay with"));
        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(booking);
        assertTrue(booking.body, booking.body.contains("\"from_gateway\":{\"amount\":1800.0,\"payment_method_preselect\":\"UPI_RAZOR\","
                + "\"payment_service_params\":{\"is_recharge_and_pay\":false,\"upi_app_id\":\"in.example.bhim\"}}"));
        // Razorpay (the stand-in) answers unpaid; the app tells the server so and asks for the booking again.
        LocalApi.Request callback = api.await("/api/payment_callback");
        assertNotNull(callback);
        assertEquals("{\"callback_id\":\"txn1\",\"callback_type\":\"SDK_RESPONSE\","
                + "\"callback\":{\"message\":\"Razorpay payments are not available\",\"code\":\"2\"}}", callback.body);
        assertNotNull(api.await("/api/booking_url/LKV7001"));
        assertTrue(LocalApi.until(() -> "Booking successful payment failed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());
        assertEquals(7001, ((Booking) shadowOf(payment).getResultIntent().getParcelableExtra("booking_object")).id);
    }

    /** The server cannot say how the booking stands after the UPI payment: the payment failure dialog offers another try. */
    @Test
    public void aPaymentTheServerCannotVerifyShowsThePaymentFailureDialog() throws Exception {
        PaymentActivityV2 payment = payWithUpi();
        assertNotNull(api.await("/api/booking_url/LKV7001"));
        assertTrue(LocalApi.until(() -> payment.getSupportFragmentManager().findFragmentByTag("Payment Transaction Fail Dialog") != null));
        View dialog = ((DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("Payment Transaction Fail Dialog")).requireView();
        assertTrue(!Drawer.find(dialog, "Reason: The server could not be reached. Please try again.").isEmpty());
        assertTrue(!Drawer.find(dialog, "Try again").isEmpty());
        assertTrue(!Drawer.find(dialog, "Choose another payment option").isEmpty());
        assertTrue(!payment.isFinishing());
    }

    /** The payment page's request fails, or answers a page with no options: the page says so and closes. */
    @Test
    public void paymentOptionsTheApiCannotGiveShowAnErrorAndCloseThePaymentScreen() throws Exception {
        PaymentActivityV2 failed = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertNotNull(api.await("/api/available_payment_modes_v2"));
        assertTrue(LocalApi.until(failed::isFinishing));
        assertEquals("Something went wrong. Please try again.", failed.snackbar.messageView.getText().toString());

        api.requests.clear();
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"widgets\":[]}}");
        PaymentActivityV2 empty = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertNotNull(api.await("/api/available_payment_modes_v2"));
        assertTrue(LocalApi.until(empty::isFinishing));
        assertEquals("The server could not be reached. Please try again.", empty.snackbar.messageView.getText().toString());
    }

    /**
     * A new card's consent links its terms: the link opens the terms sheet, whose terms list (ViewTermWidgetView
     * rows) shows each line of the terms.
     */
    @Test
    public void theCardConsentsTermsLinkOpensASheetListingTheTerms() throws Exception {
        // An add-card option (AddCardItemConfig, type new_card) whose consent (ConsentData) links a sheet
        // (BottomSheetDetails) with terms (TermsNCondition).
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\"},"
                + "\"widgets\":[{\"widget_type\":\"payment_methods\",\"title\":\"Pay with\",\"data\":[{\"type\":\"new_card\","
                + "\"data\":{\"mode\":\"CARD\",\"mode_name\":\"Card\",\"header_data\":{\"title\":\"Credit or debit card\"},"
                + "\"consent_check\":{\"title\":\"Save my card as in the %s\",\"cta_list\":[{\"title\":\"card terms\"}],"
                + "\"bottom_sheet_data\":{\"header\":\"Saving your card\",\"terms_and_conditions\":{\"title\":{\"text\":\"Card terms\"},"
                + "\"conditions\":{\"content\":[\"The bank keeps the card.\",\"You can remove it at any time.\"]}}}}}}]}]}}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Credit or debit card")));
        tap(payment.findViewById(R.id.recycler_view), "Credit or debit card");
        TextView consent = (TextView) Drawer.find(payment.findViewById(R.id.recycler_view), "Save my card as in the card terms").get(0);
        ((Spanned) consent.getText()).getSpans(0, consent.length(), ClickableSpan.class)[0].onClick(consent);
        AppStart.idle(1);

        TermsBottomSheet sheet = (TermsBottomSheet) payment.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TermsBottomSheet).findFirst().get();
        View terms = sheet.requireView().findViewById(R.id.terms_recycler_view);
        assertTrue(!Drawer.find(sheet.requireView(), "Saving your card").isEmpty());
        // Each line of the terms is a row of its own.
        assertEquals(1, Drawer.findWhole(terms, "The bank keeps the card.").size());
        assertEquals(1, Drawer.findWhole(terms, "You can remove it at any time.").size());
    }

    /** The API's payment page with one option in its payment_methods widget, as PaymentPageResponse reads it. */
    private static String page(String option) {
        return "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\"},\"widgets\":[{\"widget_type\":"
                + "\"payment_methods\",\"title\":\"Pay with\",\"data\":[" + option + "]}]}}";
    }

    /**
     * The page's offers (PaymentOfferContainerConfig, offer items with PaymentOfferData): the offer marked for the top
     * shows on the page, and the container's link opens the sheet with every offer, whose terms link opens its terms.
     * The page's footer (PaymentFooterViewConfig) shows below the options.
     */
    @Test
    public void theOffersSectionShowsItsTopOfferAndItsLinkOpensEveryOffer() throws Exception {
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\"},"
                + "\"footer_config\":{\"title\":\"Payments are encrypted\"},"
                + "\"widgets\":[{\"widget_type\":\"offers\",\"title\":\"Bank offers\",\"cta\":{\"title\":\"View all offers\"},\"data\":["
                + "{\"type\":\"offer\",\"data\":{\"title\":\"10% off with Pine Bank cards\",\"is_top\":true}},"
                + "{\"type\":\"offer\",\"data\":{\"title\":\"5% back on wallets\",\"tnc\":{\"label\":\"Terms\","
                + "\"title\":\"Wallet offer\",\"items\":[{\"title\":\"Valid once\",\"content\":\"One use per user\"}]}}}]},"
                + "{\"widget_type\":\"payment_methods\",\"title\":\"Pay with\","
                + "\"data\":[{\"type\":\"payment_method\",\"data\":{\"mode\":\"UPI_RAZOR\",\"mode_name\":\"UPI\"}}]}]}}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Payments are encrypted")));
        RecyclerView list = payment.findViewById(R.id.recycler_view);
        list.scrollToPosition(0);
        assertTrue(LocalApi.until(() -> !Drawer.find(list, "Bank offers").isEmpty()));
        assertTrue(!Drawer.find(list, "10% off with Pine Bank cards").isEmpty());
        assertTrue(Drawer.find(list, "5% back on wallets").isEmpty());

        tap(list, "View all offers");
        assertTrue(LocalApi.until(() -> payment.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && !Drawer.find(f.getView(), "5% back on wallets").isEmpty())));
        // The offer's terms link opens its terms.
        assertTheWalletOffersTermsLinkOpensItsTerms(payment);
    }

    /** An offer item without data is left off the sheet: the next offer's terms link still opens that offer's terms. */
    @Test
    public void anOffersTermsLinkOpensItsTermsWhenAnItemWithoutDataIsLeftOff() throws Exception {
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\"},"
                + "\"widgets\":[{\"widget_type\":\"offers\",\"title\":\"Bank offers\",\"cta\":{\"title\":\"View all offers\"},\"data\":["
                + "{\"type\":\"offer\"},{\"type\":\"offer\",\"data\":{\"title\":\"5% back on wallets\",\"tnc\":{\"label\":\"Terms\","
                + "\"title\":\"Wallet offer\",\"items\":[{\"title\":\"Valid once\",\"content\":\"One use per user\"}]}}}]}]}}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "View all offers")));
        tap(payment.findViewById(R.id.recycler_view), "View all offers");
        assertTrue(LocalApi.until(() -> payment.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && !Drawer.find(f.getView(), "5% back on wallets Terms").isEmpty())));
        assertTheWalletOffersTermsLinkOpensItsTerms(payment);
    }

    /** On the open offers sheet, the wallet offer's terms link opens its terms. */
    private static void assertTheWalletOffersTermsLinkOpensItsTerms(PaymentActivityV2 payment) {
        View sheet = payment.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && !Drawer.find(f.getView(), "5% back on wallets").isEmpty()).findFirst().get().getView();
        TextView offer = (TextView) Drawer.find(sheet, "5% back on wallets Terms").get(0);
        ((Spanned) offer.getText()).getSpans(0, offer.length(), ClickableSpan.class)[0].onClick(offer);
        AppStart.idle(1);
        assertTrue(!Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "One use per user").isEmpty());
    }

    /**
     * The page's pay later widget (PayLaterContainerWidgetConfig with a paylater_cards item of PayLaterOptionInfo):
     * its first option is picked, and picking another one gives the card's pay button that option's text; the card
     * paid then makes the booking for that option (its type and the amount it takes now).
     */
    @Test
    public void aPayLaterOptionPickedOnThePageNamesTheCardsPayButtonAndIsTheOnePaid() throws Exception {
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\"},"
                + "\"widgets\":[{\"widget_type\":\"paylater_widget\",\"title\":\"Pay later\",\"data\":[{\"type\":\"paylater_cards\","
                + "\"data\":{\"options\":[{\"title\":\"Pay now\",\"type\":1,\"btn_text\":\"Pay ₹1,800 now\"},"
                + "{\"title\":\"Pay at check-in\",\"type\":2,\"amount\":500,\"btn_text\":\"Book now, pay at check-in\"}]}}]},"
                + "{\"widget_type\":\"payment_methods\",\"title\":\"Pay with\",\"data\":[{\"type\":\"new_card\","
                + "\"data\":{\"mode\":\"CARD\",\"mode_name\":\"Card\",\"paylater\":true,\"header_data\":{\"title\":\"Credit or debit card\"}}}]}]}}")
                .respond("/api/bookings", booking("{\"payment_txn_id\":\"txn2\",\"amount\":500,\"mode\":\"CC\"}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Credit or debit card")));
        RecyclerView list = payment.findViewById(R.id.recycler_view);
        list.scrollToPosition(0);
        assertTrue(LocalApi.until(() -> !Drawer.find(list, "Pay at check-in").isEmpty()));
        tap(list, "Pay at check-in");
        assertTrue(LocalApi.until(() -> onList(payment, "Credit or debit card")));
        assertTrue(LocalApi.until(() -> "Book now, pay at check-in".equals(((TextView) list.findViewById(R.id.tv_cdv_pay)).getText().toString())));

        tap(list, "Credit or debit card");
        ((TextView) list.findViewById(R.id.tv_cdv_card_number)).setText("4111111111111111");
        ((TextView) list.findViewById(R.id.dv_cdv_date)).setText("09/30");
        ((TextView) list.findViewById(R.id.tv_cdv_cvv)).setText("123");
        ((TextView) list.findViewById(R.id.tv_cdv_card_name)).setText("Asha Rao");
        AppStart.idle(1);
        list.findViewById(R.id.tv_cdv_pay).performClick();
        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(api.requests.toString(), booking);
        assertTrue(booking.body, booking.body.contains("\"from_gateway\":{\"amount\":500.0,\"payment_method_preselect\":\"CC\"},\"card_pay_option_type\":2"));
    }

    /** The booking made for the payment, with the gateway params of its transaction. */
    private static String booking(String gatewayParams) {
        return "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":1800,\"gateway_params\":" + gatewayParams + "}";
    }

    /**
     * A new card: the user opens the card form, types the card and pays; the booking is made for a card payment, the
     * card goes to the gateway's transaction, whose bank page (a stand-in: its intent is checked) the user leaves
     * unpaid, and the page says the payment was cancelled.
     */
    @Test
    public void aNewCardIsChargedThroughTheBanksPageAndLeavingItUnpaidCancelsThePayment() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"new_card\",\"data\":{\"mode\":\"CARD\",\"mode_name\":\"Card\","
                        + "\"header_data\":{\"title\":\"Credit or debit card\"}}}"))
                .respond("/api/bookings", booking("{\"payment_txn_id\":\"txn2\",\"amount\":1800,\"mode\":\"CC\","
                        + "\"oyo_pg_redirect_links\":{\"webLink\":\"https://pay.example/done\"}}"))
                .respond("/api/card_update_request/txn2/charge", "{\"status\":\"PENDING\",\"completion_method\":\"REDIRECTION_BASED\","
                        + "\"gateway\":\"CYB\",\"redirect\":{\"redirectURL\":\"https://bank.example/3ds\",\"method\":\"POST\",\"data\":{\"pa\":\"r1\"}}}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Credit or debit card")));
        View list = typeANewCard(payment, "4111111111111111");
        assertTrue(list.findViewById(R.id.tv_cdv_pay).isEnabled());
        list.findViewById(R.id.tv_cdv_pay).performClick();

        LocalApi.Request booking = api.await("/api/bookings");
        assertTrue(booking.body, booking.body.contains("\"payment_method_preselect\":\"CC\""));
        assertTrue(!booking.body.contains("4111"));
        LocalApi.Request charge = api.await("/api/card_update_request/txn2/charge");
        assertNotNull(api.requests.toString(), charge);
        assertTrue(charge.body, charge.body.contains("{\"number\":\"4111111111111111\",\"expiry\":{\"month\":\"9\",\"year\":\"2030\"},\"cvv\":\"123\",\"name\":\"Asha Rao\"}"));
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult bank = shadowOf(payment).getNextStartedActivityForResult();
        assertEquals("https://bank.example/3ds", bank.intent.getStringExtra("url_string"));
        assertEquals("https://pay.example/done", bank.intent.getStringExtra("surl"));

        shadowOf(payment).receiveResult(bank.intent, Activity.RESULT_CANCELED, null);
        assertTrue(LocalApi.until(() -> payment.snackbar != null && "Payment cancelled".equals(payment.snackbar.messageView.getText().toString())));
    }

    /** Opens the page's new card form and types a card with the number; returns the payment list. */
    private static View typeANewCard(PaymentActivityV2 payment, String number) {
        View list = payment.findViewById(R.id.recycler_view);
        tap(list, "Credit or debit card");
        ((TextView) list.findViewById(R.id.tv_cdv_card_number)).setText(number);
        ((TextView) list.findViewById(R.id.dv_cdv_date)).setText("09/30");
        ((TextView) list.findViewById(R.id.tv_cdv_cvv)).setText("123");
        ((TextView) list.findViewById(R.id.tv_cdv_card_name)).setText("Asha Rao");
        AppStart.idle(1);
        return list;
    }

    /** A new card the user ticks to save: the gateway's transaction is asked to save the card (it was always sent unsaved). */
    @Test
    public void aNewCardTickedToBeSavedIsSavedWithItsCharge() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"new_card\",\"data\":{\"mode\":\"CARD\",\"mode_name\":\"Card\","
                        + "\"can_save_card\":true,\"checked\":false,\"header_data\":{\"title\":\"Credit or debit card\"}}}"))
                .respond("/api/bookings", booking("{\"payment_txn_id\":\"txn2\",\"amount\":1800,\"mode\":\"CC\"}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Credit or debit card")));
        View list = typeANewCard(payment, "4111111111111111");
        list.findViewById(R.id.cb_cdv_checkbox).performClick();
        AppStart.idle(1);
        list.findViewById(R.id.tv_cdv_pay).performClick();

        LocalApi.Request charge = api.await("/api/card_update_request/txn2/charge");
        assertNotNull(api.requests.toString(), charge);
        assertTrue(charge.body, charge.body.contains("\"save_card\":true"));
    }

    /**
     * A card paid in instalments (the page's emi_config; the card takes EMI): the card shows the default plan (the page
     * crashed as it showed it, its plan views being plain ones), and the plan picked from its list goes with the charge.
     */
    @Test
    public void aCardPaidInInstalmentsIsChargedForThePlanPicked() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"new_card\",\"data\":{\"mode\":\"CARD\",\"mode_name\":\"Card\","
                        + "\"emi_applicable\":true,\"header_data\":{\"title\":\"Credit or debit card\"}}}")
                        .replace("\"widgets\"", "\"emi_config\":{\"title\":\"Pick a plan\",\"emi\":[{\"installments\":3,\"roi\":12.0,"
                                + "\"title\":\"3 months\",\"default\":false},{\"installments\":6,\"roi\":13.0,\"title\":\"6 months\",\"default\":true}]},\"widgets\""))
                .respond("/api/bookings", booking("{\"payment_txn_id\":\"txn2\",\"amount\":1800,\"mode\":\"CC\"}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Credit or debit card")));
        View list = typeANewCard(payment, "4111111111111111");
        TextView plan = list.findViewById(R.id.emi_title);
        assertEquals("6 months", plan.getText().toString());
        plan.performClick();
        AppStart.idle(1);
        DropDownSelectionDialog plans = (DropDownSelectionDialog) payment.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DropDownSelectionDialog).findFirst().get();
        tap(plans.requireView(), "3 months");
        AppStart.idle(1);
        assertEquals("3 months", plan.getText().toString());
        list.findViewById(R.id.tv_cdv_pay).performClick();

        LocalApi.Request charge = api.await("/api/card_update_request/txn2/charge");
        assertNotNull(api.requests.toString(), charge);
        assertTrue(charge.body, charge.body.contains("\"number_of_installments\":3,\"rate_of_interest\":12.0"));
    }

    /**
     * A saved card: the user opens it, types its CVV and pays; the card's token and CVV go to the gateway's
     * transaction, which asks for the bank's OTP: the OTP screen opens for that transaction.
     */
    @Test
    public void aSavedCardPaidWithItsCvvOpensTheBanksOtpScreen() throws Exception {
        PaymentActivityV2 payment = payWithSavedCard(null);

        LocalApi.Request booking = api.await("/api/bookings");
        assertTrue(booking.body, booking.body.contains("\"payment_method_preselect\":\"CC\""));
        LocalApi.Request charge = api.await("/api/card_update_request/txn3/charge");
        assertNotNull(api.requests.toString(), charge);
        assertTrue(charge.body, charge.body.contains("\"cvv\":\"123\",\"token\":\"tok1\""));
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        Intent otp = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(PaymentOtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("gw3", otp.getBundleExtra("payment_otp_screen_intent_data").getString("gateway_txn_id"));
    }

    /** Pays with the page's saved card (its CVV typed) for a booking whose bank asks for an OTP (and, given, offers its page). */
    private PaymentActivityV2 payWithSavedCard(String bankPage) throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"stored_card\",\"data\":{\"mode\":\"CARD\",\"content\":{"
                        + "\"card_token\":\"tok1\",\"card_isin\":\"411111\",\"card_number\":\"4111 XXXX XXXX 1111\",\"card_type\":\"CREDIT\"}}}"))
                .respond("/api/bookings", booking("{\"payment_txn_id\":\"txn3\",\"amount\":1800,\"mode\":\"CC\","
                        + "\"oyo_pg_redirect_links\":{\"webLink\":\"https://pay.example/done\"}}"))
                .respond("/api/card_update_request/txn3/charge", "{\"status\":\"PENDING\",\"completion_method\":\"ONPAGE_OTP_BASED\","
                        + "\"gateway\":\"CYB\",\"gateway_txn_id\":\"gw3\",\"otp_data\":{\"phone\":\"98XXXXXX10\",\"otp_count\":6}"
                        + (bankPage == null ? "" : ",\"redirect\":" + bankPage) + "}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "4111 XXXX XXXX 1111")));
        View list = payment.findViewById(R.id.recycler_view);
        tap(list, "4111 XXXX XXXX 1111");
        ((TextView) list.findViewById(R.id.ipc_cvv)).setText("123");
        tap(list, "Pay ₹1,800 and book");
        return payment;
    }

    /**
     * The OTP screen (it crashed as it opened) shows where the bank sent the OTP; the OTP typed and submitted goes to
     * the gateway's transaction, the screen closes paid, and the payment page verifies the booking, says so and
     * closes with the paid booking (it stayed open: the page's close only took its verification screen off).
     */
    @Test
    public void theBanksOtpTypedOnTheOtpScreenPaysTheBookingAndClosesThePaymentPage() throws Exception {
        api.respond("/api/submit_otp/txn3/otp/send", "{\"status\":\"success\"}")
                .respond("/api/booking_url/LKV7001", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":0}");
        PaymentActivityV2 payment = payWithSavedCard(null);
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(payment).getNextStartedActivityForResult();
        PaymentOtpActivity otp = AppStart.open(PaymentOtpActivity.class, started.intent);
        View screen = otp.getWindow().getDecorView();
        assertTrue(!Drawer.find(screen, "98XXXXXX10").isEmpty());
        ((TextView) otp.findViewById(R.id.ed_enter_otp)).setText("654321");
        tap(screen, "Submit");

        LocalApi.Request sent = api.await("/api/submit_otp/txn3/otp/send");
        assertTrue(sent.body, sent.body.contains("\"otp\":\"654321\",\"reference_id\":\"gw3\""));
        assertTrue(LocalApi.until(otp::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        shadowOf(payment).receiveResult(started.intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertNotNull(api.await("/api/booking_url/LKV7001"));
        assertTrue(LocalApi.until(payment::isFinishing));
        assertEquals("Payment success", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("LKV7001", ((Booking) shadowOf(payment).getResultIntent().getParcelableExtra("booking_object")).invoiceNumber);

        // The hotel page gets the paid booking and opens its confirmation.
        shadowOf(hotel).clearNextStartedActivities();
        shadowOf(hotel).receiveResult(paymentIntent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivity() != null));
        Intent confirmation = shadowOf(hotel).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals("LKV7001", ((Booking) confirmation.getParcelableExtra("booking_object")).invoiceNumber);
    }

    /**
     * The OTP screen's Redirect to bank opens the bank's page in the card web view, posting the bank's data, and
     * sends the page on to the booking's complete address (it cancelled the payment: the address was read from a
     * field these bookings leave empty).
     */
    @Test
    public void theOtpScreensRedirectToBankOpensTheBanksPage() throws Exception {
        PaymentActivityV2 payment = payWithSavedCard("{\"redirectURL\":\"https://bank.example/3ds\",\"method\":\"POST\",\"data\":{\"pa\":\"r1\"}}");
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        PaymentOtpActivity otp = AppStart.open(PaymentOtpActivity.class, shadowOf(payment).getNextStartedActivityForResult().intent);
        tap(otp.getWindow().getDecorView(), "Redirect to bank");

        assertTrue(!otp.isFinishing());
        Intent bank = shadowOf(otp).getNextStartedActivityForResult().intent;
        assertEquals(OyoWebViewPaymentActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("https://bank.example/3ds", bank.getStringExtra("url_string"));
        assertEquals("{\"pa\":\"r1\"}", bank.getStringExtra("payment_gateway_data"));
        assertEquals("https://pay.example/done", bank.getStringExtra("surl"));
    }

    /**
     * Net banking: the user taps a bank among the option's top banks; the booking is made for that bank and the
     * gateway's page (a stand-in: its intent is checked) opens in the payment web view.
     */
    @Test
    public void aBankFromTheNetBankingListOpensTheGatewaysPage() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"net_banking_list\",\"data\":{\"mode\":\"NB\","
                        + "\"mode_name\":\"Net banking\",\"nb_list\":[{\"name\":\"Lakeside Bank\",\"code\":\"LKB\",\"is_top\":true}]}}"))
                .respond("/api/bookings", booking("{\"amount\":1800,\"mode\":\"NB\",\"web_browser\":\"webview\","
                        + "\"gateway_url\":\"https://gateway.example/nb\",\"data\":{\"bank\":\"LKB\"}}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Lakeside Bank")));
        assertTrue(onList(payment, "Net banking"));
        tap(payment.findViewById(R.id.recycler_view), "Lakeside Bank");

        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(booking);
        assertTrue(booking.body, booking.body.contains("\"payment_method_preselect\":\"NB\",\"payments_metadata\":{\"nb_bank\":\"LKB\"}"));
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        Intent page = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals("https://gateway.example/nb", page.getStringExtra("url_string"));
        assertEquals("{\"bank\":\"LKB\"}", page.getStringExtra("payment_gateway_data"));
    }

    /**
     * A linked MobiKwik wallet short of the amount: paying with it opens the wallet's balance screen for the page's
     * amount (the page topped the wallet up itself, and the top-up page's result, which only the balance screen hands
     * on, was lost). Its Add money opens the wallet's top-up screen for the shortfall; the topped-up wallet comes back
     * through the balance screen to the page, which asks the API for the wallet's balance and pays with the wallet.
     */
    @Test
    public void aWalletShortOfTheAmountIsToppedUpThroughItsBalanceScreenAndThenPays() throws Exception {
        api.respond("/api/user_payment_method_balance_by_id/55", "{\"id\":55,\"display_name\":\"MobiKwik\",\"provider\":\"mobikwik_wallet\","
                        + "\"connected\":true,\"verified\":true,\"currency_symbol\":\"₹\",\"check_balance\":1800}")
                .respond("/api/bookings", booking("{\"amount\":1800,\"mode\":\"mobikwik_wallet\"}"));
        PaymentActivityV2 payment = payWithWallet();
        ShadowActivity.IntentForResult started = shadowOf(payment).getNextStartedActivityForResult();
        PaymentBalanceWalletActivity balance = topUp(started);
        Intent topUp = shadowOf(balance).getNextStartedActivityForResult().intent;
        assertEquals(PaymentRechargeActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals(300, topUp.getLongExtra("amount_in_wallet", 0));

        Intent toppedUp = new Intent().putExtra("user_payment_method_id", 55L).putExtra("payment_method", "mobikwik_wallet");
        shadowOf(balance).receiveResult(topUp, Activity.RESULT_OK, toppedUp);
        assertTrue(balance.isFinishing());
        shadowOf(payment).receiveResult(started.intent, shadowOf(balance).getResultCode(), shadowOf(balance).getResultIntent());
        assertNotNull(api.requests.toString(), api.await("/api/user_payment_method_balance_by_id/55"));
        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(api.requests.toString(), booking);
        assertTrue(booking.body, booking.body.contains("\"from_payment_method\":{\"amount\":1800.0,\"upm_id\":55}"));
    }

    /**
     * The wallet's top-up screen (from its balance screen): its net banking link lists the banks; the bank picked asks
     * the API to top the wallet up by the shortfall through that bank, and the wallet's top-up page (a stand-in: its
     * intent is checked) opens in the payment web view.
     */
    @Test
    public void theTopUpScreensBankTopsTheWalletUpOnItsPage() throws Exception {
        api.respond("/api/user_payment_method_by_id/55", "{\"address\":\"https://wallet.example/topup\",\"query\":{\"amt\":\"1500\"},"
                + "\"payment_complete_url\":\"https://pay.example/done\",\"payment_fail_url\":\"https://pay.example/fail\"}");
        PaymentActivityV2 payment = payWithWallet();
        PaymentBalanceWalletActivity balance = topUp(shadowOf(payment).getNextStartedActivityForResult());
        PaymentRechargeActivity recharge = AppStart.open(PaymentRechargeActivity.class,
                shadowOf(balance).getNextStartedActivityForResult().intent);
        assertEquals("₹1,500", ((TextView) recharge.findViewById(R.id.tv_top_up_amount)).getText().toString());
        tap(recharge.getWindow().getDecorView(), "Pay via netbanking");
        PaymentVisaNetbankingListActivity banks = AppStart.open(PaymentVisaNetbankingListActivity.class,
                shadowOf(recharge).getNextStartedActivityForResult().intent);
        tap(banks.findViewById(R.id.banks_linear_grid_view), "HDFC Bank");

        LocalApi.Request request = api.await("/api/user_payment_method_by_id/55");
        assertNotNull(api.requests.toString(), request);
        assertEquals("PUT", request.method);
        assertTrue(request.body, request.body.contains("\"paymenttype\":\"NB\"") && request.body.contains("\"bankname\":\"HDFC\"")
                && request.body.contains("\"amount\":1500.0"));
        assertTrue(LocalApi.until(() -> shadowOf(banks).peekNextStartedActivityForResult() != null));
        Intent page = shadowOf(banks).getNextStartedActivityForResult().intent;
        assertEquals("https://wallet.example/topup?", page.getStringExtra("url_string"));
        assertEquals("https://pay.example/done", page.getStringExtra("surl"));
    }

    /**
     * A wallet not linked yet: its row offers to link it; the link wallet dialog takes the number, the wallet's account
     * is created, the OTP screen (it crashed as it opened: its layout had no toolbar) sends the code for the page's
     * amount, and the verified wallet comes back to the page, which opens its balance screen.
     */
    @Test
    public void aWalletLinkedFromThePageByItsOtpOpensItsBalance() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"wallet\",\"data\":{\"id\":55,\"mode\":\"mobikwik_wallet\","
                        + "\"mode_name\":\"MobiKwik\",\"is_editable_number\":true}}"))
                .respond("/api/user_payment_methods", "{\"id\":55,\"display_name\":\"MobiKwik\",\"provider\":\"mobikwik_wallet\"}")
                .respond("/api/user_payment_method_balance_by_id/55", "{\"id\":55,\"display_name\":\"MobiKwik\",\"provider\":\"mobikwik_wallet\","
                        + "\"connected\":true,\"verified\":true,\"currency_symbol\":\"₹\",\"check_balance\":300}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "MobiKwik")));
        tap(payment.findViewById(R.id.recycler_view), "MobiKwik");
        AppStart.idle(1);
        Dialog link = ShadowDialog.getLatestDialog();
        ((TextView) link.findViewById(R.id.user_number)).setText("9876543210");
        link.findViewById(R.id.positive_button).performClick();
        LocalApi.Request create = api.await("/api/user_payment_methods");
        assertNotNull(api.requests.toString(), create);
        assertTrue(create.body, create.body.contains("\"phone\":\"9876543210\""));

        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(payment).getNextStartedActivityForResult();
        assertEquals(1011, started.requestCode);
        shadowOf(payment).clearNextStartedActivities();
        NewOTPVerifyActivity otp = AppStart.open(NewOTPVerifyActivity.class, started.intent);
        otp.otpEditText.setText("123456");
        otp.verifyButton.performClick();
        LocalApi.Request verify = api.await("/api/user_payment_method_balance_by_id/55");
        assertNotNull(api.requests.toString(), verify);
        assertTrue(verify.body, verify.body.contains("\"otp\":\"123456\"") && verify.body.contains("\"amount\":1800.0"));
        assertTrue(LocalApi.until(otp::isFinishing));

        shadowOf(payment).receiveResult(started.intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult balance = shadowOf(payment).getNextStartedActivityForResult();
        assertEquals(PaymentBalanceWalletActivity.class.getName(), balance.intent.getComponent().getClassName());
        assertEquals(1044, balance.requestCode);
    }

    /** Pays with the page's linked MobiKwik wallet (id 55), which holds 300 of the 1,800. */
    private PaymentActivityV2 payWithWallet() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"wallet\",\"data\":{\"id\":55,\"mode\":\"mobikwik_wallet\","
                + "\"mode_name\":\"MobiKwik\",\"is_connected\":true,\"is_verified\":true,\"check_balance\":300}}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "MobiKwik")));
        View list = payment.findViewById(R.id.recycler_view);
        tap(list, "MobiKwik");
        tap(list, "Pay ₹1,800 and book");
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        return payment;
    }

    /** The wallet's balance screen, which the page started, shows the balance against the page's amount; Add money tops it up. */
    private static PaymentBalanceWalletActivity topUp(ShadowActivity.IntentForResult started) {
        assertEquals(1044, started.requestCode);
        PaymentBalanceWalletActivity balance = AppStart.open(PaymentBalanceWalletActivity.class, started.intent);
        assertEquals("₹300", ((TextView) balance.findViewById(R.id.amt_current_balance)).getText().toString());
        tap(balance.getWindow().getDecorView(), "Add ₹1,500 to your wallet");
        return balance;
    }

    /**
     * The booking is made but the server starts no payment for it (no gateway params): the payment failure dialog
     * offers paying at the hotel, which the booking allows; the user takes it and the booking is fetched as booked.
     */
    @Test
    public void aBookingTheGatewayCannotChargeOffersPayingAtTheHotelInstead() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"net_banking_list\",\"data\":{\"mode\":\"NB\","
                        + "\"mode_name\":\"Net banking\",\"nb_list\":[{\"name\":\"Lakeside Bank\",\"code\":\"LKB\",\"is_top\":true}]}}"))
                .respond("/api/bookings", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":1800,"
                        + "\"pah_on_payment_failure\":true}")
                .respond("/api/booking_url/LKV7001/confirm_payment_failure_bookings", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":1800}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Lakeside Bank")));
        tap(payment.findViewById(R.id.recycler_view), "Lakeside Bank");

        assertNotNull(api.await("/api/bookings"));
        assertTrue(LocalApi.until(() -> payment.getSupportFragmentManager().findFragmentByTag("Payment Transaction Fail Dialog") != null));
        View dialog = ((DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("Payment Transaction Fail Dialog")).requireView();
        tap(dialog, "Pay at hotel instead");
        // The booking is held while the hold dialog's timer runs, then confirmed as a pay-at-hotel booking.
        AppStart.idle(5);
        assertNotNull(api.await("/api/booking_url/LKV7001/confirm_payment_failure_bookings"));
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivity() != null));
        assertEquals(BookingConfirmationActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertTrue(payment.isFinishing());
    }

    /**
     * The page's net banking widget: its all-banks action lists every bank of its option, not only the top ones; the
     * bank the user picks there is the one the booking is made for.
     */
    @Test
    public void theNetBankingWidgetsAllBanksListPaysWithTheBankPickedThere() throws Exception {
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\"},"
                + "\"widgets\":[{\"widget_type\":\"net_banking\",\"title\":\"Net banking\",\"cta\":{\"title\":\"All banks\"},"
                + "\"data\":[{\"type\":\"net_banking_list\",\"data\":{\"mode\":\"NB\",\"mode_name\":\"Net banking\",\"nb_list\":["
                + "{\"name\":\"Lakeside Bank\",\"code\":\"LKB\",\"is_top\":true},{\"name\":\"Hill Bank\",\"code\":\"HLB\"}]}}]}]}}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "All banks")));
        tap(payment.findViewById(R.id.recycler_view), "All banks");
        AppStart.idle(1);
        View banks = payment.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof NetBankingFragment).findFirst().get().requireView();
        assertTrue(!Drawer.find(banks, "Lakeside Bank").isEmpty());
        tap(banks, "Hill Bank");

        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(booking);
        assertTrue(booking.body, booking.body.contains("\"payment_method_preselect\":\"NB\",\"payments_metadata\":{\"nb_bank\":\"HLB\"}"));
    }

    /**
     * A wallet the gateway pays through a form (its gateway params are of mode ola_money): the booking is made for
     * the wallet and the wallet's form (a stand-in: its intent is checked) is posted in the payment web view.
     */
    @Test
    public void aWalletPaidThroughTheGatewaysFormPostsItInTheWebView() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"payment_method\",\"data\":{\"mode\":\"ola_money\",\"mode_name\":\"Ola Money\"}}"))
                .respond("/api/bookings", booking("{\"amount\":1800,\"mode\":\"ola_money\",\"gateway_url\":\"https://wallet.example/pay\","
                        + "\"data\":{\"token\":\"w1\"},\"payment_complete_url\":\"https://pay.example/done\",\"payment_fail_url\":\"https://pay.example/fail\"}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Ola Money")));
        tap(payment.findViewById(R.id.recycler_view), "Pay ₹1,800 and book");

        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(booking);
        assertTrue(booking.body, booking.body.contains("\"payment_method_preselect\":\"ola_money\""));
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        Intent form = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals("https://wallet.example/pay", form.getStringExtra("url_string"));
        assertEquals("{\"token\":\"w1\"}", form.getStringExtra("payment_gateway_data"));
        assertEquals("POST", form.getStringExtra("request_method"));
        assertEquals("https://pay.example/fail", form.getStringExtra("furl"));
    }

    /**
     * WeChat Pay: the booking's WeChat order goes to WeChat, which the user leaves without paying; WeChat's answer
     * (the intent it starts WXPayEntryActivity with) cancels the transaction at the API and the page says so.
     */
    @Test
    public void aWeChatPaymentTheUserLeavesInWeChatIsCancelled() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"payment_method\",\"data\":{\"mode\":\"WECHATPAY\",\"mode_name\":\"WeChat Pay\"}}"))
                .respond("/api/bookings", booking("{\"amount\":1800,\"mode\":\"WECHATPAY\",\"wechat_pay_meta\":{\"package\":\"Sign=WXPay\","
                        + "\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\","
                        + "\"sign\":\"s1\",\"payment_txn_id\":\"wtxn1\"}}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "WeChat Pay")));
        tap(payment.findViewById(R.id.recycler_view), "Pay ₹1,800 and book");
        assertNotNull(api.await("/api/bookings"));
        // The page's loader goes once the booking's answer is in and its order has gone to WeChat.
        assertTrue(LocalApi.until(() -> !payment.progressDialog.isShowing()));
        assertTrue(payment.snackbar == null || !"Payment cancelled".equals(payment.snackbar.messageView.getText().toString()));

        // WeChat's answer, made and sent through the WeChat SDK's own channel as WeChat sends it.
        PayResp left = new PayResp();
        left.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.bundle = new Bundle();
        left.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        answer.targetPkgName = "com.symerel.consumer";
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.content = "weixin://sendresp";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), answer);
        WXPayEntryActivity entry = AppStart.open(WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertTrue(entry.isFinishing());
        LocalApi.Request cancel = api.await("/api/payment_callback");
        assertNotNull(cancel);
        assertEquals("{\"callback_id\":\"wtxn1\",\"callback_type\":\"CANCEL_TXN\",\"callback\":{\"code\":\"-2\"}}", cancel.body);
        assertTrue(LocalApi.until(() -> "Payment cancelled".equals(payment.snackbar.messageView.getText().toString())));
    }

    /**
     * The API's UPI option (type upi) lists the UPI apps on the device, one row each; paying from an app's row makes
     * the booking for a Razorpay UPI payment through that app.
     */
    @Test
    public void theUpiOptionListsTheDevicesUpiAppsAndPaysThroughThePickedOne() throws Exception {
        ActivityInfo upiApp = new ActivityInfo();
        upiApp.packageName = "in.example.bhim";
        upiApp.name = "in.example.bhim.Pay";
        upiApp.nonLocalizedLabel = "BHIM";
        upiApp.applicationInfo = new ApplicationInfo();
        upiApp.applicationInfo.packageName = upiApp.packageName;
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        upi.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(upiApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName(upiApp.packageName, upiApp.name), upi);
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"upi\",\"data\":{\"mode\":\"UPI_RAZOR\",\"mode_name\":\"UPI\","
                        + "\"app_ids\":[{\"app_id\":\"in.example.bhim\"}]}}"))
                .respond("/api/bookings", booking("{\"payment_txn_id\":\"txn1\",\"amount\":1800,\"currency\":\"INR\","
                        + "\"razorpay_order_id\":\"order_r1\",\"mode\":\"UPI_RAZOR\"}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "BHIM")));
        tap(payment.findViewById(R.id.recycler_view), "Pay ₹1,800 and book");

        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(api.requests.toString(), booking);
        assertTrue(booking.body, booking.body.contains("\"payment_method_preselect\":\"UPI_RAZOR\"")
                && booking.body.contains("\"upi_app_id\":\"in.example.bhim\""));
    }

    /**
     * A saved card deleted from the page: the user confirms, the API is asked to delete it, the card leaves the
     * list and the page says it was deleted.
     */
    @Test
    public void aSavedCardDeletedFromThePageLeavesTheListAndThePageSaysSo() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"stored_card\",\"data\":{\"mode\":\"CARD\",\"content\":{"
                        + "\"card_token\":\"tok1\",\"card_isin\":\"411111\",\"card_number\":\"4111 XXXX XXXX 1111\",\"card_type\":\"CREDIT\"}}}"))
                .respond("/api/delete_collect_card", "{\"data\":{\"deleted\":true}}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "4111 XXXX XXXX 1111")));
        View list = payment.findViewById(R.id.recycler_view);
        tap(list, "4111 XXXX XXXX 1111");
        list.findViewById(R.id.cta_delete).performClick();
        AppStart.idle(1);
        SimpleIconTextDialog confirm = (SimpleIconTextDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", confirm.positiveButton.getText().toString());
        confirm.positiveButton.performClick();

        LocalApi.Request delete = api.await("/api/delete_collect_card");
        assertNotNull(api.requests.toString(), delete);
        assertEquals("DELETE", delete.method);
        assertTrue(LocalApi.until(() -> Drawer.find(list, "4111 XXXX XXXX 1111").isEmpty()));
        assertEquals("Card deleted", payment.snackbar.messageView.getText().toString());
    }

    /**
     * The API's Paytm UPI option (type paytm_upi, its UPI account in content): the row shows and its pay button makes
     * the booking for a Paytm UPI payment; the payment SDK (a stand-in) ends it unpaid and the page says so.
     */
    @Test
    public void thePaytmUpiOptionPaysThroughThePaymentSdkAndAnUnpaidPaymentFails() throws Exception {
        payWithPaytmUpi();
    }

    /** Pays with the page's Paytm UPI option; the payment SDK (a stand-in) ends it unpaid. */
    private PaymentActivityV2 payWithPaytmUpi() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"paytm_upi\",\"data\":{\"mode\":\"PAYTM_UPI\","
                        + "\"mode_name\":\"Paytm UPI\",\"content\":{\"vpa\":\"asha@pt\",\"merchant_account_string\":\"m1\","
                        + "\"payment_flow\":\"NONE\",\"bank_account_string\":\"b1\"}}}"))
                .respond("/api/bookings", booking("{\"amount\":1800,\"mode\":\"PAYTM_UPI\",\"paytm_txn_token\":\"t1\","
                        + "\"paytm_merchant_id\":\"mid1\",\"paytm_order_id\":\"o1\"}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Paytm UPI")));
        tap(payment.findViewById(R.id.recycler_view), "Pay ₹1,800 and book");

        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(api.requests.toString(), booking);
        assertTrue(booking.body, booking.body.contains("\"payment_method_preselect\":\"PAYTM_UPI\""));
        // The SDK's failure (not a booking the page could not start the SDK for) offers another try.
        assertTrue(LocalApi.until(() -> payment.getSupportFragmentManager().findFragmentByTag("Payment Transaction Fail Dialog") != null));
        View dialog = ((DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("Payment Transaction Fail Dialog")).requireView();
        assertTrue(!Drawer.find(dialog, "Try again").isEmpty());
        assertTrue(!payment.isFinishing());
        return payment;
    }

    /**
     * The payment failure dialog's Try again pays again with the option that failed: a new transaction is asked for
     * the booking already made (the retry reached no option row, so it did nothing).
     */
    @Test
    public void tryAgainOnThePaymentFailureDialogPaysAgainWithTheSameOption() throws Exception {
        PaymentActivityV2 payment = payWithPaytmUpi();
        api.requests.clear();
        PaymentFailureDialog dialog = (PaymentFailureDialog) payment.getSupportFragmentManager().findFragmentByTag("Payment Transaction Fail Dialog");
        assertEquals("Try again", dialog.binding.primaryButton.getText().toString());
        dialog.binding.primaryButton.performClick();

        LocalApi.Request again = api.await("/api/post_booking_payment/LKV7001/transactions");
        assertNotNull(api.requests.toString(), again);
        assertTrue(again.body, again.body.contains("\"payment_method_preselect\":\"PAYTM_UPI\""));
    }

    /**
     * The payment failure dialog's Choose another payment option leaves the payment page, as its exit does, with no
     * payment (it paid again with the option that failed, as Try again does).
     */
    @Test
    public void chooseAnotherPaymentOptionOnTheFailureDialogLeavesThePageWithoutPayingAgain() throws Exception {
        PaymentActivityV2 payment = payWithPaytmUpi();
        api.requests.clear();
        PaymentFailureDialog dialog = (PaymentFailureDialog) payment.getSupportFragmentManager().findFragmentByTag("Payment Transaction Fail Dialog");
        assertEquals("Choose another payment option", dialog.binding.secondaryButton.getText().toString());
        dialog.binding.secondaryButton.performClick();

        assertTrue(LocalApi.until(payment::isFinishing));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());
        assertTrue(api.requests.toString(), api.requests.stream().noneMatch(request -> request.path.contains("/transactions")));
    }

    /**
     * A booking's payment opened with its prepaid payment type (as a payment page link gives it): the transaction
     * asked for the booking carries that type (the screen's name went in its place).
     */
    @Test
    public void aBookingsPaymentOpenedForAPrepaidTypeSendsThatTypeWithItsTransaction() throws Exception {
        String booking = "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\","
                + "\"status_key\":0,\"currency_symbol\":\"₹\",\"payable_amount\":1800,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}";
        api.respond("/api/payment_page_navigation/LKV7001/paymentpagedata", "{\"booking\":" + booking + "}")
                .respond("/api/available_payment_modes_v2", page("{\"type\":\"payment_method\",\"data\":{\"mode\":\"ola_money\",\"mode_name\":\"Ola Money\"}}"));
        Intent link = new PaymentIntentFactory().createPrepaidPaymentIntent(RuntimeEnvironment.getApplication(), "LKV7001", "42", "partial");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, link);
        assertTrue(LocalApi.until(() -> onList(payment, "Ola Money")));
        tap(payment.findViewById(R.id.recycler_view), "Pay ₹1,800");

        LocalApi.Request transaction = api.await("/api/post_booking_payment/LKV7001/transactions");
        assertNotNull(api.requests.toString(), transaction);
        assertTrue(transaction.body, transaction.body.contains("\"prepaid_payment_type\":\"partial\""));
    }

    /**
     * Wallets the page loads later (a lazy_payment_method option) for a booking being made: the page asks for them for
     * the page's country and shows them (it asked only once the booking existed, so they never showed here).
     */
    @Test
    public void theWalletsThePageLoadsLaterShowForABookingBeingMade() throws Exception {
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":1800,\"currency_symbol\":\"₹\",\"country_id\":1},"
                        + "\"widgets\":[{\"widget_type\":\"payment_methods\",\"title\":\"Pay with\",\"data\":[{\"type\":\"lazy_payment_method\","
                        + "\"data\":{\"lazy_option_id\":\"w\"}},{\"type\":\"payment_method\",\"data\":{\"mode\":\"ola_money\",\"mode_name\":\"Ola Money\"}}]}]}}")
                .respond("/api/wallet_lazy_payment_options", "{\"lazy_data\":[{\"lazy_option_id\":\"w\",\"lazy_payment_options\":[{\"type\":\"wallet\","
                        + "\"data\":{\"id\":55,\"mode\":\"mobikwik_wallet\",\"mode_name\":\"MobiKwik\"}}]}]}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Ola Money")));

        LocalApi.Request wallets = api.await("/api/wallet_lazy_payment_options");
        assertNotNull(api.requests.toString(), wallets);
        assertTrue(wallets.query, wallets.query.contains("amount=1800.0&country_id=1"));
        assertTrue(LocalApi.until(() -> onList(payment, "MobiKwik")));
    }

    /**
     * A new card whose number fails the card checksum (one digit mistyped): the form says the number is not valid and
     * its pay button stays off (the page checked only the number's length).
     */
    @Test
    public void aNewCardWithAMistypedNumberCannotBePaid() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"new_card\",\"data\":{\"mode\":\"CARD\",\"mode_name\":\"Card\","
                        + "\"header_data\":{\"title\":\"Credit or debit card\"}}}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Credit or debit card")));
        View list = typeANewCard(payment, "4111111111111112");
        assertTrue(!Drawer.find(list, "Enter a valid card number").isEmpty());
        assertTrue(!list.findViewById(R.id.tv_cdv_pay).isEnabled());
    }

    /**
     * An option that takes the payer's number or UPI id (its user_data_title): the typed id goes with the booking's
     * payment, for the gateway to collect from.
     */
    @Test
    public void theIdTypedOnACollectOptionGoesWithThePayment() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"payment_method\",\"data\":{\"mode\":\"UPI_COLLECT\","
                        + "\"mode_name\":\"UPI id\",\"user_data_title\":\"Your UPI id\"}}"))
                .respond("/api/bookings", booking("{\"amount\":1800,\"mode\":\"UPI_COLLECT\"}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "UPI id")));
        View list = payment.findViewById(R.id.recycler_view);
        tap(list, "UPI id");
        ((TextView) list.findViewById(R.id.et_generic_payment_user_phone_number)).setText("asha@upi");
        tap(list, "Pay ₹1,800 and book");

        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(api.requests.toString(), booking);
        assertTrue(booking.body, booking.body.contains("\"user_payment_number\":\"asha@upi\""));
    }

    /**
     * An option paid offline (is_offline, as at a store): the gateway's page opens marked offline, so that leaving it
     * cancels the payment at once.
     */
    @Test
    public void anOfflineOptionOpensTheGatewaysPageMarkedOffline() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"payment_method\",\"data\":{\"mode\":\"cash_store\","
                        + "\"mode_name\":\"Pay at a store\",\"is_offline\":true}}"))
                .respond("/api/bookings", booking("{\"amount\":1800,\"mode\":\"cash_store\",\"web_browser\":\"webview\",\"gateway_url\":\"https://store.example/code\","
                        + "\"data\":{\"token\":\"s1\"},\"payment_complete_url\":\"https://pay.example/done\"}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Pay at a store")));
        tap(payment.findViewById(R.id.recycler_view), "Pay ₹1,800 and book");

        assertNotNull(api.await("/api/bookings"));
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        Intent page = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals("https://store.example/code", page.getStringExtra("url_string"));
        assertTrue(page.getBooleanExtra("is_offline_payment_mode", false));
    }

    /**
     * An option paid in another app (its app_ids; web_browser INTENT in the booking's gateway params), installed at a
     * version it takes: the booking is made with the app's version, the app opens on the gateway's address, and the
     * app's return has the page verify the booking and close with it paid.
     */
    @Test
    public void anOptionPaidInAnotherAppOpensThatAppAndItsReturnClosesThePagePaid() throws Exception {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.wallet";
        app.setLongVersionCode(50);
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"payment_method\",\"data\":{\"mode\":\"PHONEPE_APP\","
                        + "\"mode_name\":\"Wallet app\",\"app_ids\":[{\"app_id\":\"com.example.wallet\",\"min_version\":\"40\"}]}}"))
                .respond("/api/bookings", booking("{\"amount\":1800,\"mode\":\"PHONEPE_APP\",\"web_browser\":\"INTENT\","
                        + "\"gateway_url\":\"wallet://pay?order=o1\"}"))
                .respond("/api/booking_url/LKV7001", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":0}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Wallet app")));
        tap(payment.findViewById(R.id.recycler_view), "Pay ₹1,800 and book");

        LocalApi.Request booking = api.await("/api/bookings");
        assertNotNull(api.requests.toString(), booking);
        assertTrue(booking.body, booking.body.contains("\"payment_method_preselect\":\"PHONEPE_APP\"")
                && booking.body.contains("\"mode_app_version_code\":\"50\""));
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult opened = shadowOf(payment).getNextStartedActivityForResult();
        assertEquals("com.example.wallet", opened.intent.getPackage());
        assertEquals("wallet://pay?order=o1", opened.intent.getDataString());

        shadowOf(payment).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("payment_method", "PHONEPE_APP").putExtra("payment_gateway", "PHONEPE_APP"));
        assertNotNull(api.await("/api/booking_url/LKV7001"));
        assertTrue(LocalApi.until(payment::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    /** An option with an empty app_ids list is listed: there is no app whose version to look up. */
    @Test
    public void anOptionWithAnEmptyAppIdsListIsListed() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"payment_method\",\"data\":{\"mode\":\"PHONEPE_APP\","
                + "\"mode_name\":\"Wallet app\",\"app_ids\":[]}}"));
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Wallet app")));
    }

    /** The bank's page comes back paid: the page verifies the booking, says so and closes with the paid booking. */
    @Test
    public void aBankPageLeftPaidClosesThePageWithThePaidBooking() throws Exception {
        api.respond("/api/available_payment_modes_v2", page("{\"type\":\"net_banking_list\",\"data\":{\"mode\":\"NB\","
                        + "\"mode_name\":\"Net banking\",\"nb_list\":[{\"name\":\"Lakeside Bank\",\"code\":\"LKB\",\"is_top\":true}]}}"))
                .respond("/api/bookings", booking("{\"amount\":1800,\"mode\":\"NB\",\"web_browser\":\"webview\","
                        + "\"gateway_url\":\"https://gateway.example/nb\",\"data\":{\"bank\":\"LKB\"}}"))
                .respond("/api/booking_url/LKV7001", "{\"id\":7001,\"booking_no\":\"LKV7001\",\"hotel_id\":42,\"payable_amount\":0}");
        PaymentActivityV2 payment = AppStart.open(PaymentActivityV2.class, paymentIntent);
        assertTrue(LocalApi.until(() -> onList(payment, "Lakeside Bank")));
        tap(payment.findViewById(R.id.recycler_view), "Lakeside Bank");
        assertTrue(LocalApi.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null));
        Intent bank = shadowOf(payment).getNextStartedActivityForResult().intent;

        shadowOf(payment).receiveResult(bank, Activity.RESULT_OK, new Intent().putExtra("payment_method", "NB").putExtra("payment_gateway", "NB"));
        assertNotNull(api.await("/api/booking_url/LKV7001"));
        assertTrue(LocalApi.until(payment::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("LKV7001", ((Booking) shadowOf(payment).getResultIntent().getParcelableExtra("booking_object")).invoiceNumber);
    }
}
