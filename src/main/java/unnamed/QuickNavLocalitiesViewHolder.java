package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Holds one quick-navigation city card of the localities list and hands it its config.
 */
public final class QuickNavLocalitiesViewHolder extends BaseWidgetHolder<OyoWidgetConfig> {

    public QuickNavLocalitiesViewHolder(QuickNavLocalitiesWidget widget, Context context) {
        super(widget, context);
    }

    @Override
    public void bindConfig(OyoWidgetConfig config) {
        widget.bind(config);
    }
}
