/*
 * Contract for a v2 payment presenter that joins the lifecycle, verification, state, delegate and
 * analytics interfaces and adds view attachment, CTA and booking handling, verification results
 * and request submission. Each lifecycle method carries @OnLifecycleEvent, so once the presenter
 * is added as an observer to a Lifecycle, start runs on create, pause on pause, resume on resume
 * and stop on destroy.
 */
package com.lormevan.consumer.payament.v2.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.v2.assistants.PaymentAssistant;
import com.lormevan.consumer.payament.v2.view.PaymentViewV2;

import unnamed.AnalyticsHost;
import unnamed.LifecycleAwareCallbacks;
import unnamed.OptionSelectionListener;
import unnamed.PaymentDelegate;
import unnamed.PaymentStateListener;
import unnamed.PaymentStatusDelegate;

public interface IPaymentPresenterV2 extends LifecycleAwareCallbacks, PaymentVerificationNotifier, PaymentStateListener, PaymentDelegate, AnalyticsHost {
    PaymentStatusDelegate getPaymentStatusDelegate();

    OptionSelectionListener getPaymentOptionListener();

    /**
     * A presenter needs an attached view before it can report anything to it.
     */
    void attachView(PaymentViewV2 paymentViewV2);

    void handleChangeModeCta(CTA cta);

    void onBookingReceived(Booking booking);

    void onPaymentPageExitIntent();

    void onVerificationResult(String verificationResult, PaymentAssistant.PaymentParamsProvider paramsProvider);

    void submitRequest(String request, PaymentAssistant.RequestListener listener);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
