package unnamed;

/** What the wallets section reports: that it was seen or tapped, and taps on a wallet or its action. */
public interface WalletActionListener {
    void onWidgetViewed();

    void onWidgetClicked();

    void onWalletClicked(String walletType);

    void onWalletActionClicked(String walletType);
}
