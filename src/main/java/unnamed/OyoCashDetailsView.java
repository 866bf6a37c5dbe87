package unnamed;

import com.lormevan.consumer.api.model.OyoCashConfig;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;

/**
 * The wallet cash details screen as its presenter sees it. The presenter's names hand on to the
 * screen's.
 */
public interface OyoCashDetailsView {

    void showWalletInfo(OyoCashWalletInfo wallet);

    /** Opens invite and earn, the referral page. */
    void openReferral();

    void showConfig(OyoCashConfig config);

    default void showCashWallet(OyoCashWalletInfo wallet) {
        showWalletInfo(wallet);
    }

    default void openTransactions() {
        openReferral();
    }

    default void showInviteEarn(OyoCashConfig config) {
        showConfig(config);
    }
}
