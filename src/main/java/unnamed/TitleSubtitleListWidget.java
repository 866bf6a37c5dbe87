/*
 * Event widget that wraps a TitleSubtitleListConfig and routes its view and CTA events to an
 * optional bridge and analytics logger. prepareConfig hands out a deep copy carrying a
 * TargetWidgetPlugin aimed at this widget, and the plugin's events reach the anonymous
 * WidgetInteractionListener. The logger arrives through onCompleted and the bridge through
 * setBridge; each stays null until then, and the steps that need them are skipped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.titlesubtitlelistwidget.TitleSubtitleListConfig;

public final class TitleSubtitleListWidget
    extends BaseEventWidget
    implements BridgeAware, ConfigurableWidget<TitleSubtitleListConfig>, ResultCallback9, TitleSubtitleListListener,
    PluginTarget
{

    public final TitleSubtitleListConfig config;
    public CtaSelectionListener bridge;
    public final WidgetInteractionListener widgetListener;
    public GaTracker logger;
    public final TargetWidgetPlugin plugin;
    /**
     * Set on the first view event even when no logger is attached, so at most one view is logged
     * per instance and a view seen before onCompleted is never logged.
     */
    public boolean logged;

    public TitleSubtitleListWidget(TitleSubtitleListConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.widgetListener = new WidgetInteractionListener() {
            @Override
            public void onWidgetViewed(OyoWidgetConfig config) {
                Intrinsics.checkNotNullParameter(config, "config");
                if (!TitleSubtitleListWidget.this.logged) {
                    TitleSubtitleListWidget.this.logged = true;
                    GaTracker logger = TitleSubtitleListWidget.this.logger;
                    if (logger != null) {
                        String type = config.getType();
                        Intrinsics.checkNotNullExpressionValue(type, "config.type");
                        logger.logWidgetViewed(type, config.getId(), null);
                    }
                }

            }

            @Override
            public void onCtaClicked(CTA cta)
            {
                Intrinsics.checkNotNullParameter(cta, "cta");
                // The bridge is told first, then the click is logged with the stored config's type
                // and id.
                CtaSelectionListener bridge = TitleSubtitleListWidget.this.bridge;
                if (bridge != null) {
                    bridge.onCtaSelected(cta);
                }

                GaTracker logger = TitleSubtitleListWidget.this.logger;
                if (logger != null) {
                    logger.logCtaClick(TitleSubtitleListWidget.this.getConfig()
                        .getType(), cta, null, null, TitleSubtitleListWidget.this.getConfig().getId());
                }
            }
        };

        // The view reaches this widget as its plugin's target, whose view and click events go to the
        // handlers above.
        this.plugin = new TargetWidgetPlugin(this);
    }

    @Override
    public void onConfigBound(TitleSubtitleListConfig config) {
        widgetListener.onWidgetViewed(config);
    }

    @Override
    public void onCtaClick(CTA cta) {
        widgetListener.onCtaClicked(cta);
    }

    public final TitleSubtitleListConfig getConfig() {
        return config;
    }

    @Override
    public TitleSubtitleListConfig prepareConfig(TitleSubtitleListConfig config) {
        // Copying keeps the plugin off the caller's config object.
        TitleSubtitleListConfig copy = ConfigCopier.deepCopy(config, TitleSubtitleListConfig.class);
        copy.setPlugin(plugin);
        Intrinsics.checkNotNullExpressionValue(copy, "copy");
        return copy;
    }

    @Override
    public void setBridge(CtaSelectionListener bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
    }

    @Override
    public void onCompleted(ElapsedTimeModel baseLogger) {
        Intrinsics.checkNotNullParameter(baseLogger, "baseLogger");
        // With an elapsed value of exactly 2 the logger is replaced, becoming null unless the
        // argument is a GaTracker; any other value leaves it unchanged.
        if (baseLogger.getElapsedMillis() == 2L) {
            logger = baseLogger instanceof GaTracker ? (GaTracker) baseLogger : null;
        }

    }
}
