/*
 * Declares the contract a payment-verification presenter fulfils: init supplies the notifier and
 * the initial-data provider, and the presenter is then fed timer ticks, timer expiry, pending and
 * verified payment results, cancel requests and the cancellation-dialog actions it inherits.
 */
package com.lormevan.consumer.payament.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;

import unnamed.CancellationDialog;
import unnamed.LifecycleComponent;
import unnamed.PaymentVerificationInitDataProvider;

public interface IPaymentVerificationPresenter extends LifecycleComponent, CancellationDialog.CancellationActionListener {
    void onPaymentPending(boolean z, Order order, String str);
    void onPaymentVerified(boolean z, Order order);
    void onTimerExpired();
    void onCancel();

    void init(PaymentVerificationNotifier paymentVerificationNotifier, PaymentVerificationInitDataProvider paymentVerificationInitDataProvider);
    void onTimerTick(int i);


    /**
     * The lifecycle overrides are tied by annotation to androidx events: start runs on create,
     * stop on destroy, and pause and resume on their own events.
     */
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
