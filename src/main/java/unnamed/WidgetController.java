/*
 * Contract for a widget that can be configured, titled, subtitled and hidden, and asked whether it
 * is enabled or showing.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public interface WidgetController {
    void hide();

    boolean isEnabled();

    boolean isShowing();

    void setConfig(OyoWidgetConfig oyoWidgetConfig);

    void setTitle(String title);

    void setSubtitle(String subtitle);
}
