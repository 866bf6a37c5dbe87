/*
 * Judges the booking re-fetched after a payment attempt. An outstanding amount leads either to
 * another fetch through the activity or to failure reporting. Otherwise pending fetches are
 * cancelled and a success message is shown, after which PaymentSuccessCallback reports success.
 * Responses that arrive after the activity is destroyed are ignored.
 */
package com.lormevan.consumer.activity;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;

import in.dortarix.godel.analytics.GodelTracker;

import unnamed.BookingExpRatingHelper;
import unnamed.ErrorLogger;
import unnamed.RequestManager;
import unnamed.ResponseListener;

public class BasePaymentActivity$BookingFetchCallback implements ResponseListener<Booking> {

    public final BasePaymentActivity activity;
    public final String paymentMode;
    public final boolean retry;

    public BasePaymentActivity$BookingFetchCallback(BasePaymentActivity activity, String paymentMode, boolean retry) {
        this.activity = activity;
        this.paymentMode = paymentMode;
        this.retry = retry;
    }

    @Override
    public void onResponse(Booking response) {
        if (activity.isFinishingOrDestroyed()) {
            return;
        }

        // Both the fetched booking and the activity's own booking must exist; otherwise the
        // response is dropped with no further calls.
        if (response != null && activity.getBooking() != null) {
            // Equality counts as outstanding: a payableAmount of 300 against a wallet balance of
            // 300 takes this branch.
            if (response.payableAmount >= activity.getWalletBalance()) {
                // Amount still outstanding: retried calls poll again up to three times
                BasePaymentActivity.incrementAttemptCount();
                // With retry true and the count starting at 0, responses that raise it to 1, 2 and
                // 3 fetch again, and the one that raises it to 4 fails. With retry false, the
                // first outstanding response fails.
                if (BasePaymentActivity.getAttemptCount() > 3 || !retry) {
                    RequestManager.getInstance().cancelRequests(BasePaymentActivity.getRequestTag(activity));
                    activity.dismissLoadingDialog();

                    if (retry) {
                        GodelTracker.getInstance().trackPaymentStatus(activity.getPaymentTrackingId(), GodelTracker.FAILURE);
                    }
                    if (!activity.handlePaymentResult(false, response, paymentMode, false)) {
                        BookingExpRatingHelper.showShortToast(activity.getString(R.string.payment_failed));
                    }
                } else {
                    // The next fetch uses the activity's stored paymentMethod, not this callback's
                    // paymentMode.
                    BasePaymentActivity.resumePayment(activity, retry);
                }
            } else {
                RequestManager.getInstance().cancelRequests(BasePaymentActivity.getRequestTag(activity));
                if (retry) {
                    GodelTracker.getInstance().trackPaymentStatus(activity.getPaymentTrackingId(), GodelTracker.SUCCESS);
                }
                activity.showDefaultLoading();
                // After the delay of 2500, the success callback reports the payment with this
                // response as the booking.
                activity.showLoadingDialogWithDelay(activity.getString(R.string.payment_success),
                        new BasePaymentActivity$BookingFetchCallback$PaymentSuccessCallback(this, response), 2500);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        activity.dismissLoadingDialog();
        ErrorLogger.handleError(error, false);
        // The return value is ignored here, so no fallback toast follows a network error.
        activity.handlePaymentResult(false, null, paymentMode, false);
    }
}
