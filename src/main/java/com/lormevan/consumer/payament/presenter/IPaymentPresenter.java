/*
 * Declares the contract for the payment screen presenter. It joins saved-card, bank-selection,
 * card-payment, page, verification and payment-notification callbacks with the events listed here
 * for wallets, Amazon Pay, payment methods, transactions and tabs. State is exposed through
 * observe methods that return a Subscription, the same pattern CreditDebitCardPresenter uses for
 * its view model. Because it extends CardPaymentListener, an implementation can be passed to
 * CreditDebitCardPresenter, which reads its logger in the constructor and calls onPaymentRequested
 * on submit.
 */
package com.lormevan.consumer.payament.presenter;

import amazonpay.silentpay.APayError;

import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.model.PaymentModeEligibility;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.viewmodel.PaymentOptionVM;
import com.lormevan.consumer.payament.viewmodel.PreferredPaymentViewConfig;

import unnamed.AnalyticsLogger;
import unnamed.PaymentConfigProvider;
import unnamed.PaymentData;
import unnamed.PaymentDataModel;
import unnamed.PaymentEvent;
import unnamed.PaymentMethodsData;
import unnamed.PaymentNotifier;
import unnamed.PaymentOptionTarget;
import unnamed.PaymentPageListener;
import unnamed.PaymentRequestData;
import unnamed.PaymentTracker;
import unnamed.SavedCardPresenter;
import unnamed.Subscription;
import unnamed.ValueObserver;

/**
 * Interface for Payment Presenter.
 */

public interface IPaymentPresenter extends  SavedCardPresenter,
        NetBankingPresenter.BankSelectionListener, CreditDebitCardPresenter.CardPaymentListener,
        PaymentPageListener, PaymentVerificationNotifier, PaymentNotifier {

  void onAmazonPayError(APayError error, boolean isPaymentDisabled);

  /**
   * Re-declared from a parent interface, with the option target passed alongside the chosen bank.
   */
  @Override
  void onBankSelected(Bank bank, PaymentOptionTarget target);

  void onUserPaymentMethodSelected(IUserPaymentMethod userPaymentMethod);

  void onPaymentMethodSelected(UserPaymentMethod userPaymentMethod);

  void onPaymentMethodSelectedWithTag(UserPaymentMethod userPaymentMethod, String tag);

  void onPaymentCallback(PaymentCallbackRequest request);

  void onWalletBalanceUpdated(String walletId, long oyoWalletBalance, boolean isSuccessful);

  void onPaymentModeEligibility(String roomId, PaymentModeEligibility paymentModeEligibility);

  void onPaymentDetailsReceived(String depositInfo, String cardFormatPolicy, String cardType);

  /**
   * Carries metadata, a source code and pay-later info along with the request data, which goes
   * beyond what onPaymentRequested passes.
   */
  void onPaymentSubmitted(String paymentCode, PaymentRequestData requestData,
                          PaymentsMetadata metadata, int source, PayLaterPaymentInfo payLaterPaymentInfo);

  void onPaymentEvent(PaymentEvent paymentEvent);

  void onPaymentStatusChanged(boolean isSuccessful, int tabIndex, String errorMessage);

  /**
   * Each observe method registers a ValueObserver and returns the Subscription for it.
   */
  Subscription observePaymentData(ValueObserver<PaymentData> dataValueObserver);

  void onAmazonPayFailed(APayError error, boolean isPaymentDisabled);

  void onUserPaymentMethodRemoved(IUserPaymentMethod userPaymentMethod);

  Subscription observePaymentOptions(ValueObserver<PaymentMethodsData> observer);

  void onPaymentSectionChanged(int focusedSection);

  Subscription observePaymentMethods(ValueObserver<PaymentMethodsData> observer);

  Subscription observePaymentDetails(ValueObserver<PaymentDataModel> observer);

  PaymentTracker getPaymentTracker();

  void onPaymentStarted();

  void onPaymentOptionClicked(PaymentOptionVM paymentOptionVM, PaymentOptionTarget target);

  Subscription observePreferredPaymentConfig(ValueObserver<PreferredPaymentViewConfig>
                                                     observer);

  void onPaymentPageExitIntent();

  /**
   * Also satisfies CardPaymentListener. CreditDebitCardPresenter calls it once in its constructor
   * and uses the result without null checks, so it must return a logger at that point.
   */
  @Override
  AnalyticsLogger getAnalyticsLogger();

  void onTabChanged(int tabIndex, int source);

  void clearPaymentState();

  /**
   * Two overloads: this one takes transaction, order and payment identifiers, and the next takes a
   * display message, button text and whether to complete checkout.
   */
  void onPaymentTransactionComplete(String transactionId, String orderId, String paymentId,
                                    String bankDetails, boolean isCardPayment);

  void onPaymentTransactionComplete(String displayMessage, String buttonText, boolean completeCheckout);

  void onPaymentTransactionFailed(String errorMessage, String message, boolean hasTransactionId,
                                  String code);

  void onPaymentPageRefresh();

  PaymentConfigProvider getPaymentConfigProvider();
}
