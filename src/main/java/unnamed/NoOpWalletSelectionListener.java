package unnamed;

/**
 * Wallet selection listener for payment flows where nobody follows the selected wallet.
 */
public class NoOpWalletSelectionListener implements WalletSelectionListener {

    @Override
    public void onDisplayNameSelected(String name) {
    }

    @Override
    public void onWalletNameSelected(String name) {
    }
}
