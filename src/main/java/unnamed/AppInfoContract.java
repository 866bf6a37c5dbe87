package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * What the analytics code asks of the app: session, device and user facts, and event tracking.
 */
public interface AppInfoContract {
    long getSessionId();

    String getDeviceId();

    boolean isChina();

    String getLanguage();

    String getUserContact();

    String getDeviceModel();

    void trackEvent(String cat, String action, String label, GaDimensionMap dimensions);

    String getPushToken();

    boolean isLoggedIn();

    boolean isPremiumUser();

    boolean isDebugBuild();

    boolean isTablet();

    boolean isNetworkAvailable();

    String getCurrency();

    String getStringId(String key);

    boolean isStaging();
}
