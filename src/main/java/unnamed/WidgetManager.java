package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Widget Manager to manage Data Flow and Widget Interactivity
 *
 * @see BridgeAware
 * @see ConfigHost
 * @see LifecycleAware
 * @see LabelCallback
 * @see ResultCallback9
 */
public abstract class WidgetManager {

    /**
     * Each provider is optional. Each apply step does nothing while its provider is null.
     */
    public ValueProvider2 configUpdateListenerProvider;
    public ActionsSource navigationBridgeProvider;
    public AppInfoProvider appInfoProvider;
    public ValueProvider4 baseLoggerProvider;
    public TitleProvider screenNameProvider;

    public abstract BaseEventWidget createPlugin(OyoWidgetConfig widgetConfig);
    public abstract void attachPlugin(BaseEventWidget widgetPlugin);

    public final void applyScreenName(BaseEventWidget widgetPlugin) {
        // Only plugins implementing LabelCallback receive the title.
        if (screenNameProvider != null && widgetPlugin instanceof LabelCallback) {
            ((LabelCallback) widgetPlugin).onLabel(getScreenName());
        }
    }

    public final String getScreenName() {
        // Returns an empty string when no screen name provider is set.
        return screenNameProvider != null ? getScreenNameProvider().getTitle() : "";
    }

    public final TitleProvider getScreenNameProvider() {
        return screenNameProvider;
    }

    public final void applyLogger(BaseEventWidget widgetPlugin) {
        if (baseLoggerProvider != null && widgetPlugin instanceof ResultCallback9) {
            ((ResultCallback9) widgetPlugin).onCompleted(baseLoggerProvider.get());
        }
    }

    public final void applyConfigUpdateListener(BaseEventWidget widgetPlugin) {
        // The cast assumes any plugin passing isClickable is a ConfigHost. Otherwise it throws
        // ClassCastException.
        if (configUpdateListenerProvider != null && (new WidgetConfigHelper()).isClickable(widgetPlugin)) {
            ((ConfigHost) widgetPlugin).attachConfigUpdateListener(false, configUpdateListenerProvider == null ? null : configUpdateListenerProvider.get());
        }
    }

    public final void applyAppInfo(BaseEventWidget widgetPlugin) {
        if (appInfoProvider != null && widgetPlugin instanceof LifecycleAware) {
            ((LifecycleAware) widgetPlugin).bindConfig(appInfoProvider.getAppInfo());
        }
    }

    public final void applyNavigation(BaseEventWidget widgetPlugin) {
        if (navigationBridgeProvider != null) {
            // Other plugin types yield null here and are skipped.
            BridgeAware bridgePlugin = (BridgeAware) (widgetPlugin instanceof BridgeAware ? widgetPlugin : null);
            if (bridgePlugin != null) {
                bridgePlugin.setBridge(navigationBridgeProvider.getModel());
            }
        }
    }

    public final void setConfigUpdateListenerProvider(ValueProvider2 value) {
        // These setters work only once. After a non-null value is set, any later call throws, even
        // with the same value. Setting null leaves the field settable.
        if (configUpdateListenerProvider != null) {
            // sneakyThrow lets this checked Exception escape a method that declares none.
            throw sneakyThrow(new Exception("ConfigUpdateListenerProvider Cannot be reinitialized"));
        } else {
            configUpdateListenerProvider = value;
        }
    }

    public final void setLoggerProvider(ValueProvider4 value) {
        if (baseLoggerProvider != null) {
            throw sneakyThrow(new Exception("BaseLoggerProvider Cannot be reinitialized"));
        } else {
            baseLoggerProvider = value;
        }
    }

    public final void setNavigationBridgeProvider(ActionsSource value) {
        if (navigationBridgeProvider != null) {
            throw sneakyThrow(new Exception("NavigationBridgeProvider cannot be reinitialized"));
        } else {
            navigationBridgeProvider = value;
        }
    }

    public final BaseEventWidget createAndAttachPlugin(OyoWidgetConfig widgetConfig) {
        BaseEventWidget plugin = this.createPlugin(widgetConfig);
        // createPlugin may return null. Then nothing is attached, and null is returned.
        if (plugin != null) {
            this.attachPlugin(plugin);
        }
        return plugin;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown unchanged and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
