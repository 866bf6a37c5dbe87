/*
 * Drives one up-sell widget: it decides when to fetch its data, keeps progress flags, reports
 * analytics stages and hands config snapshots to the attached view. onWidgetAttached stores the
 * view and starts a fetch through UpSellInteractor when one is needed and the widget is visible;
 * onSuccess or onFailure then clear isFetching, set the config state and post a snapshot to the
 * view on the background executor. onConfigUpdate hands the inner WidgetController to a
 * DataSourceChangeHandler, which reaches fetchUpSell, the data URL and the view through it.
 * markCompleted is the shared step that logs the API stage and refreshes the view once.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;
import com.lormevan.consumer.home.v2.model.configs.UpSellConfig;
import com.lormevan.consumer.home.v2.model.configs.UpSellData;

public class UpSellPresenter2 extends BaseEventWidget implements ConfigHost, UpSellInteractor.UpSellListener, WidgetLifecycleListener, ConfigUpdatable<UpSellConfig> {

    public UpSellConfig config;

    public final UpSellInteractor dataRepository;

    public WidgetConfigCallback view;
    public WidgetAnalyticsReporter analytics;
    public HomePageTracker navigator;

    /**
     * True from the start of a fetch in onWidgetAttached until onSuccess or onFailure; it stops a
     * second fetch while one is pending.
     */
    public boolean isFetching;
    public boolean initialized;
    public boolean isPrefetched;
    public boolean isDataRequested;
    /**
     * Guards markCompleted; nothing here resets it, so completion is logged once per instance.
     */
    public boolean isCompleted;

    public WidgetController callback = new WidgetController() {
        @Override
        public void hide() {

        }

        @Override
        public boolean isShowing() {
            // Reports whether a fetch is still pending.
            return isFetching;
        }

        @Override
        public void setTitle(String title) {
            // Treats the given string as a data URL and starts a fetch whose result comes back to
            // this presenter.
            dataRepository.fetchUpSell(title, UpSellPresenter2.this);
        }

        @Override
        public void setConfig(OyoWidgetConfig config) {
            if (view != null) {
                view.onWidgetUpdate(config);
            }
        }

        @Override
        public void setSubtitle(String subTitle) {
            config.setDataUrl(subTitle);
        }

        @Override
        public boolean isEnabled() {
            return dataRepository.needsFetch(config);
        }
    };

    public UpSellPresenter2(UpSellConfig config, UpSellInteractor dataRepository,
                            WidgetAnalyticsReporter analytics, HomePageTracker eventFactory) {
        this.config = config;
        this.dataRepository = dataRepository;
        this.analytics = analytics;
        this.navigator = eventFactory;
        this.isFetching = false;
        this.initialized = false;
        this.isPrefetched = false;
        this.isDataRequested = false;
        this.isCompleted = false;
    }

    private void dispatchLoaded(UpSellConfig data) {
        if (view != null) {
            view.onWidgetLoaded(data);
        }
    }

    private void dispatchUpdated(UpSellConfig data) {
        if (view != null) {
            view.onWidgetError(data);
        }
    }

    @Override
    public void onFailure() {
        // Both outcomes call markCompleted first, so the API stage is logged even when the fetch
        // fails.
        markCompleted();
        isFetching = false;
        config.setState(4);
        UpSellConfig data = copyConfig(config);
        // copyConfig runs here, on the calling thread, before the task is posted.
        BackgroundExecutor.getInstance().execute(() -> dispatchLoaded(data));
        navigator.postWidgetLoadFailed(config.getId(), config.getType());
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, WidgetConfigCallback callback) {
        if (isVisible) {
            ensureInitialized();

            // On the first visible call with an active config only isPrefetched is set; the detail
            // event is posted on a later visible call once data exists, and only once.
            if (!isPrefetched && dataRepository.isActive(config)) {
                isPrefetched = true;
            } else if (!isDataRequested && config.getData() != null) {
                isDataRequested = true;
                showDetail();
            }
        }
    }

    @Override
    public void onDestroy() {
        analytics.endWidgetStage(config);
    }

    @Override
    public void onPause() {
        analytics.endWidgetStage(config);
    }

    @Override
    public void onEvent(WidgetEvent event) {
    }

    public final UpSellConfig copyConfig(UpSellConfig config) {
        return ConfigCopier.deepCopy(config, UpSellConfig.class);
    }

    @Override
    public int getDisplayMode() {
        UpSellData data = config.getData();
        // 1 when data is loaded, 2 otherwise.
        return data != null ? 1 : 2;
    }

    @Override
    public int getInitialValue() {
        return 19;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            initialized = true;
            analytics.endWidgetEvent(config);
            // Logged only if a fetch was already pending when the widget first became visible.
            if (isFetching) {
                analytics.logApiCountEvent(config);
            }
        }

        // Runs on every call, but markCompleted does nothing after its first run.
        if (config.getData() != null) {
            markCompleted();
        }
    }

    @Override
    public void onSuccess(UpSellData data) {
        markCompleted();

        isFetching = false;
        config.setState(3);
        config.setData(data);

        UpSellConfig curData = copyConfig(config);
        BackgroundExecutor.getInstance().execute(() -> dispatchUpdated(curData));
    }

    public final void showDetail() {
        navigator.postUpSellWidgetViewed(config);
    }

    public final void markCompleted() {
        if (isCompleted) {
            return;
        }

        isCompleted = true;

        analytics.logApiStageEvent(config);

        if (view != null) {
            view.onWidgetRefresh(config);
        }
    }

    @Override
    public void onConfigUpdate(UpSellConfig config) {

        // Current and incoming sources are wrapped the same way so the handler can compare URL and
        // source.
        DataSourceDetails active = new DataSourceDetails(this.config.getDataUrl(), this.config.getDataSource());
        DataSourceDetails newSource = new DataSourceDetails(config.getDataUrl(), config.getDataSource());

        new DataSourceChangeHandler().handleDataSourceChange(callback, active, newSource, config);
    }

    @Override
    public void onWidgetAttached(boolean visible, WidgetConfigCallback callback) {
        this.view = callback;

        // A re-attach during a fetch only swaps in the new view, which then receives the pending
        // result.
        if (isFetching) {
            return;
        }

        if (dataRepository.needsFetch(config) && visible) {
            String dataUrl = config.getDataUrl();
            // With no URL there is nothing to fetch, so the widget is completed straight away.
            if (StringUtils4.isEmpty(dataUrl)) {
                markCompleted();
                return;
            }

            // Set before the call so a re-entrant attach sees the fetch as pending.
            isFetching = true;
            dataRepository.fetchUpSell(dataUrl, this);
        }
    }
}
