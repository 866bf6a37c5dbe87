/*
 * A Setting of kind "text" whose extra payload is a TextWidgetConfig, kept as given to the
 * constructor.
 */
package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.TextWidgetConfig;

public class TextWidgetWithAction extends Setting {

    public final TextWidgetConfig textConfig;

    public TextWidgetWithAction(String name, String value, TextWidgetConfig config) {
        super(name, value);
        this.textConfig = config;
    }

    public TextWidgetConfig getTextConfig() {
        return textConfig;
    }

    @Override
    public String getKind() {
        return "text";
    }
}
