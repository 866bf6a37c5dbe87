package unnamed;

import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.viewmodel.NetBankingBanksVm;

/**
 * The list of net-banking banks as its presenter sees it.
 */
public interface NetBankingView {

    void onBanksLoaded(NetBankingData data);

    /** Closes the list. */
    void onRefresh();

    default void showData(NetBankingData data) {
        onBanksLoaded(data);
    }

    /** The older bank list binds a view model of banks; this list takes the bank data instead. */
    default void showBanks(NetBankingBanksVm banks, boolean hasTopBank) {
    }
}
