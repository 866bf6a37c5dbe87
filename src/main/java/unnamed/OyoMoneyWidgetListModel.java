package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.OyoMoneyWidgetConfig;

import java.util.List;

/**
 * Setting entry that holds the list of money widget configurations under the kind "oyo_money".
 */
public class OyoMoneyWidgetListModel extends Setting {
    public final List<OyoMoneyWidgetConfig> widgetConfigs;

    public OyoMoneyWidgetListModel(String name, String value, List<OyoMoneyWidgetConfig> widgetConfigs) {
        super(name, value);
        // The configs are stored as passed in, with no copy or null check.
        this.widgetConfigs = widgetConfigs;
    }

    public List<OyoMoneyWidgetConfig> getWidgetConfigs() {
        return this.widgetConfigs;
    }

    @Override
    public String getKind() {
        return "oyo_money";
    }
}
