/*
 * Wallet section helper that judges from a WalletSectionConfig whether data is missing, loading or
 * stale, starts wallet-info requests and saves fetched info.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;
import com.lormevan.consumer.wallets.model.WalletsInfo;

public class WalletSectionInteractor extends Interactor {

    public WalletSectionInteractor() {
    }

    public WalletSectionConfig castConfig(WalletSectionConfig config) {
        return ConfigCopier.copy(config, WalletSectionConfig.class);
    }

    /**
     * True only for states 1 and 2 while no data is attached.
     */
    public boolean isLoadingWithoutData(WalletSectionConfig config) {
        return (config.getState() == 1
                || config.getState() == 2)
                && config.getData() == null;
    }

    public void requestWalletInfo(ResponseListener<String> listener) {
        startRequest(new RequestBuilder2<String>()
                .setResponseClass(String.class)
                .setUrl(ApiQueryBuilder.defaultWalletsInfoQuery())
                .setListener(listener)
                .setRequestTag("HomeWalletInfoProvider")
                .build());
    }

    /**
     * Same request and tag as requestWalletInfo, but against a caller-given url.
     */
    public void requestWalletInfoFor(String url, ResponseListener<String> listener) {
        startRequest(new RequestBuilder2<String>()
                .setResponseClass(String.class)
                .setUrl(url)
                .setListener(listener)
                .setRequestTag("HomeWalletInfoProvider")
                .build());
    }


    public boolean shouldFetchWallet(WalletSectionConfig config) {
        boolean isApiSource = "api".equalsIgnoreCase(config.getDataSource());
        // Fetch when an api-sourced config (case-insensitive) lacks data, or whenever isExpired
        // holds, whatever the source.
        return (config.getData() == null && isApiSource) || isExpired(config);
    }

    public boolean isExpired(WalletSectionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isExpired = currentTimeMillis - config.getLastUpdateTs() > config.getExpiryDurationInMillis();
        // Needs elapsed time above the duration plus either no recorded update or a positive
        // duration. Example: lastUpdateTs 1000, duration 500, now 2000 gives 1000 > 500, so
        // expired; a nonzero lastUpdateTs with duration 0 never expires.
        return (config.getLastUpdateTs() == 0 || config.getExpiryDurationInMillis() > 0) && isExpired;
    }

    public String getZeroRestrictionCurrency() {
        return ResourceUtils.getString(R.string.zero_restriction_currency);
    }

    public void saveWalletsInfo(WalletsInfo data) {
        DeviceInfo.getSavedFileData().setWalletsInfo(data);
    }
}
