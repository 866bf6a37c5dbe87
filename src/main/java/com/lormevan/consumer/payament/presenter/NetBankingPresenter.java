/*
 * Presenter that keeps the net-banking data and view it is built with. When started, it runs the
 * base start logic and then hands the data to the view to display.
 */
package com.lormevan.consumer.payament.presenter;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.payament.model.NetBankingData;

import unnamed.NetBankingContract;
import unnamed.NetBankingView;

public class NetBankingPresenter extends BasePresenter implements NetBankingContract {
    public final NetBankingData data;
    public final NetBankingView view;


    public NetBankingPresenter(NetBankingData data, NetBankingView view) {
        this.data = data;
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
        view.showData(data);
    }
}
