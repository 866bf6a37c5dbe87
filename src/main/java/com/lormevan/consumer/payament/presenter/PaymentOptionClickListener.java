/*
 * Joins option actions with card-payment callbacks, so one listener can drive the option
 * presenters and also hand CreditDebitPaymentOptionPresenter its analytics logger.
 */
package com.lormevan.consumer.payament.presenter;

import com.lormevan.consumer.payament.viewmodel.PaymentOptionVM;

import unnamed.PaymentOptionActions;
import unnamed.PaymentOptionTarget;

/**
 * Listener for Payment Options Click.
 */

public interface PaymentOptionClickListener extends PaymentOptionActions,
        CreditDebitCardPresenter.CardPaymentListener {
  void onPaymentOptionClicked(PaymentOptionVM paymentOptionVM, PaymentOptionTarget target);
}
