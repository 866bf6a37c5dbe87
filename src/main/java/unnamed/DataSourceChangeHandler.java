package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;

public class DataSourceChangeHandler {
    public void handleDataSourceChange(
            WidgetController controller,
            DataSourceDetails oldConfig,
            DataSourceDetails newConfig,
            OyoWidgetConfig header) {
        if (newConfig.dataSource != null
                && newConfig.dataSource.equals("api")) {
            String url = newConfig.url;
            // This throws if the old config has no data source, since only the new one is
            // null-checked.
            if (oldConfig.dataSource.equals("inline")) {
                controller.setTitle(url);
            } else if (oldConfig.dataSource.equals("api")) {
                if (oldConfig.url.equals(newConfig.url)) {
                    // With the same api url, nothing is done while the widget is showing.
                    if (controller.isShowing()) return;
                    if (controller.isEnabled()) controller.setTitle(url);
                } else {
                    // A changed url hides the widget before setting the new title.
                    controller.setSubtitle(url);
                    controller.hide();
                    controller.setTitle(url);
                }
            }
        } else if (newConfig.dataSource != null
                && newConfig.dataSource.equals("inline")) {
            // Switching to inline hides the widget, then applies the given header config.
            if (controller.isShowing()) controller.hide();
            controller.setConfig(header);
        }
    }
}
