package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * A tap on a call to action of a search results widget: the link it opens, the widget's config
 * and the widget's position in the list.
 */
public class CtaEvent {
    private final String actionUrl;
    private final OyoWidgetConfig config;
    private final Integer position;

    public CtaEvent(String actionUrl, OyoWidgetConfig config, Integer position) {
        this.actionUrl = actionUrl;
        this.config = config;
        this.position = position;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public OyoWidgetConfig getConfig() {
        return config;
    }

    public Integer getPosition() {
        return position;
    }
}
