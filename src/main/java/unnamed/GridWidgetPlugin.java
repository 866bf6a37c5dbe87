package unnamed;

import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig;

/**
 * Analytics of a grid widget on the first search page: the widget seen (once) and its items
 * clicked. The page's logger is kept for the widget's actions.
 */
public class GridWidgetPlugin extends BaseEventWidget {
    public static final String CATEGORY = "Search Page 1";

    public final GridWidgetConfig config;
    public SearchPage1Logger actionListener;
    private boolean viewTracked;

    public GridWidgetPlugin(GridWidgetConfig config) {
        this.config = config;
    }

    public void setActionListener(SearchPage1Logger actionListener) {
        this.actionListener = actionListener;
    }

    public void onBound() {
        if (!viewTracked) {
            viewTracked = true;
            GaEventTracker.sendEventWithLabel(CATEGORY, "Grid Widget Viewed", title());
        }
    }

    public void onItemClicked(int position) {
        GaEventTracker.sendEventWithLabel(CATEGORY, "Grid Widget Item Clicked", title() + " | " + position);
    }

    private String title() {
        return config == null ? null : config.getTitle();
    }
}
