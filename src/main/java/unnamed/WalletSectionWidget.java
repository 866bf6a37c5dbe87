/*
 * Drives the home-page wallet section. A WalletsFetchTask fetches wallet info, applyWallets turns
 * each IWallet into a WalletCardVm in the section config, and a plugin-bearing copy goes to the
 * WidgetConfigCallback. Results come back through onWalletsInfoLoaded or onWalletsError and are
 * applied on the main thread through the dispatcher. updateConfig passes loadCallback to
 * DataSourceChangeHandler, whose setTitle and setConfig calls can fetch again or push a config.
 * walletActions, carried by WalletPlugin, turns taps and views into WalletWidgetTracker events
 * with the section's resolved position. One-shot flags stop the staging analytics and the view
 * report from repeating.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;
import com.lormevan.consumer.home.v2.model.WalletsData;
import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;
import com.lormevan.consumer.home.vm.WalletCardVm;
import com.lormevan.consumer.wallets.model.IWallet;
import com.lormevan.consumer.wallets.model.WalletsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WalletSectionWidget extends BaseEventWidget
        implements ConfigHost, WalletInfoCallback,
        ConfigUpdatable<WalletSectionConfig>, ConfigurableWidget<WalletSectionConfig> {

    public final HomePageTracker tracker;
    public final WalletSectionConfig sectionConfig;
    public final WidgetAnalyticsReporter store;
    public final WalletSectionInteractor walletRepository;
    public WalletsFetchTask walletLoader;
    public final TaskExecutor2 dispatcher;
    public IntMapper positionResolver;
    public final WalletWidgetTracker walletHandler;
    public WidgetConfigCallback listener;
    /**
     * True from an in-view load request until an error. While it is true, onLoadRequested starts
     * nothing, and isShowing reports its value.
     */
    public boolean started = false;

    /**
     * These one-shot flags are each set once and never cleared in this class.
     */
    public boolean stagingRequested = false;
    public boolean preloaded = false;
    public boolean loadedWithData = false;
    public boolean stagingComplete = false;

    public WidgetController loadCallback = new WidgetController() {
        @Override
        public boolean isShowing() {
            return started;
        }

        @Override
        public void setSubtitle(String subtitle) {
        }

        @Override
        public void setTitle(String title) {
            // The loader is built with the URL current at that moment. Later fetches reuse it
            // until updateConfig brings a different URL.
            if (walletLoader == null) {
                String url = sectionConfig.getDataUrl();
                walletLoader = new WalletsFetchTask(url, WalletSectionWidget.this, walletRepository);
            }
            walletLoader.fetchWallets();
        }

        @Override
        public void setConfig(OyoWidgetConfig config) {
            // Forwards the config as given, without a plugin copy; it is dropped when no callback
            // is set yet.
            if (listener != null) {
                listener.onWidgetUpdate(config);
            }
        }

        @Override
        public boolean isEnabled() {
            return walletRepository.isExpired(sectionConfig);
        }

        @Override
        public void hide() {
        }
    };


    public WalletActionListener walletActions = new WalletActionListener() {
        @Override
        public void onWidgetViewed() {
            // Each handler resolves the position when the event fires, which gives -1 when there
            // is no resolver.
            int position = getPosition(sectionConfig);
            walletHandler.trackWidgetViewed(position, sectionConfig);
        }

        @Override
        public void onWalletActionClicked(String walletType) {
            int position = getPosition(sectionConfig);
            // "Apply" marks the action button and "Card" marks the card tap in the same kind of
            // click event.
            trackWalletClick(position, walletType, "Apply");
        }

        @Override
        public void onWalletClicked(String walletType) {
            int position = getPosition(sectionConfig);
            trackWalletClick(position, walletType, "Card");
        }

        @Override
        public void onWidgetClicked() {
            int position = getPosition(sectionConfig);
            walletHandler.trackFooterClicked(position, sectionConfig);
        }
    };

    public WalletSectionWidget(WalletSectionConfig sectionConfig,
                               HomePageTracker tracker,
                               WidgetAnalyticsReporter store,
                               WalletSectionInteractor walletRepository,
                               WalletWidgetTracker walletHandler,
                               TaskExecutor2 dispatcher) {
        // walletLoader is left null here; the first fetch or a URL change creates it.
        this.sectionConfig = sectionConfig;
        this.tracker = tracker;
        this.store = store;
        this.walletRepository = walletRepository;
        this.walletHandler = walletHandler;
        this.dispatcher = dispatcher;
    }

    @Override
    public int getInitialValue() {
        return 22;
    }

    @Override
    public void updateConfig(WalletSectionConfig nc) {
        // Both details are built before anything changes, one from the current config and one from
        // nc.
        DataSourceDetails oldDS = new DataSourceDetails(this.sectionConfig.getDataUrl(),
                this.sectionConfig.getDataSource());
        DataSourceDetails newDS = new DataSourceDetails(nc.getDataUrl(), nc.getDataSource());
        // Objects.equals treats two null URLs as equal. On a URL change the loader is rebuilt
        // first, so a setTitle call from the handler fetches from the new URL. this.sectionConfig
        // itself still stays the old config.
        if (!Objects.equals(this.sectionConfig.getDataUrl(), nc.getDataUrl())) {
            walletLoader = new WalletsFetchTask(nc.getDataUrl(), this, walletRepository);
        }
        DataSourceChangeHandler dataChangeHandler = new DataSourceChangeHandler();
        dataChangeHandler.handleDataSourceChange(this.loadCallback, oldDS, newDS, nc);
    }

    @Override
    public void setPositionResolver(IntMapper positionGetter) {
        this.positionResolver = positionGetter;
    }

    @Override
    public void onWalletsInfoLoaded(WalletsInfo walletsInfo) {
        // The loader receives the result before the cards are rebuilt from it.
        if (this.walletLoader != null) {
            this.walletLoader.onResult(walletsInfo);
        }
        dispatcher.runOnMainThread(() -> applyWalletsInfo(walletsInfo));
        // Staging completes on the calling thread, whether or not the main-thread update has
        // already run.
        sendStagingComplete();
    }


    @Override
    public void onWalletsError() {
        // Clearing started lets the next in-view load request retry; staging is still marked
        // complete after an error.
        this.started = false;
        sendStagingComplete();
        // If the loader still holds a WalletsInfo, those wallets are applied. With no loader or no
        // info, nothing is updated.
        WalletsInfo walletsInfo = walletLoader != null ? walletLoader.getWalletsInfo() : null;
        if (walletsInfo == null)
            return;
        dispatcher.runOnMainThread(() -> applyWalletsLater(walletsInfo));
    }


    @Override
    public void onVisibilityChanged(boolean isPageInView, WidgetConfigCallback listener) {
        // The listener argument is not stored here; onLoadRequested sets it. When out of view,
        // nothing happens.
        if (isPageInView) {
            stageWallets();
            // While preloaded is false and the repository reports loading without data, only the
            // flag is set. The else branch, which sends the viewed event once config data exists,
            // is reached on later calls.
            if(!preloaded && walletRepository.isLoadingWithoutData(sectionConfig)) {
                preloaded = true;
            }
            else if(!loadedWithData && sectionConfig.getData() != null) {
                loadedWithData = true;
                requestCardRefresh();
            }
        }
    }

    @Override
    public void onLoadRequested(boolean isPageInView, WidgetConfigCallback listener) {
        this.listener = listener;
        if (this.started)
            return;
        // With a fetchable config, the existing loader is reused or a new one is built from the
        // config's URL. Otherwise a loader with a null URL replaces any previous one. When out of
        // view, started stays false and nothing is fetched.
        if (walletRepository.shouldFetchWallet(sectionConfig) && isPageInView) {
            this.started = true;
            if (walletLoader == null) {
                String providedUrl = sectionConfig.getDataUrl();
                walletLoader = new WalletsFetchTask(providedUrl, this, walletRepository);
            }
            walletLoader.fetchWallets();
        } else if (isPageInView) {
            this.started = true;
            walletLoader = new WalletsFetchTask(null, this, walletRepository);
            walletLoader.fetchWallets();
        }
    }

    @Override
    public void onDestroy() {
        store.endWidgetStage(sectionConfig);
    }

    @Override
    public void onPause() {
        store.endWidgetStage(sectionConfig);
    }

    @Override
    public WalletSectionConfig copyWithPlugin(WalletSectionConfig cloneInput) {
        // The plugin is set on whatever castConfig returns.
        WalletSectionConfig copy = walletRepository.castConfig(cloneInput);
        WalletPlugin plugin = new WalletPlugin(walletActions);
        copy.setPlugin(plugin);
        return copy;
    }

    public final void applyWallets(WalletsInfo walletsInfo) {
        // Existing data and its card list are reused, and the list is cleared in place; missing
        // ones are created.
        WalletsData walletsData = sectionConfig.getData() != null ? sectionConfig.getData() : new WalletsData();
        List<WalletCardVm> walletList = walletsData.getCardVms() != null ? walletsData.getCardVms() : new ArrayList<>();
        walletList.clear();
        List<IWallet> walletData = walletsInfo.getWalletList();
        for (IWallet walletInfo : walletData) {
            WalletCardVm walletVm = new WalletCardVm();
            walletVm.walletName = walletInfo.getWalletName();
            walletVm.currencySymbol = walletInfo.getCurrencySymbol();
            walletVm.balance = AppUtils2.formatPrice(walletInfo.getBalance(), walletInfo.getCurrency());
            walletVm.iconUrl = walletInfo.getWalletIconUrl();
            walletVm.type = walletInfo.getWalletType();

            // A null wallet type throws NullPointerException in this string switch. Types other
            // than the two cases keep WalletCardVm's defaults for showFullUsage and
            // zeroRestrictionCurrency.
            switch (walletInfo.getWalletType()) {
                case "oyo_money":
                    walletVm.showFullUsage = false;
                    break;
                case "oyo_cash":
                    walletVm.showFullUsage = true;
                    walletVm.zeroRestrictionCurrency = walletRepository.getZeroRestrictionCurrency();
                    break;
            }

            walletList.add(walletVm);
        }
        walletsData.setCardVms(walletList);
        sectionConfig.setData(walletsData);
        sectionConfig.setState(3);
        sectionConfig.setLastUpdateTs(System.currentTimeMillis());
        // The config itself was updated in place above; only the copy pushed to the callback
        // carries the new plugin.
        WalletSectionConfig newConfig = copyWithPlugin(sectionConfig);
        if (listener != null) {
            listener.onWidgetUpdate(newConfig);
        }
    }

    private void applyWalletsInfo(WalletsInfo info) {
        applyWallets(info);
    }

    private void applyWalletsLater(WalletsInfo info) {
        applyWallets(info);
    }

    public final void stageWallets() {
        // The staging analytics are logged once. sendStagingComplete is tried on every call that
        // finds data, and it fires only once.
        if(!stagingRequested) {
            stagingRequested = true;
            store.endWidgetEvent(this.sectionConfig);
            store.logApiCountEvent(this.sectionConfig);
        }

        if(sectionConfig.getData() != null){
            sendStagingComplete();
        }
    }

    public final void sendStagingComplete(){
        // The flag is set even without a callback, so a refresh missed at that point is never sent
        // later. The refresh passes the config itself, not a plugin copy.
        if(stagingComplete)return;
        DebugLogger2.logWithTag("applog","sendStagingComplete 2 : " + this);
        stagingComplete = true;
        store.logApiStageEvent(this.sectionConfig);
        if (listener != null) {
            listener.onWidgetRefresh(sectionConfig);
        }
    }

    public final void requestCardRefresh() {
        // Only sends the widget-viewed event; no data is fetched.
        walletActions.onWidgetViewed();
    }

    /** A tap on a wallet's card or its apply action, reported as a cash or a money wallet click. */
    public final void trackWalletClick(int position, String walletType, String label) {
        // Any other type, including null, counts as a money wallet click.
        if ("oyo_cash".equals(walletType)) {
            walletHandler.trackOyoCashClicked(position, sectionConfig, label);
        } else {
            walletHandler.trackOyoMoneyClicked(position, sectionConfig, label);
        }
    }

    public int getPosition(WalletSectionConfig config) {
        // Stays -1 when no resolver is set; otherwise the resolver maps the config's id.
        int position = -1;
        if (this.positionResolver != null) {
            position = this.positionResolver.map(config.getId());
        }
        return position;
    }
}
