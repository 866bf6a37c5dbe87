/*
 * Presents the heading-with-CTA widget by creating its view and accepting a config only when the
 * base checks pass and there is a title or subtitle to show.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.oyowidget.view.HeadingWithCtaWidgetView;

/**
 * Heading with CTA widget presenter.
 */
public class HeadingWithCtaWidgetPresenter extends BaseWidget<HeadingWithCtaWidgetView, HeadingWidgetConfig> {

    public HeadingWithCtaWidgetPresenter(HeadingWithCtaWidgetView view) {
        super(view);
    }

    @Override
    public HeadingWithCtaWidgetView createView(Context context) {
        return new HeadingWithCtaWidgetView(context);
    }

    @Override
    public boolean isConfigValid(HeadingWidgetConfig widgetData) {
        if (!super.isConfigValid(widgetData)) {
            return super.isConfigValid(widgetData);
        }
        // Either field alone is enough; a config with both fields empty is rejected.
        return !StringUtils4.isEmpty(widgetData.getTitle()) || !StringUtils4.isEmpty(widgetData.getSubtitle());
    }

    @Override
    public String getWidgetType() {
        return "heading_with_cta_widget";
    }
}
