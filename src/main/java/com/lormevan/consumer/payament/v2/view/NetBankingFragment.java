/*
 * Shows a list of banks taken from a NetBankingData argument, hands the tapped bank to a listener
 * set by the host, and then removes itself. newInstance stores the data under the "nb_data" key.
 * onViewCreated reads it back, builds a NetBankingPresenter with this fragment as its view, wires
 * a RecyclerView to a new BankListAdapter and starts the presenter. onBanksLoaded, the
 * NetBankingView callback, sets the toolbar header and gives the adapter its banks and click
 * handler. When the argument is missing, the fragment backs out through the activity.
 */
package com.lormevan.consumer.payament.v2.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.presenter.NetBankingPresenter;

import unnamed.BankListAdapter;
import unnamed.BankSelectionListener;
import unnamed.BaseFragment;
import unnamed.NetBankingContract;
import unnamed.NetBankingView;
import unnamed.ViewLifecycle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetBankingFragment extends BaseFragment implements NetBankingView, ViewLifecycle {
    public static final Companion companion;
    public static final String ARG_NET_BANKING_DATA;
    /**
     * Created only in onViewCreated when the argument holds data, so it stays null if the fragment
     * backed out.
     */
    public NetBankingContract presenter;
    /**
     * Holds the adapter, not the RecyclerView; it is null until onViewCreated builds it, which is
     * why showBanks checks it before each use.
     */
    public BankListAdapter bankListView;
    /**
     * Set by the host; while it is null a bank tap only closes the fragment.
     */
    public BankSelectionListener netBankingSelectionListener;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Net Banking Fragment";
    }

    @Override
    public void onRefresh() {
        // A refresh closes the list instead of reloading it.
        dismissFragment();
    }

    public final void dismissFragment() {
        // commit() schedules the removal on the fragment manager, so the fragment is not gone when
        // this returns.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void retry() {
    }

    public final void setNetBankingSelectionListener(BankSelectionListener l) {
        // Rejects null at once, so a later null value means the setter was never called.
        Intrinsics.checkNotNullParameter(l, "netBankingSelectionListener");
        netBankingSelectionListener = l;
    }

    /**
     * The click handler captures nbData, so every click reports the useDortarix flag of the data
     * that was last shown. Both steps are skipped when the adapter has not been created yet.
     */
    public final void showBanks(NetBankingData nbData) {
        if (bankListView != null) {
            bankListView.setOnBankClickListener(bank -> handleBankClick(this, nbData, bank));
        }
        if (bankListView != null) {
            bankListView.setBanks(nbData.getBanks());
        }
    }

    @Override
    public void onBanksLoaded(NetBankingData loadBanksResponse) {
        Intrinsics.checkNotNullParameter(loadBanksResponse, "netBankingData");
        // The header is set before the banks are handed to the adapter.
        setHeader(loadBanksResponse.getNetBankingTitle(), loadBanksResponse.getNetBankingSubtitle());
        showBanks(loadBanksResponse);
    }

    public final void setHeader(String title, String subTitle) {
        toolbar.setTitle(title);
        toolbar.setSubTitle(subTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.netbanking_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Arguments are null when the fragment was built without newInstance; that case falls
        // through to the back press below.
        Bundle args = getArguments();
        NetBankingData netBankingData = null;
        if (args != null) {
            netBankingData = (NetBankingData) args.getParcelable(ARG_NET_BANKING_DATA);
        }
        if (netBankingData != null) {
            presenter = new NetBankingPresenter(netBankingData, this);
            initToolbar();
            RecyclerView bankListView = (RecyclerView) findViewSafe(R.id.banks_list);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            bankListView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            // The local RecyclerView shadows the field, so the assignment goes to
            // this.bankListView; the adapter must exist before presenter.start() so that showBanks
            // has a target.
            bankListView.setAdapter(this.bankListView = new BankListAdapter());
            presenter.start();
            return;
        }
        // With no data there is nothing to list, so the screen is left through the activity's back
        // handling.
        baseActivity.onBackPressed();
    }

    static {
        companion = new NetBankingFragment.Companion(null);
        // Single key used by newInstance to write the data and by onViewCreated to read it.
        ARG_NET_BANKING_DATA = "nb_data";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Null data is rejected here, so onViewCreated only finds null when the arguments came
         * from elsewhere.
         */
        public final NetBankingFragment newInstance(NetBankingData netBankingData) {
            Intrinsics.checkNotNullParameter(netBankingData, "data");
            NetBankingFragment fragment = new NetBankingFragment();
            Bundle args = new Bundle();
            args.putParcelable(getArgumentKey(), netBankingData);
            fragment.setArguments(args);
            return fragment;
        }

        public final String getArgumentKey() {
            return NetBankingFragment.getArgKey();
        }

    }

    /**
     * Lets the retry callback read the listener that is current at retry time rather than the one
     * seen at click time.
     */
    public static final BankSelectionListener getNetBankingSelectionListener(NetBankingFragment fragment) {
        return fragment.netBankingSelectionListener;
    }

    public static final String getArgKey() {
        return ARG_NET_BANKING_DATA;
    }

    /**
     * Sends a null pay mode, the bank, the data's useDortarix flag and a retry callback; on retry,
     * the same selection is sent again to whichever listener is set by then.
     */
    public static final void handleBankClick(NetBankingFragment fragment, NetBankingData netBankingData, Bank bank) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(netBankingData, "$netBankingData");
        BankSelectionListener listener = fragment.netBankingSelectionListener;
        if (listener != null) {
            listener.onBankSelected(null, bank, netBankingData.useDortarix, new ViewLifecycle() {

                @Override
                public void retry() {
                    BankSelectionListener current = NetBankingFragment.getNetBankingSelectionListener(fragment);
                    if (current != null) {
                        current.onBankSelected(null, bank, netBankingData.useDortarix, this);
                    }

                }
            });
        }
        // Runs whether or not a listener exists, so every tap closes the list.
        fragment.dismissFragment();
    }
}
