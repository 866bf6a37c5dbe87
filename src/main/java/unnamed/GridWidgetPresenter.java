package unnamed;

import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig;

/**
 * The home page grid widget's plugin. The grid shows its config as it comes, so the plugin only
 * keeps the config it was made for.
 */
public class GridWidgetPresenter extends BaseEventWidget {

    public final GridWidgetConfig config;

    public GridWidgetPresenter(GridWidgetConfig config) {
        this.config = config;
    }
}
