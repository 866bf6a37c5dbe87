package unnamed;

import com.lormevan.consumer.payament.v2.listener.PaymentOptionSelectionListener;

/**
 * Listener of a wallet payment option: its selection, and the link prompt of a wallet that is not
 * linked yet.
 */
public interface WalletOptionListener extends PaymentOptionSelectionListener, WalletLinkListener {
}
