/*
 * Drives the wallet details screen. On start it asks the wallet provider to load wallets and the
 * interactor for referral data. Wallet results arrive through WalletInfoCallback: the "oyo_cash"
 * wallet goes to the details view and to the optional walletView, or an error goes to walletView
 * alone. The referral response arrives through ResponseListener and becomes the invite section
 * when its first config is an OyoCashConfig. Results that arrive after stop are dropped.
 */
package com.lormevan.consumer.oyocash.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.OyoCashConfig;
import com.lormevan.consumer.api.model.inviteandearn.InviteAndEarnWidgetsResponse;
import com.lormevan.consumer.api.model.inviteandearn.WidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.WidgetResponseModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.oyocash.model.OyoCashInteractor;
import com.lormevan.consumer.oyocash.model.OyoCashInviteEarnResponse;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;
import com.lormevan.consumer.wallets.model.WalletsInfo;

import unnamed.ActionListener;
import unnamed.AppUtils2;
import unnamed.OyoCashDetailsView;
import unnamed.AppLogger;
import unnamed.ResponseListener;
import unnamed.WalletInfoCallback;
import unnamed.WalletView;
import unnamed.WalletsInfoProvider;

public class OyoCashDetailsPresenter extends BasePresenter implements WalletInfoCallback, ResponseListener {

    public WalletsInfoProvider walletManager;
    public OyoCashDetailsView view;
    public AppLogger logger;
    public OyoCashInteractor interactor;

    public OyoCashDetailsPresenter(OyoCashDetailsView view, WalletsInfoProvider walletManager, OyoCashInteractor interactor, AppLogger logger) {
        this.walletManager = walletManager;
        this.logger = logger;
        // Registers this presenter as the provider's callback before start, so load results reach
        // onWalletsInfoLoaded or onWalletsError.
        this.walletManager.setWalletsView(this);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void onWalletsInfoLoaded(WalletsInfo walletsResponse) {
        // Logged before the stopped check, so late results still show in the logs.
        logger.i(walletsResponse.toString(), "OyoCash");
        if (isStopped()) return;

        // Assumes the provider returns an OyoCashWalletInfo for "oyo_cash"; any other IWallet type
        // throws ClassCastException here.
        OyoCashWalletInfo cashWallet = (OyoCashWalletInfo) walletManager.findWallet("oyo_cash");

        // No wallet of this type: only walletView hears the error, and the details view is left
        // unchanged.
        if (cashWallet == null) {
            showError();
            return;
        }

        view.showCashWallet(cashWallet);
        showWallet(cashWallet);
    }

    /**
     * Forwards clicks to cashView when one is set; with none set, a click does nothing.
     */
    public void onActionClicked() {
        if (cashView != null) {
            cashView.onAction();
        }
    }

    @Override
    public void onWalletsError() {
        logger.i("Some error occured.", "OyoCash");

        if (isStopped()) return;

        showError();
    }

    /**
     * Both listeners are optional and set after construction; while null, showError, showWallet
     * and onActionClicked forward nothing.
     */
    public ActionListener cashView;
    public WalletView walletView;

    public void setCashView(ActionListener cashView) {
        this.cashView = cashView;
    }

    public void setWalletView(WalletView walletView) {
        this.walletView = walletView;
    }

    public final void showError() {
        if (walletView != null) {
            walletView.showError();
        }
    }

    public final void showWallet(OyoCashWalletInfo wallet) {
        if (walletView != null) {
            walletView.showWallet(wallet);
        }
    }

    @Override
    public void start() {
        super.start();
        walletManager.start();

        // This presenter is the listener, so the answer comes back through onResponse(Object) or
        // onErrorResponse.
        interactor.fetchReferralData(this);
    }

    @Override
    public void stop() {
        super.stop();
        // Only the interactor is stopped here; walletManager gets no stop call in this method.
        interactor.stop();
    }

    public void onTransactionsClicked() {
        view.openTransactions();
    }

    public final void handleInviteEarnResponse(InviteAndEarnWidgetsResponse responseV2) {
        // The checks run in the order the get(0) calls need: response, then a non-empty widget
        // list, then a non-empty config list on the first widget. Only that first config of the
        // first widget is looked at.
        if (responseV2 != null && !AppUtils2.isNullOrEmptyCollection(responseV2.getWidgets())
                && !AppUtils2.isNullOrEmptyCollection(responseV2.getWidgets().get(0).getConfigList())) {
            WidgetConfig config = (WidgetConfig) responseV2.getWidgets().get(0).getConfigList().get(0);
            // Any other config type, or a null config, is ignored and no invite section is shown.
            if (config instanceof OyoCashConfig) {
                OyoCashConfig oyoPayCookieData = (OyoCashConfig) config;
                view.showInviteEarn(oyoPayCookieData);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A referral failure is only logged; the screen shows nothing for it.
        logger.logException("Error in invite and earn response", "OyoCash", error);
    }

    @Override
    public void onResponse(Object response) {
        // The raw listener delivers Object; the cast routes it to the typed overload and throws
        // ClassCastException for any other type.
        onResponse((OyoCashInviteEarnResponse) response);
    }

    public void onResponse(OyoCashInviteEarnResponse response) {
        // Null responses and responses that arrive after stop are dropped.
        if (response != null && !isStopped()) {
            handleInviteEarnResponse(response.getData());
        }
    }
}
