package unnamed;

import com.lormevan.consumer.widgets.memberdetails.MemberDetailWidgetConfig;

/**
 * Plugin of the member details widget: its view hands it the config it shows, which is logged as
 * viewed.
 */
public final class MemberDetailWidgetPlugin extends CtaWidgetPlugin<MemberDetailWidgetConfig> {

    public MemberDetailWidgetPlugin(MemberDetailWidgetConfig config) {
        super(config);
    }

    @Override
    public BaseEventWidget getViewPlugin() {
        return this;
    }

    public void setConfig(MemberDetailWidgetConfig config) {
        logViewed(config);
    }
}
