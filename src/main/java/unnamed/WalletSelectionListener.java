package unnamed;

/** Hears which wallet the user picked, by its display name and by its wallet name. */
public interface WalletSelectionListener {
    void onDisplayNameSelected(String name);

    void onWalletNameSelected(String name);
}
