/*
 * Drives the booking payment flow. The user picks a method through the drawer, a direct gateway
 * task, or an external screen that returns through onActivityResult. Every outcome is then
 * confirmed by re-fetching the booking with fetchBookingAndPay, whose callback compares the
 * payable amount with the wallet balance. Polling shares the static attemptCount, which
 * onPaymentMethodSelected resets and the fetch callback raises. Subclasses supply the booking,
 * rooms config, wallet balance and refresh logic, and paymentListener, built in onCreate, feeds
 * drawer and gateway events back into the same flow.
 */
package com.lormevan.consumer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.PaymentGatewayData;
import com.lormevan.consumer.api.model.PaymentMethod;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.model.PaylaterBookingInfo;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;
import com.lormevan.consumer.ui.view.button.IconRoundProgressButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEventFactory;
import unnamed.AnalyticsManager;
import unnamed.AnalyticsParams;
import unnamed.AnalyticsPayload;
import unnamed.AnalyticsTracker;
import unnamed.ApiRequestHelper;
import unnamed.BookingAnalytics;
import unnamed.BookingExpRatingHelper;
import unnamed.BookingPaymentHelper;
import unnamed.BookingRequestParams;
import unnamed.DateUtils;
import unnamed.EventTracker;
import unnamed.HtmlSanitizer;
import unnamed.PaylaterIntentBuilder;
import unnamed.PaymentApiService;
import unnamed.PaymentDrawer;
import unnamed.PaymentExtras;
import unnamed.PaymentListener;
import unnamed.PaymentMethodOption;
import unnamed.PaymentTask;
import unnamed.PaymentViewCallbacks;
import unnamed.RequestManager;
import unnamed.RetryDialog;

@Deprecated
public abstract class BasePaymentActivity extends BasePaymentActivityV2 {


    /**
     * Static, so one counter is shared by every instance of every subclass; it is reset to 0 on
     * each new method selection and raised by the booking-fetch callback to limit polling.
     */
    public static int attemptCount;

    public PaymentDrawer paymentDrawer;
    public RetryDialog retryDialog;
    public IconRoundProgressButton retryButton;
    public UserPaymentUtility paymentUtility;
    /**
     * Code of the last selected payment method; retryPayment reuses it, and onPaymentMethodResult
     * overwrites it from the returned intent.
     */
    public String paymentMethod;
    /**
     * Screen name handed to the analytics trackers; this class never assigns it.
     */
    public String analyticsScreen;

    public static int getAttemptCount() {
        return attemptCount;
    }

    /**
     * Post-increment, so this returns the value before the increase; callers read the new count
     * through getAttemptCount.
     */
    public static int incrementAttemptCount() {
        return attemptCount++;
    }

    public static String getRequestTag(BasePaymentActivity activity) {
        return activity.requestTag();
    }


    /**
     * hashCode makes the tag differ per instance; the same tag marks booking fetches and lets
     * onDestroy and the fetch callback cancel them.
     */
    public final String requestTag() {
        return "CheckPaymentRequestTag" + hashCode();
    }

    /**
     * Built on first use and cached, with this activity registered as its callback, so later calls
     * return the same instance.
     */
    public final UserPaymentUtility getPaymentUtility() {
        if (paymentUtility == null) {
            PaymentApiService apiService = new PaymentApiService();
            PaymentViewCallbacks callbacks = new PaymentViewCallbacks(this);
            paymentUtility = new UserPaymentUtility(apiService, callbacks);
            paymentUtility.setCallback(this);
        }
        return paymentUtility;
    }

    public void showErrorDialog(String message) {

        // When the dialog is already showing, only the retry button's spinner is stopped and the
        // existing dialog is kept instead of stacking a second one.
        if (retryDialog != null && retryDialog.isShowing()) {
            if (retryButton != null) {
                retryButton.setLoading(false);
                return;
            }
        }

        retryDialog = new RetryDialog(this);
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_page_snackbar_layout, null);
        TextView error_msg = (TextView) view.findViewById(R.id.error_msg);
        error_msg.setText(message);

