package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * Shared part of the wizard page's widget plugins: the bridge that opens a CTA and the logger that
 * arrives from the widget manager. A widget's view is logged once; CTA clicks every time. Both steps
 * are skipped while the bridge or the logger is missing.
 */
public abstract class CtaWidgetPlugin<C extends OyoWidgetConfig> extends BaseEventWidget
        implements BridgeAware, ConfigurableWidget<C>, ResultCallback9 {

    public final C config;
    public CtaSelectionListener bridge;
    public GaTracker logger;
    public boolean logged;

    public CtaWidgetPlugin(C config) {
        this.config = config;
    }

    /** The plugin that the copied config hands its view. */
    public abstract BaseEventWidget getViewPlugin();

    @Override
    @SuppressWarnings("unchecked")
    public C prepareConfig(C config) {
        // The plugin is set on the copy, not on the argument.
        C copy = (C) ConfigCopier.deepCopy(config, config.getClass());
        copy.setPlugin(getViewPlugin());
        return copy;
    }

    @Override
    public void setBridge(CtaSelectionListener bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onCompleted(ElapsedTimeModel baseLogger) {
        // Only a completion whose getElapsedMillis() is 2 carries the logger.
        if (baseLogger.getElapsedMillis() == 2L) {
            logger = baseLogger instanceof GaTracker ? (GaTracker) baseLogger : null;
        }
    }

    public final void logViewed(OyoWidgetConfig config) {
        if (!logged) {
            logged = true;
            if (logger != null) {
                logger.logWidgetViewed(config.getType(), config.getId(), null);
            }
        }
    }

    public final void openCta(CTA cta) {
        if (cta == null) {
            return;
        }
        if (bridge != null) {
            bridge.onCtaSelected(cta);
        }
        if (logger != null) {
            logger.logCtaClick(config.getType(), cta, null, null, config.getId());
        }
    }
}
