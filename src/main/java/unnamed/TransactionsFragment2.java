/*
 * Shows a wallet's transaction list, or a status message when there are none or loading fails,
 * acting as the view for a TransactionsPresenter. onAttach keeps the context, and onCreateView
 * inflates the layout, finds the views, then creates and starts the presenter with the transaction
 * type from the arguments; onDetach stops it. Wallet info can arrive before or after the presenter
 * exists: setWalletInfo stores it and forwards it only when the presenter is there, and
 * onCreateView forwards any stored value once the presenter is built. showTransactions and
 * showMessage switch which of the list, spinner or status text is visible.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyocash.model.OyoCashInteractor;
import com.lormevan.consumer.oyocash.model.OyoCashTransaction;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;
import com.lormevan.consumer.oyocash.presenters.TransactionsPresenter;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public class TransactionsFragment2 extends BaseFragment implements TransactionsView, WalletInfoReceiver {

    public RecyclerView recyclerView;

    public TransactionsAdapter adapter;

    public TransactionsPresenter presenter;

    public OyoTextView statusText;

    public ProgressBar progressBar;

    public View rootView;

    public OyoCashWalletInfo walletInfo;

    public Context context;

    public TransactionsFragment2() {
        DebugLogger.log("#skm", "TransactionsFragment created");
    }

    @Override
    public void setWalletInfo(OyoCashWalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        if (presenter != null) {
            presenter.showWallet(walletInfo);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transactions, container, false);
        // Has to run after rootView is set, because initViews looks views up in it; it also uses
        // the context stored by onAttach for the layout manager.
        initViews();

        Bundle args = getArguments();
        // Missing arguments and a missing key both give type 0.
        int transactionType = args != null ? args.getInt("transactionType") : 0;

        presenter = new TransactionsPresenter(this, transactionType, new OyoCashInteractor(), new TagLogger("oyolog"));

        presenter.start();

        if (walletInfo != null) {
            presenter.showWallet(walletInfo);
        }

        return rootView;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the presenter that onCreateView created and started.
        presenter.stop();
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public void refresh() {
        if (presenter != null) {
            // Reloads using the wallet id the presenter currently holds.
            presenter.loadTransactions(presenter.walletId);
        }
    }

    @Override
    public void showTransactions(List<OyoCashTransaction> list) {
        statusText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(list);

    }

    /**
     * "NO_TRANSACTIONS" and "ERROR" pick their resource texts; any other type falls through the
     * switch and leaves the status text empty.
     */
    @Override
    public void showMessage(String type) {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        String message = "";
        switch (type) {
            case "NO_TRANSACTIONS":
                message = ResourceUtils.getString(R.string.oyocash_no_transaction);
                break;

            case "ERROR":
                message = ResourceUtils.getString(R.string.oyocash_error);
                break;
        }

        statusText.setText(message);
    }

    public final void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_oyocash_trancations);
        // The adapter starts with no items, and showTransactions fills it later through setItems.
        adapter = new TransactionsAdapter(null);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_transactions);
        statusText = (OyoTextView) rootView.findViewById(R.id.tv_transactions_status);
    }
}