        retryButton = (IconRoundProgressButton) view.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive after the activity is gone; returning early avoids a
                // refresh against a destroyed screen.
                if (isFinishingOrDestroyed()) {
                    return;
                }
                if (!BookingExpRatingHelper.isNetworkAvailable()) {
                    BookingExpRatingHelper.showToast(R.string.no_internet);
                    return;
                }
                // The spinner stays on until a later showErrorDialog call stops it while this
                // dialog is still showing.
                retryButton.setLoading(true);
                refreshPayment();
            }
        });

        retryDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes both the dialog and the activity; returning false leaves the key
                // event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();
                }
                return false;
            }
        });
        retryDialog.setContentView(view);
        retryDialog.show();
    }

    public void dismissRetryDialog() {
        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }
    }

    public abstract void refreshPayment();

    /**
     * The code, not the display name, becomes paymentMethod, and isAvailWallet becomes the retry
     * flag for the booking check; resetting the counter gives each selection a fresh set of polls.
     */
    public void onPaymentMethodSelected(String method, String code, boolean isAvailWallet) {
        attemptCount = 0;
        paymentMethod = code;
        retryPayment(isAvailWallet);
    }

    public final void retryPayment(boolean retryAfterFetchingBalance) {
        fetchBookingAndPay(paymentMethod, retryAfterFetchingBalance);
    }

    public abstract Booking getBooking();

    public abstract RoomsConfig getRoomsConfig();

    @Override
    public void onUserPaymentMethodSelected(UserPaymentMethod method) {

    }

    /**
     * The result comes back under request code 1020, which onActivityResult here does not handle
     * and passes to the superclass.
     */
    public void openPaylaterScreen(Booking booking, PaylaterBookingInfo paylaterBookingInfo) {
        Intent paylaterIntent = new PaylaterIntentBuilder().build(this, booking, null, getRoomsConfig(), null, null, paylaterBookingInfo, null);
        startActivityForResult(paylaterIntent, 1020);
    }

    public void onPaylaterClicked(Booking booking, PaylaterBookingInfo paylaterBookingInfo) {
        openPaylaterScreen(booking, paylaterBookingInfo);
        trackPayClick(booking);
    }

    /**
     * The label is Pay Now Click when the booking has a non-empty status and a non-zero statusKey,
     * otherwise Pre Pay Click.
     */
    public void trackPayClick(Booking booking) {
        AnalyticsParams analyticsParams = BookingAnalytics.getBookingParams(booking);
        analyticsParams.add(130, "Upcoming Booking");
        analyticsParams.add(85, Boolean.valueOf(booking != null && booking.isSlotBooking()));
        AnalyticsTracker.trackEvent(this.analyticsScreen,
                booking != null && !TextUtils.isEmpty(booking.status) && booking.statusKey != 0 ? "Pay Now Click" : "Pre Pay Click",
                booking != null && booking.hotel != null ? booking.hotel.name : null, analyticsParams);
    }

    /**
     * Returns false here; the payment listener and the fetch callback show their own failure toast
     * when it is false, so an override returning true takes over that message.
     */
    public boolean handlePaymentResult(boolean paid, Booking booking, String paymentMethod, boolean showPaymentSuccessScreen) {
        trackPaymentResult(paid, booking, paymentMethod);
        return false;
    }

    /**
     * On success the page name comes from getBooking() while the other fields come from the
     * booking argument, and hotel fields are added only when a hotel is present.
     */
    public void trackPaymentResult(boolean paid, Booking booking, String paymentMethod) {
        if (paid) {
            EventTracker.instance.getLogger().logEvent("payment_success", buildAnalyticsEvent(booking, paymentMethod));

            AnalyticsPayload analyticsProperties = new AnalyticsPayload();
            AnalyticsParams analyticsParams = new AnalyticsParams();
            analyticsParams.add(34, BookingPaymentHelper.getPageName(getBooking()));
            if (booking != null) {
                if (booking.hotel != null) {
                    analyticsParams.put(4, booking.hotel.name);
                    analyticsParams.put(3, booking.hotel.id);
                    analyticsParams.put(11, booking.hotel.category);

                    analyticsProperties.put("city", booking.hotel.city);
                    analyticsProperties.put("hotelId", booking.hotel.id);
                }

                analyticsParams.put(1, booking.city);
                analyticsParams.put(197, HtmlSanitizer.toSlug(booking.city));
                analyticsParams.put(25, booking.id);
                analyticsParams.put(6, booking.checkin);
                analyticsParams.put(26, booking.percentageDiscount());

                BookingAnalytics.addBookingParams(booking, analyticsParams);

                analyticsProperties.put("checkIn", DateUtils.format(booking.checkin, "yyyy-MM-dd"));
                analyticsProperties.put("checkOut", DateUtils.format(booking.checkout, "yyyy-MM-dd"));
                analyticsProperties.put("guests", booking.getGuestCount());
                analyticsProperties.put("rooms", booking.getRoomCount());
                analyticsProperties.put("paymentMode", paymentMethod);
                analyticsProperties.put("price", BookingPaymentHelper.getPrice(booking));
            }
            AnalyticsTracker.trackEvent(this.analyticsScreen, "Pre Pay Success", paymentMethod, analyticsParams);
            AnalyticsManager.getInstance().trackEvent("pay_online", analyticsProperties);
        } else {
            // Failure is always tracked as Payment Failed, while the payment_failed log needs the
            // activity's current booking with a hotel; the booking argument is not read in this
            // branch.
            AnalyticsParams analyticsParams = new AnalyticsParams();
            analyticsParams.add(130, "Wallets");
            analyticsParams.add(34, BookingPaymentHelper.getPageName(getBooking()));
            AnalyticsTracker.trackEvent(analyticsScreen, "Payment Failed", null, analyticsParams);
            Booking booking1 = getBooking();
            if (booking1 != null && booking1.hotel != null) {
                EventTracker.instance.getLogger().logEvent("payment_failed", buildAnalyticsEvent(booking1, paymentMethod));
            }
        }
    }

    /**
     * Pays directly when isSufficientBalancePresent accepts the wallet balance; otherwise shows a
     * failure message and calls the onPaymentAborted hook.
     */
    public void onUserPaymentSelected(IUserPaymentMethod payment) {
        if (payment.isSufficientBalancePresent(getWalletBalance())) {
            getPaymentUtility().payWithMethod(getBooking(), payment);
        } else {
            BookingExpRatingHelper.showMessage(getString(R.string.payment_failed), true);
            onPaymentAborted();
        }
    }

    public void onPaymentAborted() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request code, so any pending payment loader is cleared first.
        setPaymentLoading(false);
        // Handled codes return without calling super, so BasePaymentActivityV2 does not forward
        // them to the UPI presenter; 1010 and 1034 share one handler.
        switch (requestCode) {
            case 1010:
                onPaymentResultCode(resultCode, data);
                return;
            case 1009:
                onPaymentActivityResult(resultCode, data);
                return;
            case 1011:
                onUserPaymentMethodResult(resultCode, data);
                return;
            case 1012:
                onUserPaymentMethodIdResult(data);
                return;
            case 1034:
                onPaymentResultCode(resultCode, data);
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Result codes other than OK and CANCELED are ignored.
     */
    public final void onPaymentResultCode(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                onPaymentMethodResult(data);
                break;
            case Activity.RESULT_CANCELED:
                trackPaymentResult(false, getBooking(), data == null ? null : data.getStringExtra("payment_method"));
                BookingExpRatingHelper.showMessage(getString(R.string.payment_cancelled), true);
                break;
        }
    }

    /**
     * Besides OK, result 104 goes to the cancellation path and 100 re-checks the booking with
     * method OM; other codes are ignored.
     */
    public final void onPaymentActivityResult(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                onPaymentMethodResult(data);
                break;
            case 104:
                handlePaymentCancelled();
                break;
            case 100:
                retryOfflinePayment();
                break;
        }
    }

    public final void onUserPaymentMethodResult(int responseCode, Intent data) {
        if (paymentDrawer != null && paymentDrawer.isShowing()) {
            paymentDrawer.dismiss();
        }
        if (responseCode != Activity.RESULT_OK) {
            dismissLoadingDialog();
        } else {
            // A success without the extra returns silently and leaves any loading dialog as it is.
            if (data == null || !data.hasExtra("user_payment_method")) {
                return;
            }
            IUserPaymentMethod payment = new IUserPaymentMethod((UserPaymentMethod) data.getParcelableExtra("user_payment_method"));
            // The method is flagged with isBalanceReceived and merged into the hotel through
            // updatePaymentMethods before paying.
            payment.isBalanceReceived = true;
            Booking booking = getBooking();
            if (booking != null) {
                Hotel hotel = booking.hotel;
                if (hotel != null) {
                    hotel.updatePaymentMethods(payment);
                }
            }
            payWithUserMethod(payment);
        }
    }

    public void onUserPaymentMethodIdResult(Intent data) {
        // Proceeds only with an id extra and no payment_cancelled extra; any other result is
        // tracked below as a failed attempt.
        if (data != null && data.hasExtra("user_payment_method_id") && !data.hasExtra("payment_cancelled")) {
            showLoadingDialog(getString(R.string.checking_balance));
            // -1 is only the fallback, since hasExtra has already confirmed the key.
            long paymentMethodId = data.getLongExtra("user_payment_method_id", -1L);
            getPaymentUtility().fetchUserPaymentMethod(paymentMethodId, new UserPaymentUtility.PaymentListener() {
                @Override
                public void onUserPaymentMethodFetched(IUserPaymentMethod payment) {
                    // The fetch is asynchronous, so both callbacks skip all work once the activity
                    // is destroyed.
                    if (isFinishingOrDestroyed()) {
                        return;
                    }
                    dismissLoadingDialog();
                    onUserPaymentSelected(payment);
                }

                @Override
                public void onPaymentCancelListener() {
                    if (isFinishingOrDestroyed()) {
                        return;
                    }
                    dismissLoadingDialog();
                    onPaymentAborted();
                }
            });
            return;
        }
        // The failure message needs a returned intent, but tracking and onPaymentAborted run
        // either way.
        if (data != null) {
            BookingExpRatingHelper.showMessage(getString(R.string.payment_failed), true);
        }
        trackPaymentResult(false, getBooking(), data == null ? null : data.getStringExtra("payment_method"));
        onPaymentAborted();
    }

    /**
     * Enough balance starts the payment; otherwise a top-up is requested for the booking's prepay
     * amount in its currency symbol.
     */
    public void payWithUserMethod(IUserPaymentMethod payment) {
        if (payment.isSufficientBalance(getWalletBalance())) {
            startPayment();
        } else if (getBooking() != null) {
            getPaymentUtility().requestTopUp(payment, getBooking().getPrePayAmount(), getBooking().currencySymbol);
        }
    }

    /**
     * Without gateway data every hotel method is offered. Otherwise allowed modes keep their given
     * order and any mode the hotel lacks is dropped, so allowed [A, B] against a hotel offering
     * only B yields [B], and no match yields an empty list.
     */
    public List<PaymentMethodOption> getPaymentGateways(PaymentGatewayData gatewayData, Hotel hotel) {
        if (gatewayData == null) {
            return BookingExpRatingHelper.getPaymentMethods(hotel);
        }
        List<PaymentMethodOption> gateways = new ArrayList<>();
        for (String mode : gatewayData.allowedGatewayModes) {
            PaymentMethodOption option = PaymentMethod.getPaymentMethodByKey(mode, BookingExpRatingHelper.getPaymentMethods(hotel));
            if (option != null) {
                gateways.add(option);
            }
        }
        return gateways;
    }

    /**
     * A null booking or an empty gateway list returns without any UI or analytics.
     */
    public void startPayment() {
        Booking booking = getBooking();
        if (booking == null)
            return;
        List<PaymentMethodOption> gateways = getPaymentGateways(booking.paymentGatewayJson, booking.hotel);
        if (BookingExpRatingHelper.isEmpty(gateways)) {
            return;
        }
        // A direct payment runs a PaymentTask on the first gateway's key; otherwise the drawer
        // lets the user choose. Both report back through paymentListener.
        if (HtmlSanitizer.isDirectPayment(booking, gateways)) {
            setPaymentLoading(true);
            PaymentApiService apiService = new PaymentApiService();
            PaymentViewCallbacks callbacks = new PaymentViewCallbacks(this);
            PaymentTask paymentTask = new PaymentTask(apiService, callbacks, booking, gateways.get(0).getKey(), null, paymentListener, null, 1);
            paymentTask.setTag("BasePaymentActivity");
            paymentTask.execute();

        } else {
            paymentDrawer = new PaymentDrawer(context,
                    booking,
                    this.analyticsScreen, gateways,
                    booking.currencySymbol, this.paymentListener);
            paymentDrawer.show();
        }

        // Tracked in both branches, including the direct task.
        AnalyticsParams analyticsParams = BookingAnalytics.getBookingParams(booking);
        AnalyticsTracker.trackEvent(this.analyticsScreen, "Payment Drawer Opened", booking.hotel != null ? booking.hotel.name : null, analyticsParams);
    }

    public void setPaymentLoading(boolean status) {
    }

    /**
     * With no intent the stored paymentMethod is reused; with one, the extra replaces it, and a
     * missing extra leaves null.
     */
    public final void onPaymentMethodResult(Intent data) {
        if (data != null) {
            data.getStringExtra("payment_gateway");
            paymentMethod = data.getStringExtra("payment_method");

        }
        fetchBookingAndPay(paymentMethod, false);
    }

    /**
     * Reports failure with method OM and no booking; the return value is not checked, so only the
     * cancelled message is shown.
     */
    public final void handlePaymentCancelled() {
        BookingExpRatingHelper.showMessage(getString(R.string.payment_cancelled), true);
        handlePaymentResult(false, null, "OM", false);
    }

    public final void retryOfflinePayment() {
        fetchBookingAndPay("OM", false);
    }

    /**
     * BookingFetchCallback receives the method and retry flag and chooses between success, another
     * poll and failure; the request tag lets onDestroy cancel the fetch.
     */
    public final void fetchBookingAndPay(final String paymentMethod, final boolean retryAfterFetchingBalance) {
        showDefaultLoading();
        ApiRequestHelper.request(Booking.class, BookingRequestParams.buildBookingUrl(getPaymentTrackingId(), false, true),
                new BasePaymentActivity$BookingFetchCallback(this, paymentMethod, retryAfterFetchingBalance), requestTag());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // paymentListener is assigned only here, so it is null before onCreate.
        paymentListener = new PaymentListener() {
            @Override
            public void onPaymentResponse(PaymentResponseModel response) {
            }

            // errorCode is passed in the payment-method position of handlePaymentResult, and
            // closePaymentPage is inverted into showPaymentSuccessScreen.
            @Override
            public void onPaymentFailed(String displayMessage, String errorCode, boolean closePaymentPage) {
                setPaymentLoading(false);
                dismissLoadingDialog();
                AnalyticsParams analyticsParams = new AnalyticsParams();
                analyticsParams.add(130, getScreenName());
                AnalyticsTracker.trackEvent("Payment Page", "Payment Interruption", errorCode, analyticsParams);
                if (!handlePaymentResult(false, null, errorCode, !closePaymentPage)) {
                    Toast.makeText(BasePaymentActivity.this, R.string.payment_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPaymentSuccess(String message, String paymentMode, String gateway, PaymentExtras extras, String orderId, boolean goToMyBookingPage) {

            }

            @Override
            public void onPaymentModeSelected(String paymentMethod, String paymentMode) {
                setPaymentLoading(false);
                // Only corporate_key turns retrying off, so that mode gets a single booking check.
                boolean isDefault = !"corporate_key".equals(paymentMode);
                onPaymentMethodSelected(paymentMethod, paymentMode, isDefault);
            }
        };

    }

    @Override
    public void onDestroy() {
        // Cancels pending booking fetches tagged by this instance before the base teardown.
        RequestManager.getInstance().cancelRequests(requestTag());
        super.onDestroy();
    }

    public static void resumePayment(BasePaymentActivity activity, boolean retry) {
        activity.retryPayment(retry);
    }

    /**
     * The success flag and result code are ignored; the outcome always comes from one booking
     * re-fetch.
     */
    @Override
    public void onPaymentResult(boolean success, int resultCode, String paymentMethod) {
        fetchBookingAndPay(paymentMethod, false);
    }

    @Override
    public String getScreenName() {
        return "Payment";
    }

    /**
     * Adds rooms, guests, children and adults from getRoomsConfig only when it is non-null, and
     * adds payment_method only when it is non-empty.
     */
    public AnalyticsEvent buildAnalyticsEvent(Booking booking, String paymentMethod) {

        AnalyticsEvent event = AnalyticsEventFactory.fromBooking(booking);

        if (getRoomsConfig() != null) {
            event.putAttrInt("rooms", getRoomsConfig().getRoomCount());
            event.putAttrInt("guests", getRoomsConfig().getGuestCount());
            event.putAttrInt("children", getRoomsConfig().getChildrenCount());
            event.putAttrInt("adults", getRoomsConfig().getAdultsCount());
        }

        if (!TextUtils.isEmpty(paymentMethod)) {
            event.putAttrString("payment_method", paymentMethod);
        }

        return event;
    }
}
