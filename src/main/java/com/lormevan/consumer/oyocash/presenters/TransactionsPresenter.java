/*
 * Loads one filtered transaction list for the OYO Cash wallet. Acting as a WalletView, it takes
 * the wallet id from showWallet and asks the interactor for that wallet's transactions of the
 * fixed transactionType, with itself as listener. The result becomes one of three view states: the
 * list, "NO_TRANSACTIONS" or "ERROR". Each callback returns early once the presenter is stopped.
 */
package com.lormevan.consumer.oyocash.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.oyocash.model.OyoCashInteractor;
import com.lormevan.consumer.oyocash.model.OyoCashTransactionsResponse;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;

import unnamed.AppLogger;
import unnamed.ResponseListener;
import unnamed.TransactionsView;
import unnamed.WalletView;

public class TransactionsPresenter extends BasePresenter implements WalletView, ResponseListener<OyoCashTransactionsResponse> {

    public TransactionsView view;
    /**
     * Fixed per instance and sent as filterType in every request.
     */
    public int transactionType;
    public int walletId;
    public AppLogger logger;
    public OyoCashInteractor interactor;

    public TransactionsPresenter(TransactionsView view, int transactionType, OyoCashInteractor interactor, AppLogger logger) {
        this.view = view;
        this.logger = logger;
        this.transactionType = transactionType;
        this.interactor = interactor;
    }

    @Override
    public void showWallet(OyoCashWalletInfo cashWallet) {
        if (isStopped()) return;

        // Kept in the field, and also passed straight to loadTransactions.
        walletId = cashWallet.getId();
        loadTransactions(walletId);
    }

    @Override
    public void showError() {
        if (isStopped()) return;

        view.showMessage("ERROR");
    }

    public final void loadTransactions(int walletId) {
        logger.i("TransactionsPresenter: loadTransactions", "OyoCash:Transactions");
        interactor.getTransactions(walletId, transactionType, this);
    }

    @Override
    public void onResponse(OyoCashTransactionsResponse transactions) {
        // Logged before the stopped check, so late responses still show in the logs.
        logger.i("Response received: Transaction type: " + transactionType, "OyoCash:Transactions");

        if (isStopped()) return;

        // A null response or a null list counts as an error, not as an empty result.
        if (transactions == null || transactions.getData() == null) {
            logger.e("Transaction response is null", "OyoCash:Transactions");
            view.showMessage("ERROR");
            return;
        }

        // A count of 0 shows "NO_TRANSACTIONS"; a count of 5 logs 5 and hands all five to the
        // view.
        int transCount = transactions.getData().size();
        if (transCount == 0) {
            view.showMessage("NO_TRANSACTIONS");
        } else {
            logger.i("Response received with " + transCount + " transactions.", "OyoCash:Transactions");
            view.showTransactions(transactions.getData());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (isStopped()) return;

        logger.e("Error occured in transactions.", "OyoCash:Transactions");
        view.showMessage("ERROR");
    }

    @Override
    public void stop() {
        super.stop();
        // Stops the interactor along with the presenter.
        interactor.stop();
    }
}
