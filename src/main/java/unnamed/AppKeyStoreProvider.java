package unnamed;

/**
 * Keys and notification icons that MoeWrapper hands to the MoEngage builder.
 */
public interface AppKeyStoreProvider {
    String getAppId();

    String getMiAppId();

    String getMiAppKey();

    String getSenderId();

    int getSmallIcon();

    int getLargeIcon();
}
