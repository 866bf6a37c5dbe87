package unnamed;

import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;

/** The wallets section's presenter: a wallet's apply action, a removed wallet, and the section it shows. */
public interface WalletsContract {
    void onWalletActionClicked(int action, String type, String message);

    void onWalletRemoved(String walletType);

    void setSectionConfig(WalletSectionConfig config);
}
