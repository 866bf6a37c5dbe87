package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.wizardplusheader.HeaderLeftRightCTAWidgetConfig;
import com.lormevan.consumer.widgets.wizardplusheader.HeaderLeftRightCtaWidgetView;

/**
 * Widget for the "header_widget_left_right_cta" type (308), shown in a HeaderLeftRightCtaWidgetView.
 */
public final class HeaderLeftRightCtaWidgetFactory extends BaseWidget<HeaderLeftRightCtaWidgetView, HeaderLeftRightCTAWidgetConfig> {
    public HeaderLeftRightCtaWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HeaderLeftRightCtaWidgetView createView(Context context) {
        return new HeaderLeftRightCtaWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "header_widget_left_right_cta";
    }
}
