/*
 * Holds a list of wallets and finds one by type, ignoring case. Two instances are equal when their
 * lists have the same size and the same balance at each position.
 */
package com.lormevan.consumer.wallets.model;

import android.text.TextUtils;

import java.util.List;

import unnamed.AppUtils2;

public class WalletsInfo {

    private final List<IWallet> walletList;

    public WalletsInfo(List<IWallet> walletList) {
        this.walletList = walletList;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof WalletsInfo)) {
            return false;
        }
        final WalletsInfo otherWalletResponse = (WalletsInfo) obj;
        if (walletList.size() != otherWalletResponse.walletList.size()) {
            return false;
        }

        // Only balances are compared, in order, so lists whose wallets differ in name or type
        // still count as equal. Two empty lists are equal because the loop never runs.
        boolean isEqual = true;
        for (int i = 0; i < walletList.size(); i++) {
            isEqual = walletList.get(i).getBalance() == otherWalletResponse.walletList.get(i)
                    .getBalance();
            if (!isEqual) {
                break;
            }
        }

        return isEqual;
    }

    public IWallet get(final String walletType) {
        // Returns null for a null or empty list or an empty type. Otherwise the first wallet whose
        // type matches wins, so with duplicate types the later ones are never returned.
        if (!AppUtils2.isNullOrEmptyCollection(walletList) && !TextUtils.isEmpty(walletType)) {
            for (final IWallet w : walletList) {
                if (walletType.equalsIgnoreCase(w.getWalletType())) {
                    return w;
                }
            }
        }
        return null;
    }

    public List<IWallet> getWalletList() {
        return this.walletList;
    }

}
