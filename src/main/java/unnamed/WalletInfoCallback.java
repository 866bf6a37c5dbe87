/*
 * Receives either loaded wallet information or a signal that loading it failed.
 */
package unnamed;

import com.lormevan.consumer.wallets.model.WalletsInfo;

public interface WalletInfoCallback {
    void onWalletsInfoLoaded(WalletsInfo walletsInfo);

    void onWalletsError();
}
