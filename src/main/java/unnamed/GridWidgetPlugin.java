package unnamed;

import com.lormevan.consumer.api.model.DealWidgetContentVm;
import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics of a grid widget on the first search page: the widget seen (once) and its items
 * clicked. The page's logger is kept for the widget's actions. It cuts the config's deals into the
 * columns the grid shows (rowCount deals each) and hands the view copies of the config that carry it.
 */
public class GridWidgetPlugin extends BaseEventWidget implements ConfigurableWidget<GridWidgetConfig> {
    public static final String CATEGORY = "Search Page 1";

    public final GridWidgetConfig config;
    public SearchPage1Logger actionListener;
    private boolean viewTracked;

    public GridWidgetPlugin(GridWidgetConfig config) {
        this.config = config;
        List<DealWidgetContentVm> deals = config.getData() == null ? null : config.getData().getRawGridList();
        Integer rows = config.getData() == null ? null : config.getData().getRowCount();
        if (deals != null && rows != null && rows > 0) {
            List<List<DealWidgetContentVm>> columns = new ArrayList<>();
            for (int i = 0; i < deals.size(); i += rows) {
                columns.add(new ArrayList<>(deals.subList(i, Math.min(i + rows, deals.size()))));
            }
            config.setGridList(new ArrayList<>(columns));
        }
    }

    @Override
    public int getInitialValue() {
        return 4;
    }

    @Override
    public GridWidgetConfig copyConfig(GridWidgetConfig config) {
        GridWidgetConfig copy = ConfigCopier.copy(config, GridWidgetConfig.class);
        copy.setPlugin(this);
        return copy;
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
