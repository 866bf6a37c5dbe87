package unnamed;

import android.net.Uri;

import com.lormevan.consumer.activity.BaseActivity;

/** The home screen side of the wallets section: tracks its wallet events and opens its links. */
public class WalletsFetcher extends BaseNavigator implements WalletsView {

    public WalletsFetcher(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void trackWalletRemoved(String walletType) {
        GaEventTracker.sendEventWithLabel("Home Page", "Wallet Removed", walletType);
    }

    @Override
    public void trackOyoCashApplied() {
        GaEventTracker.sendEventWithLabel("Home Page", "Wallet Applied", "OYO Cash");
    }

    @Override
    public void trackOyoMoneyApplied() {
        GaEventTracker.sendEventWithLabel("Home Page", "Wallet Applied", "OYO Money");
    }

    @Override
    public void openLink(String url) {
        if (url != null) {
            DeepLinkRouter2.routeUri(context, Uri.parse(url));
        }
    }
}
