/*
 * Shows a horizontal row of net-banking banks, an all-banks entry and a pay button, inflated from
 * net_banking_payment with data binding. The constructor builds the list and its adapter, then a
 * presenter that receives this view; callers pass data through setData, which hands it to the
 * presenter and starts it. showBanks, the view-contract callback, fills the adapter and the
 * top-banks section. A BankSelectionListener must be set with setListener before showBanks runs,
 * because showBanks and the all-banks click both read it and throw when it is missing.
 */
package com.lormevan.consumer.payament.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.presenter.NetBankingPaymentPresenter;
import com.lormevan.consumer.payament.viewmodel.NetBankingBanksVm;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BankSelectionListener;
import unnamed.DrawableUtils;
import unnamed.NetBankingBankAdapter;
import unnamed.NetBankingPaymentBinding;
import unnamed.NetBankingPaymentPresenterContract;
import unnamed.NetBankingPaymentViewContract;
import androidx.recyclerview.widget.DividerItemDecoration;

public final class NetBankingPaymentView extends OyoLinearLayout implements NetBankingPaymentViewContract {

    public final NetBankingPaymentBinding binding;
    /**
     * Stays null until setListener is called; reading it through showBanks or the all-banks click
     * before then throws an uninitialized-property exception.
     */
    public BankSelectionListener bankSelectionListener;
    public final NetBankingPaymentPresenterContract presenter;
    public final NetBankingBankAdapter bankAdapter;

    /**
     * Hands the data over before start, so the presenter already holds it when it starts.
     */
    public final void setData(NetBankingBanksVm netBankingVm) {
        Intrinsics.checkParameterIsNotNull(netBankingVm, "netBankingVm");
        this.presenter.setData(netBankingVm);
        this.presenter.start();
    }

    @Override
    public void showBanks(NetBankingBanksVm netBankingBanksVm, boolean visibility) {
        Intrinsics.checkParameterIsNotNull(netBankingBanksVm, "data");
        // The bank list goes to the adapter before the listener check, so with no listener set the
        // adapter still gets the banks and the method then throws.
        this.bankAdapter.setBanks(netBankingBanksVm.getBankList());
        NetBankingBankAdapter netBankingBankAdapter = this.bankAdapter;
        BankSelectionListener bankSelectionListener = this.bankSelectionListener;
        if (bankSelectionListener != null) {
            netBankingBankAdapter.setBankSelectionListener(bankSelectionListener);
            NetBankingPaymentBinding netBankingPaymentBinding = this.binding;
            ViewGroup viewGroup = netBankingPaymentBinding.topBanksView;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "topBanksView");
            // The visibility flag shows or removes the top-banks section, and GONE also frees its
            // layout space; the pay button then gets the model's text but is disabled each time
            // banks are shown.
            viewGroup.setVisibility(visibility ? View.VISIBLE : View.GONE);
            TextView textView = netBankingPaymentBinding.tvNbpPayButton;
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvNbpPayButton");
            textView.setText(netBankingBanksVm.getBtnText());
            TextView textView2 = netBankingPaymentBinding.tvNbpPayButton;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvNbpPayButton");
            textView2.setEnabled(false);
            netBankingPaymentBinding.allBanksView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Reads the listener at click time, so a listener replaced after showBanks
                    // still receives the all-banks click.
                    NetBankingPaymentView.access$getMBankSelectionListener$p(NetBankingPaymentView.this).onAllBanksClicked();
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBankSelectionListener");
        throw null;
    }

    public final void setListener(BankSelectionListener bankSelectionListener) {
        Intrinsics.checkParameterIsNotNull(bankSelectionListener, "bankSelectionListener");
        this.bankSelectionListener = bankSelectionListener;
    }

    public NetBankingPaymentView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Chains to the three-argument constructor: bit 2 of the mask swaps in a null AttributeSet
        // and bit 4 a zero style, so a mask of 6 yields this(context, null, 0).
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public static final BankSelectionListener access$getMBankSelectionListener$p(NetBankingPaymentView netBankingPaymentView) {
        BankSelectionListener bankSelectionListener = netBankingPaymentView.bankSelectionListener;
        if (bankSelectionListener != null) {
            return bankSelectionListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBankSelectionListener");
        throw null;
    }

    public NetBankingPaymentView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.net_banking_payment, this, true);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…,\n            this, true)");
        this.binding = (NetBankingPaymentBinding) inflate;
        this.bankAdapter = new NetBankingBankAdapter();
        // Fills the parent's width and wraps its content height, since -1 is MATCH_PARENT and -2
        // is WRAP_CONTENT.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        NetBankingPaymentBinding bankingPaymentBinding = this.binding;
        RecyclerView recyclerView = bankingPaymentBinding.rvNbpTopBanksList;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvNbpTopBanksList");
        // Orientation 0 is horizontal and the layout is not reversed, so top banks scroll
        // sideways; the divider below uses the same orientation so it sits between items.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 0);
        // The divider drawable is transparent, so it separates items without drawing a visible
        // line.
        itemDecoration.setDrawable(DrawableUtils.createDividerDrawable(context, 16, R.color.transparent));
        bankingPaymentBinding.rvNbpTopBanksList.addItemDecoration(itemDecoration);
        RecyclerView recyclerView2 = bankingPaymentBinding.rvNbpTopBanksList;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvNbpTopBanksList");
        recyclerView2.setAdapter(this.bankAdapter);
        // Created last, once the binding and adapter exist, because the presenter is given this
        // view as its contract.
        this.presenter = new NetBankingPaymentPresenter(this);
    }
}
