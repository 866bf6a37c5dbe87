/*
 * Drawer view holder for the wallets item; bind forwards the item config directly to the wallets
 * view.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.view.WalletsDrawerItemView;

public class WalletsDrawerItemHolder extends NavigationDrawerItemViewHolder {

    public final WalletsDrawerItemView walletsView;

    public WalletsDrawerItemHolder(View view) {
        super(view);
        // The cast requires the holder's view to be a WalletsDrawerItemView; any other view makes
        // construction throw ClassCastException.
        walletsView = (WalletsDrawerItemView) view;
    }

    @Override
    public void bind(NavigationDrawerItemConfig config) {
        walletsView.bindConfig(config);
    }
}
