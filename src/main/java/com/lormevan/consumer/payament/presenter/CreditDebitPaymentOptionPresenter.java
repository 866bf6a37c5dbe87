/*
 * Presents a collapsible card-payment option. setData stores the option data and its list index,
 * setClickListener stores the listener and takes its analytics logger, and start hands the option
 * and a freshly built PaymentCreditDebitFragmentVM to the view, then collapses it. start reads
 * mData, so setData must come first. The listener given to the view is whichever one was set
 * before start. Header clicks toggle isExpanded and drive the view's expand or collapse.
 */
package com.lormevan.consumer.payament.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.payament.viewmodel.PaymentCreditDebitFragmentVM;

import java.util.Collection;

import unnamed.AnalyticsLogger;
import unnamed.CreditDebitOptionData;
import unnamed.CreditDebitOptionView;
import unnamed.ICreditDebitPaymentOptionPresenter;
import unnamed.ResourceUtils;

/**
 * Presenter for Credit debit payment option.
 */

public final class CreditDebitPaymentOptionPresenter extends BasePresenter
    implements ICreditDebitPaymentOptionPresenter {

  public AnalyticsLogger analyticsLogger;

  public int selectedOption;

  public boolean isExpanded;

  public final CreditDebitOptionView mView;

  public CreditDebitCardPresenter.CardPaymentListener clickListener;

  public CreditDebitOptionData mData;

  public CreditDebitPaymentOptionPresenter(CreditDebitOptionView view) {
    this.mView = view;
  }

  @Override
  public void collapse() {
    // Acts only when expanded, so repeated calls don't collapse the view again.
    if (this.isExpanded) {
      this.mView.collapse();
      this.isExpanded = false;
    }
  }

  @Override
  public void setData(CreditDebitOptionData optionData, int index) {
    this.mData = optionData;
    this.selectedOption = index;
  }

  @Override
  public void onHeaderClicked() {
    // Expansion flips before logging; the option code and stored index are logged only when a
    // listener supplied a logger.
    this.isExpanded = !this.isExpanded;
    AnalyticsLogger logger = this.analyticsLogger;
    if (logger != null) {
      String eventName = "Payment";
      logger.logPaymentOptionClicked(this.mData.getPaymentOption().code, this.selectedOption,
          eventName);
    }

    if (this.isExpanded) {
      this.mView.expand();
    } else {
      this.mView.collapse();
    }

  }


  @Override
  public void start() {
    super.start();
    this.mView.setPaymentOption(this.mData.getPaymentOption());
    this.buildPaymentOptionVm();
    // start always ends collapsed, whatever the earlier state.
    this.isExpanded = false;
    this.mView.collapse();
  }

  public final void buildPaymentOptionVm() {
    PaymentCreditDebitFragmentVM vm = new PaymentCreditDebitFragmentVM();
    vm.paymentOption = this.mData.getPaymentOption();
    vm.isSaveCardEnabled = true;
    vm.cardAlias = this.mData.getCardAlias();
    String expiryDate;
    // The field named expiryDate receives the header action text: the option's action text when
    // its pay-later options are null or empty, otherwise the book_now string.
    Collection payLaterOptions = this.mData.getPaymentOption().payLaterOptions;
    boolean noPayLaterOptions;
    if (payLaterOptions != null && !payLaterOptions.isEmpty()) {
      noPayLaterOptions = false;
    } else {
      noPayLaterOptions = true;
    }

    if (noPayLaterOptions) {
      expiryDate = this.mData.getActionText();
    } else {
      expiryDate = ResourceUtils.getString(R.string.book_now);
    }

    vm.expiryDate = expiryDate;
    this.mView.setViewModel(vm, this.clickListener);
  }

  @Override
  public void setClickListener(PaymentOptionClickListener clickListener) {
    this.clickListener = clickListener;
    // A null listener also clears the logger, which turns off header-click logging.
    this.analyticsLogger = this.clickListener != null
        ? this.clickListener.getAnalyticsLogger() : null;
  }
}
