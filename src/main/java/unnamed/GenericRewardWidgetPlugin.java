package unnamed;

import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig;

/**
 * Analytics of a generic reward widget: the widget seen (once) and its call to action clicked. The
 * view gets copies of the config that carry this plugin.
 */
public class GenericRewardWidgetPlugin extends BaseEventWidget implements ConfigurableWidget<GenericRewardWidgetConfig> {
    public static final String CATEGORY = "Generic Reward Widget";

    public final GenericRewardWidgetConfig config;
    private boolean viewTracked;

    public GenericRewardWidgetPlugin(GenericRewardWidgetConfig config) {
        this.config = config;
    }

    @Override
    public int getInitialValue() {
        return 4;
    }

    @Override
    public GenericRewardWidgetConfig copyConfig(GenericRewardWidgetConfig config) {
        GenericRewardWidgetConfig copy = ConfigCopier.copy(config, GenericRewardWidgetConfig.class);
        copy.setPlugin(this);
        return copy;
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
