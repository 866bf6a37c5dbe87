package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.SpaceWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.SpaceWidgetView;

/**
 * Widget of a full-width space between the other widgets of a list.
 */
public class FullWidthWidgetView extends BaseWidget<SpaceWidgetView, SpaceWidgetConfig> {
    public FullWidthWidgetView(Context context) {
        super(context);
    }

    @Override
    public SpaceWidgetView createView(Context context) {
        return new SpaceWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "space_widget";
    }
}
