package unnamed;

import com.lormevan.consumer.softcheckin.widgets.model.MegaContestWidgetConfig;

/**
 * Presenter of the soft check-in page's mega contest widget: holds its config and the tracker its
 * events go to.
 */
public final class MegaContestWidgetPresenter extends BaseEventWidget {

    public final MegaContestWidgetConfig widgetConfig;
    public GaTracker2 logger;

    public MegaContestWidgetPresenter(MegaContestWidgetConfig widgetConfig) {
        this.widgetConfig = widgetConfig;
    }

    public final MegaContestWidgetConfig getWidgetConfig() {
        return widgetConfig;
    }

    public final void setLogger(GaTracker2 logger) {
        this.logger = logger;
    }
}
