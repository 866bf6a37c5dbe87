/*
 * Supplies push-messaging credentials and notification icons to an AppKeyStoreProvider consumer.
 * The four string getters read from the shared AppKeyStore.instance singleton on every call, and
 * the two icon getters return fixed drawable resource ids.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.utils.AppKeyStore;

public final class AppKeyStoreConfig implements AppKeyStoreProvider {

    @Override
    public String getAppId() {
        return AppKeyStore.instance.getMoEngageApiKey();
    }

    @Override
    public String getMiAppKey() {
        return AppKeyStore.instance.getXiaomiPortalAppKey();
    }

    @Override
    public String getMiAppId() {
        return AppKeyStore.instance.getXiaomiPortalAppId();
    }

    @Override
    public String getSenderId() {
        return AppKeyStore.instance.getMoEngageSenderKey();
    }

    @Override
    public int getLargeIcon() {
        return R.drawable.ic_launcher;
    }

    @Override
    public int getSmallIcon() {
        return R.drawable.ic_oyo_small;
    }
}
