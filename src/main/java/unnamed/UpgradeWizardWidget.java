/*
 * Widget around an UpgradeWizardWidgetConfig. It reports a one-time impression and CTA clicks
 * through an inner WidgetActionListener2. The constructor builds that listener and then hands it
 * to a new OffersPlugin, and configure attaches this plugin to the config it returns. The CTA
 * bridge comes from setBridge and the tracker from onCompleted; either can be null, and the
 * listener then skips that call.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetConfig;

public final class UpgradeWizardWidget extends BaseEventWidget
    implements ConfigurableWidget<UpgradeWizardWidgetConfig>,
        BridgeAware, ResultCallback9 {
    /**
     * Stays null until setBridge, and CTA clicks go only to the tracker until then.
     */
    public CtaSelectionListener bridge;
    public final WidgetActionListener2 listener;
    public UpgradeWizardWidgetConfig config;
    /**
     * One-shot flag. It is set even when no tracker exists, so an impression missed for lack of a
     * logger is not sent later.
     */
    public boolean impressionSent;
    public GaTracker logger;
    public final OffersPlugin plugin;

    public UpgradeWizardWidgetConfig getConfig() {
        return this.config;
    }

    @Override
    public void setBridge(CtaSelectionListener listener) {
        this.bridge = listener;
    }

    @Override
    public void onCompleted(ElapsedTimeModel baseLogger) {
        // Only a reported value of 2 changes the tracker; any other value keeps the current one.
        // With 2, a tracker that is not a GaTracker clears it to null.
        if (((Long) baseLogger.getElapsedMillis()).longValue() == 2) {
            if (baseLogger instanceof GaTracker) {
                this.logger = ((GaTracker) baseLogger);
            } else {
                this.logger = null;
            }
        }
    }

    @Override
    public UpgradeWizardWidgetConfig configure(UpgradeWizardWidgetConfig config2) {
        // The plugin is set on the config that is returned, not on the argument config2.
        UpgradeWizardWidgetConfig copiedConfig = ConfigCopier.copy(config2, UpgradeWizardWidgetConfig.class);
        copiedConfig.setPlugin(this.plugin);
        return copiedConfig;
    }

    public UpgradeWizardWidget(UpgradeWizardWidgetConfig config2) {
        this.config = config2;
        // The listener must exist before the plugin below is created, since the plugin is built
        // from this field.
        this.listener = new WidgetActionListener2() {
            @Override
            public void onImpression(OyoWidgetConfig widgetConfig) {
                // the impression is logged only once per widget
                if (!UpgradeWizardWidget.this.impressionSent) {
                    UpgradeWizardWidget.this.impressionSent = true;
                    GaTracker logger = UpgradeWizardWidget.this.logger;
                    if (logger != null) {
                        String type = widgetConfig.getType();
                        logger.logWidgetViewed(type, widgetConfig.getId(), null);
                    }
                }
            }

            @Override
            public void onCtaClick(CTA cta) {
                // The field is read into a local once, so the null check and the call use the same
                // reference.
                CtaSelectionListener bridge = UpgradeWizardWidget.this.bridge;
                if (bridge != null) {
                    bridge.onCtaSelected(cta);
                }
                GaTracker logger = UpgradeWizardWidget.this.logger;
                if (logger != null) {
                    // Type and id come from the widget's current config, not from the config that
                    // produced the click.
                    logger.logCtaClick(getConfig().getType(), cta, "Wizard upgrade action", null, getConfig().getId());
                }
            }
        };
        this.plugin = new OffersPlugin(listener);
    }
}
