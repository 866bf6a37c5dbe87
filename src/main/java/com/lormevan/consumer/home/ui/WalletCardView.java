/*
 * A vertical LinearLayout wraps a wallet card layout. setData copies six fields from a
 * WalletCardVm onto the inner OyoWalletCardView.
 */
package com.lormevan.consumer.home.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.vm.WalletCardVm;
import com.lormevan.consumer.oyocash.view.OyoWalletCardView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

public class WalletCardView extends OyoLinearLayout {

    public OyoWalletCardView walletCardView;

    public WalletCardView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with attachToRoot true returns this container, so the lookup searches the
        // newly added children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wallet_card_view, this, true);
        walletCardView = view.findViewById(R.id.wallet_card);
    }

    public void setData(WalletCardVm walletVm) {
        // Needs a non-null view model and a wallet_card view in the layout. Otherwise a
        // NullPointerException is thrown here.
        walletCardView.setBalance(walletVm.balance);
        walletCardView.setCurrencySymbol(walletVm.currencySymbol);
        walletCardView.setShowFullUsage(walletVm.showFullUsage);
        walletCardView.setWalletName(walletVm.walletName);
        walletCardView.setIconUrl(walletVm.iconUrl);
        walletCardView.setType(walletVm.type);
    }
}
