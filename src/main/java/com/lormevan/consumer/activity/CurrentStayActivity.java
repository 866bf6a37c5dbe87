/*
 * Runs the screen for a guest's ongoing stay: it binds the booking into the container and cards,
 * and offers room service, cleaning, tea/coffee, food menu, food orders, map directions and wifi
 * details. onCreate sets the layout and loads the booking. Each onBookingUpdated then rebinds the
 * container, sets up wifi handling and, when the cards hold a service request, marks the booking
 * viewed and may open the food menu. Wifi state arrives two ways: a local broadcast receiver
 * refreshes cards and the wifi dialog, and a system-registered AutoConnectWifiReceiver is replaced
 * on each auto-connect attempt. Dialog fields keep the most recently shown instance of each
 * dialog.
 */
package com.lormevan.consumer.activity;

import unnamed.AppUtils2;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.FoodOrder;
import com.lormevan.consumer.foodMenu.view.FoodMenuActivity;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.receiver.AutoConnectWifiReceiver;
import com.lormevan.consumer.ui.custom.BookingContainerLayout;
import com.lormevan.consumer.ui.custom.BookingFooterView;
import com.lormevan.consumer.ui.custom.CurrentStayCardsLayout;
import com.lormevan.consumer.ui.custom.CustomTeaCoffeeView;

import unnamed.BookingAnalyticsData;
import unnamed.BottomDialog;
import unnamed.DisplayUtils;
import unnamed.EventTracker;
import unnamed.FoodOrderDetailDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MapsNavigator;
import unnamed.ServiceConfirmDialog;
import unnamed.WifiAnalytics;
import unnamed.WifiConnectUtils;
import unnamed.WifiDetailsDialog;

