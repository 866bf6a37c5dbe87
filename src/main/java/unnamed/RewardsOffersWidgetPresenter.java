/*
 * Presents a rewards offers widget. decorateConfig returns a copied config whose plugin is wired
 * to offersListener, bindConfig stores the event bus and setLogger stores the analytics tracker. A
 * terms click logs a click event and, when the item and bus exist, posts event 4 with the
 * position, item and page name. The first scroll logs a shown event once per presenter through
 * scrollTracked. Listener and logger start null, so events before bindConfig or setLogger reach
 * neither.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.softcheckin.model.ViewTermClickEventObject;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOfferItem;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOffersWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOffersWidgetData;

import java.util.List;

public final class RewardsOffersWidgetPresenter extends BaseEventWidget implements ConfigurableWidget<RewardsOffersWidgetConfig>, LifecycleAware2 {
    /**
     * Null until bindConfig; terms clicks post no event while it is null.
     */
    public EventBus3 listener;
    /**
     * Null until setLogger; both send methods return without tracking while it is null.
     */
    public GaTracker2 logger;
    public final RewardsOffersListener offersListener;
    /**
     * Set on the first scroll and not reset anywhere in this class.
     */
    public boolean scrollTracked;
    public final RewardsOffersWidgetConfig widgetConfig;

    public RewardsOffersWidgetPresenter(RewardsOffersWidgetConfig rewardsOffersWidgetConfig) {
        Intrinsics.checkNotNullParameter(rewardsOffersWidgetConfig, "widgetConfig");
        this.widgetConfig = rewardsOffersWidgetConfig;
        this.offersListener = new RewardsOffersListener() {
            @Override
            public void onViewTermsClick(int position) {
                // The click is logged before the offer lookup, so it is recorded even when the
                // data, list or item is missing.
                RewardsOffersWidgetPresenter.logViewTermsClick(RewardsOffersWidgetPresenter.this);
                RewardsOffersWidgetData data = RewardsOffersWidgetPresenter.this.getWidgetConfig().getData();
                if (data != null) {
                    List<RewardsOfferItem> offerList = data.getOfferList();
                    if (offerList != null) {
                        // get(position) throws if the index is outside the list; only a null item at a
                        // valid index is skipped.
                        RewardsOfferItem item = offerList.get(position);
                        if (item != null) {
                            RewardsOffersWidgetPresenter presenter = RewardsOffersWidgetPresenter.this;
                            EventBus3 eventListener = RewardsOffersWidgetPresenter.getListener(presenter);
                            if (eventListener != null) {
                                String pageName = presenter.getWidgetConfig().getPageName();
                                Intrinsics.checkNotNullExpressionValue(pageName, "widgetConfig.pageName");
                                // The event carries the page name from the constructor's config,
                                // which was checked to be non-null just above.
                                eventListener.onEvent(4, new ViewTermClickEventObject(position, item, pageName));
                            }
                        }
                    }
                }
            }

            @Override
            public void onOffersScrolled() {
                // the shown event is logged only once
                if (!RewardsOffersWidgetPresenter.isScrollTracked(RewardsOffersWidgetPresenter.this)) {
                    // The flag is set before logging and regardless of whether a logger is
                    // attached, so a scroll before setLogger means the shown event is never sent.
                    RewardsOffersWidgetPresenter.setScrollTracked(RewardsOffersWidgetPresenter.this, true);
                    RewardsOffersWidgetPresenter.logWidgetShown(RewardsOffersWidgetPresenter.this);
                }
            }
        };
    }

    public static final EventBus3 getListener(RewardsOffersWidgetPresenter presenter) {
        return presenter.listener;
    }

    public static final boolean isScrollTracked(RewardsOffersWidgetPresenter presenter) {
        return presenter.scrollTracked;
    }

    public static final void logViewTermsClick(RewardsOffersWidgetPresenter presenter) {
        presenter.sendViewTermsEvent();
    }

    public static final void setScrollTracked(RewardsOffersWidgetPresenter presenter, boolean scrollTracked) {
        presenter.scrollTracked = scrollTracked;
    }

    public static final void logWidgetShown(RewardsOffersWidgetPresenter presenter) {
        presenter.sendWidgetShownEvent();
    }

    @Override
    public void bindConfig(EventBus3 eventBus3) {
        this.listener = eventBus3;
    }

    @Override
    public RewardsOffersWidgetConfig decorateConfig(RewardsOffersWidgetConfig rewardsOffersWidgetConfig) {
        // The plugin is attached to the copy returned by ConfigCopier, and that copy is what the
        // caller receives.
        RewardsOffersWidgetConfig rewardsOffersWidgetConfig2 = ConfigCopier.copy(rewardsOffersWidgetConfig, RewardsOffersWidgetConfig.class);
        // Routes the widget's terms clicks and scrolls to offersListener and so back to this
        // presenter.
        rewardsOffersWidgetConfig2.setPlugin(new RewardsOffersWidgetPlugin(this.offersListener));
        return rewardsOffersWidgetConfig2;
    }

    public final RewardsOffersWidgetConfig getWidgetConfig() {
        return this.widgetConfig;
    }

    public final void setLogger(GaTracker2 gaTracker2) {
        Intrinsics.checkNotNullParameter(gaTracker2, "baseLogger");
        this.logger = gaTracker2;
    }

    /**
     * Reads id, type and page name from the constructor's config; a null page name is sent as an
     * empty string and the label is always empty.
     */
    public final void sendWidgetShownEvent() {
        GaTracker2 gaTracker2 = this.logger;
        if (gaTracker2 != null) {
            String pageName = this.widgetConfig.getPageName();
            Integer id = this.widgetConfig.getId();
            GaDimensionMap gaDimensionMap = new GaDimensionMap();
            GaEventTracker.putWidgetId(gaDimensionMap, getWidgetConfig().getId());
            GaEventTracker.putWidgetLabel(gaDimensionMap, "");
            GaEventTracker.putWidgetType(gaDimensionMap, getWidgetConfig().getType());
            if (pageName == null) {
                pageName = "";
            }
            gaTracker2.trackWidgetViewed(pageName, id, gaDimensionMap);
        }
    }

    /**
     * Same dimensions as the shown event plus the widget position and the CTA name "View Terms",
     * sent as a click.
     */
    public final void sendViewTermsEvent() {
        GaTracker2 gaTracker2 = this.logger;
        if (gaTracker2 != null) {
            String pageName = this.widgetConfig.getPageName();
            Integer id = this.widgetConfig.getId();
            GaDimensionMap gaDimensionMap = new GaDimensionMap();
            GaEventTracker.putWidgetId(gaDimensionMap, getWidgetConfig().getId());
            GaEventTracker.putWidgetLabel(gaDimensionMap, "");
            GaEventTracker.putWidgetType(gaDimensionMap, getWidgetConfig().getType());
            GaEventTracker.putWidgetPosition(gaDimensionMap, getWidgetConfig().getPosition());
            GaEventTracker.putCtaName(gaDimensionMap, "View Terms");
            if (pageName == null) {
                pageName = "";
            }
            gaTracker2.trackWidgetClicked(pageName, id, gaDimensionMap);
        }
    }
}
