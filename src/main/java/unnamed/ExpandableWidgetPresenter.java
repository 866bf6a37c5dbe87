/*
 * Presents an expandable content widget. attachPlugin attaches an OffersPlugin wrapping
 * contentListener, so view events come back through that listener. The listener sends CTA taps to
 * the bridge set by setBridge, and sends text-item details only when that bridge also implements
 * ShareCallbacks. It logs clicks, expand/collapse changes and a single widget view through the
 * GaTracker taken in onCompleted. Bridge and logger stay null until they are set, and each event
 * skips whichever one is missing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextItem;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableWidgetConfig;

public final class ExpandableWidgetPresenter extends BaseEventWidget implements BridgeAware, ConfigurableWidget<ExpandableWidgetConfig>, ResultCallback9 {
    public final SearchItemCallback contentListener;
    public final OffersPlugin plugin;
    public GaTracker logger;
    public CtaSelectionListener bridge;
    public boolean impressionSent;

    public ExpandableWidgetPresenter(ExpandableWidgetConfig config) {
        super();
        Intrinsics.checkNotNullParameter(config, "config");
        // The listener is created before plugin so the OffersPlugin below can wrap it. It reads
        // bridge and logger at event time, so setting them later still takes effect.
        this.contentListener = new SearchItemCallback() {
            @Override
            public void onCtaClicked(CTA cTA) {
                Intrinsics.checkNotNullParameter(cTA, "cta");
                CtaSelectionListener bridge = access$getBridge$p(ExpandableWidgetPresenter.this);
                if(bridge != null) {
                    bridge.onCtaSelected(cTA);
                }

                GaTracker gaTracker = access$getLogger$p(ExpandableWidgetPresenter.this);
                if(gaTracker != null) {
                    // The click is logged under the fixed name expandable_content_view with the id
                    // of the config given to the constructor, which the anonymous class captures.
                    gaTracker.logCtaClick("expandable_content_view", cTA, null, null, config.getId());
                }
            }

            @Override
            public void setExpanded(boolean isExpanded) {
                GaTracker gaTracker = access$getLogger$p(ExpandableWidgetPresenter.this);
                if(gaTracker != null) {
                    gaTracker.logViewExpanded(isExpanded);
                }
            }

            @Override
            public void onConfigBound(OyoWidgetConfig config1) {
                Intrinsics.checkNotNullParameter(config1, "config");
                // impressionSent makes the view event fire once per presenter. The flag is set
                // before the logger check, so a bind that arrives while no logger is set uses up
                // the impression without logging it.
                if(!access$getImpressionSent$p(ExpandableWidgetPresenter.this)) {
                    access$setImpressionSent$p(ExpandableWidgetPresenter.this, true);
                    GaTracker gaTracker = access$getLogger$p(ExpandableWidgetPresenter.this);
                    if(gaTracker != null) {
                        String type = config1.getType();
                        Intrinsics.checkNotNullExpressionValue(type, "config.type");
                        gaTracker.logWidgetViewed(type, config1.getId(), null);
                    }
                }
            }

            @Override
            public void onTextItemClicked(ClickableTextItem item) {
                Intrinsics.checkNotNullParameter(item, "clickableTextItem");
                CtaSelectionListener bridge = access$getBridge$p(ExpandableWidgetPresenter.this);
                ShareCallbacks shareCallbacks;
                // Details are forwarded only if the bridge also implements ShareCallbacks; any
                // other bridge, or no bridge, drops the tap.
                if(bridge instanceof ShareCallbacks) {
                    shareCallbacks = (ShareCallbacks) bridge;
                } else {
                    shareCallbacks = null;
                }

                if(shareCallbacks != null) {
                    shareCallbacks.onDetailsClicked(item.getDetails());
                }

            }
        };

        this.plugin = new OffersPlugin(this.contentListener);
    }

    @Override
    public void onCompleted(ElapsedTimeModel baseLogger) {
        Intrinsics.checkNotNullParameter(baseLogger, "baseLogger");
        // Only a model whose getElapsedMillis() is exactly 2 replaces the logger. The logger then
        // becomes null unless that model is a GaTracker, so a matching model of another type
        // clears an earlier logger.
        if(baseLogger.getElapsedMillis() == 2L) {
            GaTracker tracker = baseLogger instanceof GaTracker ? ((GaTracker)baseLogger) : null;
            this.logger = tracker;
        }
    }

    @Override
    public void setBridge(CtaSelectionListener bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
    }

    @Override
    public ExpandableWidgetConfig attachPlugin(ExpandableWidgetConfig config) {
        // The plugin is set on the object returned by ConfigCopier.copy rather than on the
        // argument, and that object is returned.
        ExpandableWidgetConfig config1 = ConfigCopier.copy(config, ExpandableWidgetConfig.class);
        config1.setPlugin(this.plugin);
        Intrinsics.checkNotNullExpressionValue(config1, "config");
        return config1;
    }

    public static final GaTracker access$getLogger$p(ExpandableWidgetPresenter $this) {
        return $this.logger;
    }

    public static final CtaSelectionListener access$getBridge$p(ExpandableWidgetPresenter $this) {
        return $this.bridge;
    }

    public static final boolean access$getImpressionSent$p(ExpandableWidgetPresenter $this) {
        return $this.impressionSent;
    }

    public static final void access$setImpressionSent$p(ExpandableWidgetPresenter $this, boolean value) {
        $this.impressionSent = value;
    }
}
