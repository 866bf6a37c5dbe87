/*
 * Combines the base presenter contract with option-click and payment-page callbacks, and adds one
 * hook for refreshed payment methods.
 */
package com.lormevan.consumer.payament.presenter;

import unnamed.IBasePresenter;
import unnamed.PaymentMethodsData;
import unnamed.PaymentPageListener;

/**
 * IPresenter for Payment Options.
 */

public interface IPaymentOptionsPresenter extends IBasePresenter, PaymentOptionClickListener,
        PaymentPageListener {

  void onPaymentMethodsUpdated(PaymentMethodsData paymentMethodsData);
}
