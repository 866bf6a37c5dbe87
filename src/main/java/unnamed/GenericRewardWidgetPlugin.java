package unnamed;

import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig;

/**
 * Analytics of a generic reward widget: the widget seen (once) and its call to action clicked.
 */
public class GenericRewardWidgetPlugin extends BaseEventWidget {
    public static final String CATEGORY = "Generic Reward Widget";

    public final GenericRewardWidgetConfig config;
    private boolean viewTracked;

    public GenericRewardWidgetPlugin(GenericRewardWidgetConfig config) {
        this.config = config;
    }

    public void onBound() {
        if (!viewTracked) {
            viewTracked = true;
            GaEventTracker.sendEventWithLabel(CATEGORY, "Widget Viewed", config == null ? null : config.getTitle());
        }
    }

    public void onCtaClicked() {
        GaEventTracker.sendEventWithLabel(CATEGORY, "CTA Clicked", config == null ? null : config.getTitle());
    }
}
