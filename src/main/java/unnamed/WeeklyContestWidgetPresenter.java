package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.softcheckin.widgets.model.WeeklyContestWidgetConfig;

/**
 * Plugin of the soft check-in weekly contest widget: it logs the widget as viewed once its week
 * titles show, and logs each week the user picks.
 */
public final class WeeklyContestWidgetPresenter extends WeeklyContestWidgetPlugin {
    public final WeeklyContestWidgetConfig widgetConfig;
    public GaTracker2 logger;
    public boolean viewTracked;

    public WeeklyContestWidgetPresenter(WeeklyContestWidgetConfig widgetConfig) {
        this.widgetConfig = widgetConfig;
    }

    public final void setLogger(GaTracker2 logger) {
        this.logger = logger;
    }

    private GaDimensionMap dimensions() {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.putOptionalValue(107, widgetConfig.getType());
        return dimensions;
    }

    private String pageName() {
        String pageName = widgetConfig.getPageName();
        return pageName == null ? "" : pageName;
    }

    @Override
    public void onWeekTitlesShown() {
        if (!viewTracked && logger != null) {
            viewTracked = true;
            logger.trackWidgetViewed(pageName(), widgetConfig.getId(), dimensions());
        }
    }

    @Override
    public void onWeekSelected(int week) {
        if (logger != null) {
            logger.trackWidgetClickedWithAction(pageName(), widgetConfig.getId(), dimensions(), "Week " + week);
        }
    }
}
