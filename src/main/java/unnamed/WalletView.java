package unnamed;

import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;

/** Shows the wallet that the cash details presenter loads, or its error. */
public interface WalletView {
    void showWallet(OyoCashWalletInfo wallet);

    void showError();
}
