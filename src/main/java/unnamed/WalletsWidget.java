package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;
import com.lormevan.consumer.home.v2.view.WalletsContainer;

/**
 * The home page's wallets section (type 111): a WalletsContainer that binds the section config.
 */
public final class WalletsWidget extends BaseWidget<WalletsContainer, WalletSectionConfig> {

    public WalletsWidget(Context context) {
        super(context);
    }

    @Override
    public WalletsContainer createView(Context context) {
        return new WalletsContainer(context);
    }

    @Override
    public String getWidgetType() {
        return "wallets";
    }
}
