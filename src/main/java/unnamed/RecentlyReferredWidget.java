package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.RecentlyReferredWidgetConfig;

import java.util.List;

/**
 * The invite page's list of friends who joined through the user's referral.
 */
public class RecentlyReferredWidget extends Setting {
    public final List<RecentlyReferredWidgetConfig> widgetConfigs;

    public RecentlyReferredWidget(String name, String value, List<RecentlyReferredWidgetConfig> widgetConfigs) {
        super(name, value);
        this.widgetConfigs = widgetConfigs;
    }

    public List<RecentlyReferredWidgetConfig> getWidgetConfigs() {
        return widgetConfigs;
    }

    @Override
    public String getKind() {
        return "recent_ref";
    }
}