public class CurrentStayActivity extends BaseBookingDetailActivity
        implements CustomTeaCoffeeView.ActionCallback {
    /**
     * System-registered receiver for the current auto-connect attempt; null until the first
     * attempt, swapped by registerWifiAutoConnect and unregistered by releaseWifiReceiver.
     */
    public AutoConnectWifiReceiver wifiReceiver;
    /**
     * Last bottom sheet shown; onDone dismisses it when the sheet view reports it is finished.
     */
    public BottomDialog bottomDialog;
    /**
     * Read back through getOptionsDialog inside its own confirm listener, so the listener
     * dismisses whichever options dialog is current.
     */
    public ServiceConfirmDialog optionsDialog;
    /**
     * Most recent wifi dialog; shouldOpenWifiDialog checks it so a second one is not stacked, and
     * refresh paths touch it only while it is showing.
     */
    public WifiDetailsDialog wifiDetailsDialog;
    /**
     * Created lazily by getCardsView; onBookingUpdated and openFoodMenu use it without a null
     * check, so getCardsView must have run first.
     */
    public CurrentStayCardsLayout cardsLayout;
    public BookingContainerLayout containerLayout;

    @Override
    public BookingContainerLayout getBookingContainer() {
        // Lazy lookup; onBookingUpdated reads the field directly, so this getter has to be called
        // before a booking update.
        if (containerLayout == null) {
            containerLayout = findViewById(R.id.booking_container);
        }
        return containerLayout;
    }

    /**
     * A retry passes true, so errors are forced visible and WifiConnectUtils.connect gets false as
     * its third argument.
     */
    public WifiDetailsDialog.RetryListener wifiDetailsListener = new WifiDetailsDialog.RetryListener() {
        @Override
        public void onRetry() {
            startWifiAutoConnect(booking, true);
        }
    };

    /**
     * Listens for the app-local wifi update action; a missing extra reads as -1, which never
     * matches WIFI_STATE_ENABLED, and the cards are refreshed on every delivery whatever the
     * state.
     */
    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive after teardown starts; touching views or dialogs then is
            // skipped.
            if (isDestroyedOrFinishing()) {
                return;
            }
            if (intent != null) {
                if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1) ==
                        WifiManager.WIFI_STATE_ENABLED) {
                    if (getWifiDialog(CurrentStayActivity.this) != null
                            && getWifiDialog(CurrentStayActivity.this).isShowing()) {
                        getWifiDialog(CurrentStayActivity.this).onWifiEnabled();
                    }

                }
            }
            refreshCards();
        }
    };

    @Override
    public CurrentStayCardsLayout getCardsView() {

        if (cardsLayout == null) {
            cardsLayout = new CurrentStayCardsLayout(context);
        }

        return cardsLayout;
    }

    @Override
    public BookingFooterView getFooterView() {
        return null;
    }

    @Override
    public int getShareType() {
        return 2;
    }

    @Override
    public void onPaymentCallback(PaymentCallbackRequest data) {

    }

    @Override
    public void onBookingUpdated() {

        containerLayout.bindBooking(booking, isNewBooking);

        // Registered on every booking update; each call replaces any earlier local registration.
        registerWifiReceiver();

        // A service request gates three things: marking the booking viewed, the visibility event
        // and the deep-linked food menu, which opens only when screenTag is non-empty.
        if (cardsLayout.hasServiceRequest()) {

            notifyBookingViewed();

            trackEvent("Breakfast & Food Visible");

            if (!TextUtils.isEmpty(screenTag)) {
                openFoodMenu(screenTag, deliverLater);
            }
        }
    }

    @Override
    public String getScreenName() {
        return "current_stay";
    }

    @Override
    public boolean isCurrentStay() {
        return true;
    }

    /**
     * Builds a fresh dialog on every call. On confirm, "room_service" shows progress and asks the
     * presenter, "oyo_cleaning_service" goes to DisplayUtils, and any other value only dismisses.
     * A null message keeps the dialog's own text.
     */
    public final void showRoomServiceDialog(final String serviceUri,
                                            String message) {

        optionsDialog = new ServiceConfirmDialog(context);
        if (message != null) {
            optionsDialog.setMessage(message);
        }
        optionsDialog.setConfirmListener(
                new ServiceConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (serviceUri.equals("room_service")) {
                            showProgressDialog(R.string.text_placing_order);
                            bookingPresenter.requestRoomService(booking);
                        } else if (serviceUri.equals("oyo_cleaning_service")) {
                            DisplayUtils.requestCleaningService(context);
                        }
                        getOptionsDialog(CurrentStayActivity.this).dismiss();
                    }
                });

        optionsDialog.initButtons();

        optionsDialog.show();
    }

    public final void showServiceDialog(String serviceUri) {
        showRoomServiceDialog(serviceUri, null);
    }

    public static ServiceConfirmDialog getOptionsDialog(CurrentStayActivity activity) {
        return activity.optionsDialog;
    }

    /**
     * The boolean is sent as the "delivery_later" extra. Without a service request, or without
     * network (after a toast), nothing starts and no event is logged.
     */
    public final void openFoodMenu(String screenTag, boolean openFoodMenu) {

        if (!cardsLayout.hasServiceRequest()) {
            return;
        }

        if (!AppUtils2.isNetworkConnected()) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent foodMenuIntent = new Intent(this, FoodMenuActivity.class);
        foodMenuIntent.putExtra("meal_type", screenTag);
        foodMenuIntent.putExtra("delivery_later", openFoodMenu);
        foodMenuIntent.putExtra("booking_id", bookingId);
        foodMenuIntent.putExtra("currency_symbol", booking.currencySymbol);
        foodMenuIntent.putExtra("room_number", booking.getRoomNumber());
        foodMenuIntent.putExtra("booking_object", booking);
        startActivity(foodMenuIntent);


        // Case-insensitive match: "BREAKFAST" gives "Breakfast Clicked", while "Dinner" gives
        // "Food Clicked".
        String eventName = "Breakfast".equalsIgnoreCase(screenTag)
                ? "Breakfast Clicked"
                : "Food Clicked";

        EventTracker
                .logEvent(trackingScreen,
                        eventName,
                        null,
                        BookingAnalyticsData.from(booking));
    }

    @Override
    public void onRoomServiceClick() {
        showServiceDialog("room_service");

        EventTracker
                .logEvent(trackingScreen,
                        "Room Service Click", booking.hotel.name,
                        BookingAnalyticsData.from(booking));
    }

    @Override
    public void showWifiDetails() {
        showWifiDetailsDialog(this);
    }

    @Override
    public void onTeaCoffeeRequested(boolean isRequested) {
        showTeaCoffeeDialog(false);

        EventTracker
                .logEvent(trackingScreen, "Tea/Coffee Click",
                        booking.hotel.name, BookingAnalyticsData.from(booking));
    }

    @Override
    public void onDone() {
        if (isDestroyedOrFinishing()) return;

        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * The sheet gets the booking id, invoice and checkout date, calls back into this activity so
     * onDone can close it, and a request to extend refetches the booking with false.
     */
    public final void showTeaCoffeeDialog(boolean excludeTea) {
        final CustomTeaCoffeeView bottomSheet = new CustomTeaCoffeeView(activity,
                excludeTea);
        bottomSheet.setBookingInfo(booking.id, booking.invoiceNumber);
        bottomSheet.setCheckoutDate(booking.checkout);
        bottomSheet.setCallBack(this);
        bottomSheet
                .setOnRequestExtendListener(new CustomTeaCoffeeView.RequestExtendListener() {
                    @Override
                    public void onRequestExtend() {
                        fetchBooking(false);
                    }
                });
        showBottomDialog(bottomSheet);
    }


    public final void notifyBookingViewed() {
        bookingPresenter.markBookingViewed(booking);
    }

    /**
     * True only when the launching intent asked for the wifi dialog, the booking handles wifi and
     * no wifi dialog is currently showing.
     */
    public final boolean shouldOpenWifiDialog() {
        return (getIntent() != null) && getIntent().getBooleanExtra("open_wifi_dialog",
                false) && booking.shouldHandleWifiDetails()
                && (wifiDetailsDialog == null || !wifiDetailsDialog.isShowing());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_details_activity);
        setupViews();
        loadBookingData();
    }

    @Override
    public void onDestroy() {
        // Both receivers are released before super.onDestroy; exceptions are swallowed so
        // unregistering a receiver that was never registered cannot break teardown.
        releaseWifiReceiver();
        try {

            if (wifiStateReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(wifiStateReceiver);
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume can run before the booking loads, so the null check keeps presenter calls until
        // a booking exists; cards are refreshed either way.
        if (booking != null && cardsLayout.hasServiceRequest()) {
            notifyBookingViewed();
            bookingPresenter.refreshServiceRequests(booking);
        }

        refreshCards();
    }

    /**
     * Separate try blocks let unregistration run even if cancelling the timeout throws.
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * which is caught here. The field is not cleared.
     */
    public final void releaseWifiReceiver() {
        try {
            if (wifiReceiver != null) wifiReceiver.cancelTimeout();
        } catch (Exception e) {
        }
        try {
            if (wifiReceiver != null) unregisterReceiver(wifiReceiver);
        } catch (Exception e) {
        }
    }

    public void registerWifiReceiver() {
        if (booking.shouldHandleWifiDetails()) {
            if (wifiStateReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(wifiStateReceiver);
                LocalBroadcastManager.getInstance(context).registerReceiver(wifiStateReceiver,
                        new IntentFilter("com.lormevan.consumer.action.WIFI_UPDATE_STATE"));
            }
            // Opening the dialog and auto-connecting are evaluated on each booking update;
            // auto-connect passes false, so errors are not forced.
            if (shouldOpenWifiDialog()) {
                showWifiDetailsDialog(context);
            }
            if (WifiConnectUtils.shouldAutoConnect(booking.wifiDetails)) {
                startWifiAutoConnect(booking, false);
            }
        }
    }

    /**
     * Safe to call before views or dialogs exist; the dialog gets a status recomputed from the
     * booking's wifi details.
     */
    public void refreshCards() {
        if (cardsLayout != null) {
            cardsLayout.refreshWifiDetails();
        }

        if (wifiDetailsDialog != null && wifiDetailsDialog.isShowing()) {
            // Refresh wifi dialog content
            wifiDetailsDialog.updateWifiStatus(context,
                    WifiConnectUtils.getWifiStatus(booking.wifiDetails));
        }
    }

    /**
     * Replaces the field with a new dialog each time; the view event is tracked before showing.
     */
    public final void showWifiDetailsDialog(Context context) {
        wifiDetailsDialog = new WifiDetailsDialog(context);
        wifiDetailsDialog.setBooking(booking);
        wifiDetailsDialog.setRetryListener(wifiDetailsListener);
        wifiDetailsDialog.setUserLocation(userLocation);
        WifiAnalytics.track("Wifi Details Viewed", booking);
        wifiDetailsDialog.show();
    }

    public final void showBottomDialog(View contentView) {
        bottomDialog = new BottomDialog(context);
        bottomDialog.setAnimationStyle(R.style.DialogFromBottomAnimation);
        bottomDialog.setContentView(contentView);
        // Outside touches do not close the sheet, so it closes through onDone.
        bottomDialog.setCancelOnOutsideTouch(false);
        bottomDialog.show();
    }

    public static WifiDetailsDialog getWifiDialog(CurrentStayActivity activity) {
        return activity.wifiDetailsDialog;
    }

    public final void showFoodOrderDialog(FoodOrder foodOrder) {
        FoodOrderDetailDialog foodOrderDetailDialog = new FoodOrderDetailDialog(
                activity, foodOrder, booking.currencySymbol);
        foodOrderDetailDialog.show();
    }

    /**
     * The receiver is registered before connecting so it can see the broadcasts the connection
     * attempt produces; connect receives the inverse of forceShowError.
     */
    public void startWifiAutoConnect(Booking booking, boolean forceShowError) {
        registerWifiAutoConnect(booking, forceShowError);
        WifiConnectUtils.connect(booking, null, !forceShowError);
    }

    public void registerWifiAutoConnect(Booking booking, boolean forceShowError) {
        // Releasing first keeps at most one AutoConnectWifiReceiver registered by this activity.
        releaseWifiReceiver();
        wifiReceiver = new AutoConnectWifiReceiver(booking,
                forceShowError);
        registerReceiver(wifiReceiver, WifiConnectUtils.getIntentFilter());
    }

    @Override
    public void onFoodOrderClick(FoodOrder foodOrder) {
        showFoodOrderDialog(foodOrder);
    }

    @Override
    public void onMealClick(String screenTag, boolean openFoodMenu) {
        openFoodMenu(screenTag, openFoodMenu);
    }


    @Override
    public void openMapDirections(String toFrom, String tag) {
        // The tag doubles as the analytics event name; toFrom is passed to the navigator
        // unchanged.
        trackEvent(tag);
        MapsNavigator
                .openDirections(booking.hotel.latitude,
                        booking.hotel.longitude, toFrom);
    }
}
