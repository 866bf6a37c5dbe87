/*
 * Holds the state common to the payment assistants: the interactor that performs requests, the
 * presenter that shows dialogs and screens, and the listener that receives results. Payment page
 * responses and errors from the interactor are forwarded to that listener. Subclasses post their
 * requests through fetchWithAnalytics.
 */
package com.lormevan.consumer.payament.v2.assistants;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.payament.model.OrderVerificationResponse;
import com.lormevan.consumer.payament.order.OrderPaymentInteractor;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

import unnamed.BookingConfirmPresenter;
import unnamed.ResponseListener;

public abstract class OrderPaymentAssistantV2 implements PaymentAssistant,
        OrderPaymentInteractor.PaymentPageResponseListener {

    public final OrderPaymentInteractor interactor;
    public final BookingConfirmPresenter navigator;
    /**
     * onError and onPaymentPageResponse dereference this without a check, so setListener must be
     * called before any payment page result arrives.
     */
    public IOrderPaymentListenerV2 listener;
    public String paymentNote;

    public OrderPaymentAssistantV2(OrderPaymentInteractor interactor, BookingConfirmPresenter navigator) {
        this.interactor = interactor;
        this.navigator = navigator;
    }

    @Override
    public void setListener(IOrderPaymentListenerV2 listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int status, ServerErrorModel err) {
        listener.onPaymentPageError(status, err);
        // Status 1 is also forwarded to the payment callbacks
        if (status == 1) {
            getCallbacks().onPaymentPageError();
        }
    }

    @Override
    public void setPaymentNote(String paymentNote) {
        this.paymentNote = paymentNote;
    }

    /**
     * Passes the request straight to the interactor, and the response goes to the given listener.
     */
    public <T> void fetchWithAnalytics(Class<T> clazz, String url, String postData, ResponseListener<T> responseListener) {
        interactor.fetchWithAnalytics(clazz, url, postData, responseListener);
    }

    @Override
    public void onPaymentPageResponse(PaymentPageResponse paymentPageResponse) {
        listener.onPaymentPageResponse(paymentPageResponse);
    }

    /**
     * Callback for the verify calls, which report either a verified order or a failed verification
     * with the server's response.
     */
    public interface VerificationListener {
        void onVerified(OrderVerificationResponse orderVerificationResponse);

        void onVerificationFailed(OrderVerificationResponse orderVerificationResponse);
    }
}
