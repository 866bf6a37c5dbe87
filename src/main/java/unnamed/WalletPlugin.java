package unnamed;

import java.lang.ref.WeakReference;

/** Plugin of the wallets section: passes the section's events to its widget, held weakly. */
public class WalletPlugin extends BaseEventWidget implements WalletActionListener {
    private final WeakReference<WalletActionListener> listenerRef;

    public WalletPlugin(WalletActionListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onWidgetViewed() {
        WalletActionListener listener = listenerRef.get();
        if (listener != null) {
            listener.onWidgetViewed();
        }
    }

    @Override
    public void onWidgetClicked() {
        WalletActionListener listener = listenerRef.get();
        if (listener != null) {
            listener.onWidgetClicked();
        }
    }

    @Override
    public void onWalletClicked(String walletType) {
        WalletActionListener listener = listenerRef.get();
        if (listener != null) {
            listener.onWalletClicked(walletType);
        }
    }

    @Override
    public void onWalletActionClicked(String walletType) {
        WalletActionListener listener = listenerRef.get();
        if (listener != null) {
            listener.onWalletActionClicked(walletType);
        }
    }
}
