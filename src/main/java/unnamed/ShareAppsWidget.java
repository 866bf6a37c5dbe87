package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;

import java.util.List;

/**
 * The invite page's share row: the installed apps to share through, in server order, and the
 * "default" entry that the more button opens.
 */
public class ShareAppsWidget extends Setting {
    public final ShareAppsWidgetsConfig moreAppConfig;
    public final List<ShareAppsWidgetsConfig> shareApps;

    public ShareAppsWidget(String name, String value, ShareAppsWidgetsConfig moreAppConfig, List<ShareAppsWidgetsConfig> shareApps) {
        super(name, value);
        this.moreAppConfig = moreAppConfig;
        this.shareApps = shareApps;
    }

    public ShareAppsWidgetsConfig getMoreAppConfig() {
        return moreAppConfig;
    }

    public List<ShareAppsWidgetsConfig> getShareApps() {
        return shareApps;
    }

    @Override
    public String getKind() {
        return "share_app_action";
    }
}
