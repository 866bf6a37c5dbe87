/*
 * Shows the details of one booking and supplies the container, card and footer views that
 * BaseBookingDetailActivity asks for. onCreate sets the layout, gives up when a success launch
 * carries no booking, and otherwise runs setupViews and then loadBooking. Invoice emails go out
 * through bookingPresenter, and their completion comes back through onInvoiceSent. Both the back
 * key and the toolbar leave through closeWithAnimation, which first broadcasts the booking on a
 * booking success screen.
 */
package com.lormevan.consumer.activity;

import unnamed.UserSession;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.ui.custom.BookingContainerLayout;
import com.lormevan.consumer.ui.custom.BookingDetailsCardLayout;
import com.lormevan.consumer.ui.custom.BookingFooterView;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BookingUtils;
import unnamed.CustomAlertDialog;

public class BookingDetailActivity extends BaseBookingDetailActivity {

    public BookingContainerLayout containerLayout;
    public BookingDetailsCardLayout detailsCardLayout;
    public CustomAlertDialog invoiceDialog;
    public BookingFooterView footerView;

    @Override
    public BookingContainerLayout getContainerLayout() {
        // Looked up on first use and cached, so the content view from onCreate must already be
        // set.
        if (containerLayout == null) {
            containerLayout = (BookingContainerLayout) findViewById(R.id.booking_container);
        }
        return containerLayout;
    }

    @Override
    public void showEmailInvoiceDialog() {
        CustomAlertDialog.CustomAlertDialogBuilder builder = new CustomAlertDialog.CustomAlertDialogBuilder(
                this, R.string.email_invoice, R.string.send_caps);
        builder.setCancelTextRes(R.string.cancel_caps);
        invoiceDialog = builder.build();
        View view = LayoutInflater.from(context).inflate(R.layout.email_invoice_dialog_plugin, null, false);
        final EditText emailInput = (EditText) view.findViewById(R.id.ed_user_email);
        emailInput.setText(UserSession.getInstance().getEmail());
        invoiceDialog.setCustomView(view);
        invoiceDialog.setButtonBackgroundColor(R.color.black_with_opacity_4);
        invoiceDialog.setCancelable2(false);
        invoiceDialog.setListener(new CustomAlertDialog.ActionListener() {
            @Override
            public void onConfirm() {
                if (emailInput != null && !TextUtils.isEmpty(emailInput.getText().toString())) {
                    showProgressDialogRes(R.string.please_wait);
                    bookingPresenter.sendInvoiceEmail(booking, emailInput.getText().toString());
                }
            }

            @Override
            public void onCancel() {
                invoiceDialog.dismiss();
            }
        });
        invoiceDialog.show();
    }


    @Override
    public void onCardLayoutReady() {

    }


    @Override
    public BookingFooterView getFooterView() {
        // Created on first use with the activity context and reused after that.
        if(footerView == null) {
            footerView = new BookingFooterView(context);
        }
        return footerView;
    }

    @Override
    public int getBookingType() {
        return 1;
    }

    @Override
    public BookingDetailsCardLayout getDetailsCardLayout() {
        if (detailsCardLayout== null) {
            detailsCardLayout = new BookingDetailsCardLayout(context);
        }
        return detailsCardLayout;
    }

    @Override
    public void onInvoiceSent() {
        // Returns early if the activity is gone. Otherwise it relies on invoiceDialog having been
        // built by showEmailInvoiceDialog.
        if (isFinishingOrDestroyed()) {
            return;
        }
        dismissProgressDialog();
        invoiceDialog.dismiss();
        Toast.makeText(this, R.string.email_invoice_success_message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public String getScreenName() {
        return bookingSuccess ? "booking_success" : "booking_detail";
    }

    @Override
    public void navigationButtonClickHandler(View v) {
        // Taps are ignored while finishing or without an activityRef, so a second tap during the
        // close does nothing.
        if (activityRef == null || isFinishing()) {
            return;
        }
        closeWithAnimation();
    }

    /**
     * On a success screen the booking is broadcast before finishing, and the slide transition
     * follows finish so that it applies to this close.
     */
    public final void closeWithAnimation() {
        if (bookingSuccess) {
            AppUtils.broadcastBookingUpdate(booking);
        }
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    public void onPaymentCallbackReceived(PaymentCallbackRequest callbackRequest) {

    }

    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.booking_details_activity);

        // A success launch without a booking cannot be shown, so it toasts, finishes, broadcasts a
        // null booking and returns before setupViews and loadBooking.
        if (bookingSuccess && booking == null) {
            AppUtils2.showShortToast("Something went wrong! Check your current bookings");
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            AppUtils.broadcastBookingUpdate((Booking) null);
            return;
        }

        setupViews();

        loadBooking();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (invoiceDialog != null && invoiceDialog.isShowing()) {
            invoiceDialog.dismiss();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // For a terminal booking, item 1 is blanked and disabled rather than removed; the null
        // check skips menus that lack the item.
        if (BookingUtils.isTerminalStatus(booking) && menu.findItem(1) != null) {
            menu.findItem(1).setIcon(null);
            menu.findItem(1).setTitle("");
            menu.findItem(1).setEnabled(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onAction(final String action) {
        // After the base handling, a success screen goes back to success mode; otherwise
        // "action_call" is tracked only when a stored notification id exists for notificationId.
        super.onAction(action);
        if (bookingSuccess) {
            setSuccessMode(true);
        }
        else if (AppPreferences.getBookingActionNotificationId(notificationId) != 0) {
            trackAction("action_call");
        }

    }

}
