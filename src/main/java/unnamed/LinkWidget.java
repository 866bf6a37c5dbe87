/*
 * A Setting whose kind is "link", carrying a LinkWidgetConfig alongside the label and value passed
 * to Setting's constructor.
 */
package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.LinkWidgetConfig;

public class LinkWidget extends Setting {
    public final LinkWidgetConfig linkConfig;

    public LinkWidget(String label, String value, LinkWidgetConfig linkConfig) {
        super(label, value);
        this.linkConfig = linkConfig;
    }

    public LinkWidgetConfig getLinkConfig() {
        return this.linkConfig;
    }

    @Override
    public String getKind() {
        return "link";
    }
}
