package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.softcheckin.model.ApiCallEventObject;
import com.lormevan.consumer.softcheckin.widgets.model.LockUnlockButtonWidgetConfig;

/**
 * Soft check-in lock/unlock button plugin (type 280): a tap is logged and, once the button is
 * unlocked, asks the page to unlock the offers; the widget view is logged once.
 */
public final class LockUnlockButtonWidgetPresenter extends BaseEventWidget
        implements LifecycleAware2, ConfigurableWidget<LockUnlockButtonWidgetConfig> {

    public final LockUnlockButtonWidgetConfig config;
    public EventBus3 host;
    public GaTracker2 logger;
    public boolean viewTracked;

    public LockUnlockButtonWidgetPresenter(LockUnlockButtonWidgetConfig config) {
        this.config = config;
    }

    @Override
    public void bindConfig(EventBus3 host) {
        this.host = host;
    }

    @Override
    public LockUnlockButtonWidgetConfig withPlugin(LockUnlockButtonWidgetConfig widgetConfig) {
        LockUnlockButtonWidgetConfig copy = ConfigCopier.getCopy(widgetConfig, LockUnlockButtonWidgetConfig.class);
        copy.setPlugin(new WeakListener(eventsListener));
        return copy;
    }

    public final void setLogger(GaTracker2 logger) {
        this.logger = logger;
    }

    public final GaDimensionMap buildDimensions() {
        GaDimensionMap dimensionMap = new GaDimensionMap();
        GaEventTracker.putWidgetId(dimensionMap, config.getId());
        GaEventTracker.putWidgetLabel(dimensionMap, config.getData() == null ? "" : config.getData().getTitle());
        GaEventTracker.putWidgetType(dimensionMap, config.getType());
        return dimensionMap;
    }

    public final String pageName() {
        return config.getPageName() == null ? "" : config.getPageName();
    }

    public final LifecycleListener eventsListener = new LifecycleListener() {
        @Override
        public void onPrimaryAction() {
            if (logger != null) {
                logger.trackWidgetClicked(pageName(), config.getId(), buildDimensions());
            }
            // A locked button only logs the tap.
            if (config.isUnlockedState() && host instanceof ValueCallback2) {
                ((ValueCallback2) host).accept(7, new ApiCallEventObject("unlock_offer"));
            }
        }

        @Override
        public void onSecondaryAction() {
            if (!viewTracked && logger != null) {
                viewTracked = true;
                logger.trackWidgetViewed(pageName(), config.getId(), buildDimensions());
            }
        }
    };
}
