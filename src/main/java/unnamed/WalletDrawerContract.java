package unnamed;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;

/** The drawer's wallets section as its view drives it: start, its config, and taps on a wallet row. */
public interface WalletDrawerContract {
    void start();

    void onConfigLoaded(NavigationDrawerItemConfig sectionConfig);

    void onItemClick(int position);
}
