/*
 * Widget factory for the quick-nav localities section that pairs QuickNavLocalitiesView with
 * QuickNavLocalitiesSectionConfig.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesSectionConfig;

public final class QuickNavLocalitiesSectionFactory extends
        BaseWidget<QuickNavLocalitiesView, QuickNavLocalitiesSectionConfig> {

    public QuickNavLocalitiesSectionFactory(Context context) {
        super(context);
    }

    @Override
    public String getWidgetType() {
        return "quick_nav_localities";
    }

    @Override
    public QuickNavLocalitiesView createView(Context context) {
        // Builds a new view on every call; no instance is reused.
        return new QuickNavLocalitiesView(context);
    }

}
