/*
 * Fetches wallet info through the interactor and saves the result back through it. fetchWallets
 * requests info without an id when walletId is empty and for that wallet otherwise, passing the
 * inherited response listener in both cases. onResult then stores the returned info with
 * saveWalletsInfo.
 */
package unnamed;

import com.lormevan.consumer.wallets.model.WalletsInfo;

public class WalletsFetchTask extends WalletsInfoProvider {

    public final WalletSectionInteractor listener;
    public final String walletId;


    public WalletsFetchTask(String walletId, WalletInfoCallback walletInfoCallback, WalletSectionInteractor listener) {
        super(walletInfoCallback);
        this.walletId = walletId;
        this.listener = listener;
    }


    @Override
    public void fetchWallets() {
        if (StringUtils4.isEmpty(walletId)) {
            listener.requestWalletInfo(walletsResponseListener);
        } else {
            listener.requestWalletInfoFor(walletId, walletsResponseListener);
        }
    }

    public void onResult(WalletsInfo walletsInfo) {
        listener.saveWalletsInfo(walletsInfo);
    }

    public WalletsInfo getWalletsInfo() {
        return walletsInfo;
    }

}
