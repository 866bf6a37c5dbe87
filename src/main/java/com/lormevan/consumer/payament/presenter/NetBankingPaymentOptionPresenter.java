/*
 * Presents the net-banking option as its own PaymentOptionTarget. setData stores the bank data and
 * ignores the index, and start shows the option and its banks and then collapses the view. Picking
 * a bank or proceeding goes to the PaymentOptionActions listener with this presenter as target;
 * proceeding without a selected bank opens the whole option instead. populateBanks reads
 * netBankingData, so setData must come before start.
 */
package com.lormevan.consumer.payament.presenter;

import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.payament.viewmodel.NetBankingBanksVm;

import java.util.List;

import unnamed.INetBankingOptionPresenter;
import unnamed.NetBankingData;
import unnamed.NetBankingOptionView;
import unnamed.PaymentOptionActions;
import unnamed.PaymentOptionTarget;

public final class NetBankingPaymentOptionPresenter extends BasePresenter
    implements INetBankingOptionPresenter, PaymentOptionTarget {

  public final NetBankingOptionView mView;
  public boolean isExpanded;
  public NetBankingData netBankingData;
  public Bank selectedBank;
  public PaymentOptionActions clickListener;

  public NetBankingPaymentOptionPresenter(NetBankingOptionView view) {
    super();
    this.mView = view;
  }

  public final void populateBanks() {
    this.mView.setPaymentOption(this.netBankingData.getPaymentOption());

    List<Bank> bankList = this.netBankingData.getBanks();
    String description = this.netBankingData.getDescription();

    // The bank list and description go to the view wrapped together in one NetBankingBanksVm.
    this.mView.showBanks(new NetBankingBanksVm(bankList, description));
  }


  @Override
  public void openPaymentOption() {
    // Does nothing without a listener; the presenter passes itself as the target.
    PaymentOptionActions listener = this.clickListener;
    if (listener != null) {
      listener.onPaymentOptionSelected(this.netBankingData.getPaymentOption(),
          (PaymentOptionTarget) this);
    }

  }


  @Override
  public void setData(NetBankingData netBankingData, int index) {
    this.netBankingData = netBankingData;
  }


  @Override
  public void toggleExpansion() {
    // Consecutive calls alternate between expand and collapse.
    this.isExpanded = !this.isExpanded;
    if (this.isExpanded) {
      this.mView.expand();
    } else {

      this.mView.collapse();
    }

  }


  @Override
  public void start() {
    super.start();
    this.populateBanks();
    this.showBankListPlaceholder();
  }


  @Override
  public void onProceedClicked() {
    Bank bank = this.selectedBank;
    if (bank != null) {
      this.selectBank(bank);
    } else {

      this.openPaymentOption();
    }
  }

  public final void showBankListPlaceholder() {
    this.mView.collapse();
  }


  @Override
  public void selectBank(Bank bank) {
    PaymentOptionActions listener = this.clickListener;
    if (listener != null) {
      listener.onBankClicked(bank, this);
    }

  }

  @Override
  public void setClickListener(PaymentOptionClickListener clickListener) {
    this.clickListener = clickListener;
  }
}
