/*
 * Widget controller for a heading view. A config is valid only when it passes the base check and
 * has a non-empty title or subtitle.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.oyowidget.view.HeadingWidgetView;

public class WidgetHost extends BaseWidget<HeadingWidgetView, HeadingWidgetConfig> {

    public WidgetHost(HeadingWidgetView headingWidgetView) {
        super(headingWidgetView);
    }

    public WidgetHost(Context context) {
        super(context);
    }

    @Override
    public HeadingWidgetView createView(Context context) {
        return new HeadingWidgetView(context);
    }

    /**
     * When the base check fails, its result is returned unchanged. Otherwise a config with an
     * empty title but subtitle "Hi" still passes.
     */
    @Override
    public boolean isConfigValid(HeadingWidgetConfig headingWidgetConfig) {
        if (!super.isConfigValid(headingWidgetConfig)) {
            return super.isConfigValid(headingWidgetConfig);
        }

        return !StringHelper.isEmpty(headingWidgetConfig.getTitle())
                || !StringHelper.isEmpty(headingWidgetConfig.getSubtitle());
    }

    @Override
    public String getWidgetType() {
        return "heading_widget";
    }
}
