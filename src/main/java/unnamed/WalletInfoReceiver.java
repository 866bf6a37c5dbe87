package unnamed;

import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;

/** A screen of the cash wallet that is handed the loaded wallet and can load its data again. */
public interface WalletInfoReceiver {
    void setWalletInfo(OyoCashWalletInfo walletInfo);

    void refresh();
}
