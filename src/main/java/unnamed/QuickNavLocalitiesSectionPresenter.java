package unnamed;

import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesSectionConfig;

/**
 * Plugin that WidgetConfigMapper attaches to the quick-nav localities section: it holds the
 * section's config; rendering is left to QuickNavLocalitiesPresenter and its widget.
 */
public class QuickNavLocalitiesSectionPresenter extends BaseEventWidget {
    public final QuickNavLocalitiesSectionConfig config;

    public QuickNavLocalitiesSectionPresenter(QuickNavLocalitiesSectionConfig config) {
        this.config = config;
    }
}
