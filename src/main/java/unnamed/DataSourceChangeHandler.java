/*
 * Reconciles a WidgetController when a widget's data source details change. A switch to an api
 * source sets the title from the new url; for an api-to-api change with a different url, it also
 * sets the subtitle and hides the controller first. A switch to inline hides the controller if it
 * is showing and applies the header config. Any other new source leaves the controller untouched.
 */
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
            // The old config may have no data source set, so it is compared from the
            // literal side.
            if ("inline".equals(oldConfig.dataSource)) {
                controller.setTitle(url);
            } else if ("api".equals(oldConfig.dataSource)) {
                if (oldConfig.url.equals(newConfig.url)) {
                    // With the same url, a showing controller is left alone; otherwise the title
                    // is set only when the controller is enabled.
                    if (controller.isShowing()) return;
                    if (controller.isEnabled()) controller.setTitle(url);
                } else {
                    controller.setSubtitle(url);
                    controller.hide();
                    controller.setTitle(url);
                }
            }
        } else if (newConfig.dataSource != null
                && newConfig.dataSource.equals("inline")) {
            if (controller.isShowing()) controller.hide();
            controller.setConfig(header);
        }
    }
}
