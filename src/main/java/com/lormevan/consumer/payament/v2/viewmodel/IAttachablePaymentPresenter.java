/*
 * Adds to IPaymentPresenterV2 the calls a host needs for a select-then-pay flow: reading the
 * pending option and its mode, pushing mode changes, starting and checking a payment, and
 * detaching. The four lifecycle methods are declared again with @OnLifecycleEvent so that a
 * Lifecycle can drive them.
 */
package com.lormevan.consumer.payament.v2.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

public interface IAttachablePaymentPresenter extends IPaymentPresenterV2 {
     String getSelectedPaymentMode();

     PaymentOptionItemConfig getPendingConfig();

    void onPaymentModeChanged(PaymentModeData modeData);

     boolean isPaymentInProgress();

    void submitPayment(double d, String str);

    void onPaymentViewDetach();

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
