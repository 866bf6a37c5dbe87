package unnamed;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;

/** The drawer's wallets section: its wallet rows and the balance each shows. */
public interface WalletsDrawerView {
    void addListItem(NavigationDrawerListItemConfig itemConfig, boolean showProgress, String amount, int max,
                     boolean fetchingData);

    void setListItemAmount(int id, String amount);
}
