package unnamed;

import com.lormevan.consumer.react.model.BundleUpdateInfo;
import com.lormevan.consumer.react.model.ReactAppData;
import com.lormevan.consumer.react.model.ReactAppsData;

import java.util.ArrayList;

/**
 * The installed version of each React bundle, kept in the user's preferences as ReactAppsData.
 */
public class BundleVersionStore {

    public ReactAppsData load() {
        String json = UserPrefs.getReactAppsData();
        ReactAppsData data = StringUtils4.isEmpty(json) ? null : ConfigCopier.fromJson(json, ReactAppsData.class);
        if (data == null) {
            data = new ReactAppsData();
        }
        if (data.getReactAppsDataList() == null) {
            data.setReactAppsDataList(new ArrayList<>());
        }
        return data;
    }

    public ReactAppData find(ReactAppsData data, String appName) {
        for (ReactAppData app : data.getReactAppsDataList()) {
            if (app != null && appName != null && appName.equals(app.getAppName())) {
                return app;
            }
        }
        return null;
    }

    /** 0 when the bundle was never installed. */
    public int getVersion(String appName) {
        ReactAppData app = find(load(), appName);
        return app == null ? 0 : app.getVersion();
    }

    /** Records the update's version and metadata as the bundle's current ones. */
    public void initVersion(BundleUpdateInfo updateInfo) {
        ReactAppsData data = load();
        ReactAppData app = find(data, updateInfo.getBundleName());
        if (app == null) {
            app = new ReactAppData();
            app.setAppName(updateInfo.getBundleName());
            data.getReactAppsDataList().add(app);
        }
        app.setVersion(updateInfo.getBundleVersion());
        app.setMetadata(updateInfo.getMetadata() == null ? null : updateInfo.getMetadata().toString());
        UserPrefs.setReactAppsData(data.toJson());
    }

    /**
     * The downloaded version becomes the bundle's current one; the older versions stay while the
     * version that was current is in use.
     */
    public boolean shouldKeepOldVersions(BundleUpdateInfo updateInfo) {
        ReactAppData app = find(load(), updateInfo.getBundleName());
        boolean inUse = app != null && app.isInUse();
        initVersion(updateInfo);
        return inUse;
    }
}
