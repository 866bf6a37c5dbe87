package unnamed;

import com.lormevan.consumer.api.model.WalletInfo;

/**
 * What the money wallet page shows: the loaded wallet and its balance text, or a load error.
 */
public class OyoMoneyViewState {
    public WalletInfo walletInfo;
    public String balanceText;
    public boolean hasError;
    public String errorMessage;
}
