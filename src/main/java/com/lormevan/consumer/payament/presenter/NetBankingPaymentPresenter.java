/*
 * Shows a bank list for net banking. setData stores a NetBankingBanksVm, and start passes it to
 * the view along with whether any bank in it is flagged as a top bank. setData must come before
 * start, because hasTopBank reads the list from the stored model.
 */
package com.lormevan.consumer.payament.presenter;

import unnamed.AppUtils2;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.payament.viewmodel.NetBankingBanksVm;

import java.util.Iterator;

import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.INetBankingPresenter;
import unnamed.NetBankingView;

/**
 * Net Banking Payment Option Presenter.
 */

public final class NetBankingPaymentPresenter extends BasePresenter implements INetBankingPresenter {

  public final NetBankingView mView;
  public NetBankingBanksVm viewModel;


  public NetBankingPaymentPresenter(NetBankingView view) {
    super();
    this.mView = view;
  }



  /**
   * Returns false for a null or empty list and true at the first bank with isTopBank set. The
   * counter only throws through CollectionUtils if it wraps negative past Integer.MAX_VALUE
   * entries.
   */
  public final boolean hasTopBank(NetBankingBanksVm viewModel) {
    if (AppUtils2.isNullOrEmptyCollection(viewModel.getBankList())) {
      return false;
    } else {
      Iterable banks = (Iterable) viewModel.getBankList();
      if (banks != null) {
        int index = 0;

        for (Iterator iterator = banks.iterator(); iterator.hasNext(); ++index) {
          Object item = iterator.next();
          if (index < 0) {
            CollectionUtils.throwIndexOverflow();
            throw null;
          }

          Bank bank = (Bank) item;
          if (bank.isTopBank) {
            return true;
          }
        }
      }

      return false;
    }
  }


  @Override
  public void setData(NetBankingBanksVm data) {
    this.viewModel = data;
  }


  @Override
  public void start() {
    super.start();
    NetBankingBanksVm banksVm = this.viewModel;
    this.mView.showBanks(banksVm, this.hasTopBank(banksVm));
  }


}
