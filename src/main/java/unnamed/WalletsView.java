package unnamed;

/** What the home page's wallets section asks of its screen: the wallet events to track and the links to open. */
public interface WalletsView {
    void trackWalletRemoved(String walletType);

    void trackOyoCashApplied();

    void trackOyoMoneyApplied();

    void openLink(String url);
}
