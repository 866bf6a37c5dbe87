package unnamed;

/** The plugin of a wallets section (timeout value 1003) that loads its wallets again and applies a wallet. */
public interface WalletWidget {
    void refreshWallets();

    void applyOyoCash(String message);

    void applyOyoMoney(String message);
}
