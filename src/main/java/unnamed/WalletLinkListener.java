package unnamed;

/**
 * Told when a wallet option shows its "link" prompt, because the wallet is not linked or not
 * verified yet.
 */
public interface WalletLinkListener {
    void onLinkWalletShown(String modeName);
}
