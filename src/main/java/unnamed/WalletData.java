package unnamed;

import com.lormevan.consumer.api.model.WalletInfo;

/** The referral page's wallet: what the user has earned and can still earn. */
public class WalletData {
    public WalletInfo walletInfo;
}
