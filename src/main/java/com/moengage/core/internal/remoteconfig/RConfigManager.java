/*
 * Keeps one process-wide RemoteConfig that starts from built-in defaults and that loadConfig
 * replaces with the version parsed from stored JSON. Readers call getConfig and see whichever
 * config the latest successful load set. A load with nothing stored falls back to a fresh default,
 * while a load that throws keeps the previous config.
 */
package com.moengage.core.internal.remoteconfig;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.storage.StorageProvider;

import java.util.HashSet;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Manager class to access parsed config.
 *
 */
public final class RConfigManager {
    private static final String tag;
    public static final RConfigManager INSTANCE = new RConfigManager();
    private static RemoteConfig config;

    private RConfigManager() {
    }

    static {
        tag = "Core_RConfigManager";
        // This block runs after INSTANCE is assigned, because static initialisers run in textual
        // order, so getDefaultConfig can safely be called on it here.
        config = INSTANCE.getDefaultConfig();
    }

    private final RemoteConfig getDefaultConfig() {
        // Four intervals are multiplied by 1000L, so a retry interval of 5 becomes 5000; the other
        // times are passed unchanged. Each call builds fresh sets and copies the default flush
        // events and whitelist events, so default configs never share collections.
        return new RemoteConfig(RemoteConfigDefault.ACCOUNT_STATUS, RemoteConfigDefault.IN_APP_STATUS, RemoteConfigDefault.GEO_FENCE_STATUS, RemoteConfigDefault.PUSH_AMP_STATUS, RemoteConfigDefault.REAL_TIME_TRIGGER_STATUS, RemoteConfigDefault.MI_PUSH_APP_STATUS, RemoteConfigDefault.PERIODIC_FLUSH_STATE, RemoteConfigDefault.DEFAULT_REMOTE_LOGGING_STATE, RemoteConfigDefault.DATA_SYNC_RETRY_INTERVAL * 1000L, RemoteConfigDefault.PERIODIC_FLUSH_TIME, RemoteConfigDefault.EVENT_BATCH_COUNT, RemoteConfigDefault.PUSH_AMP_CAMPAIGN_EXPIRY_TIME, RemoteConfigDefault.PUSH_AMP_SYNC_INTERVAL * 1000L, new HashSet(), new HashSet(RemoteConfigDefault.DEFAULT_FLUSH_EVENTS), RemoteConfigDefault.USER_ATTRIBUTE_CACHING_TIME, new HashSet(RemoteConfigDefault.DEFAULT_GDPR_WHITELIST_EVENTS), new HashSet(), RemoteConfigDefault.REAL_TIME_TRIGGER_SYNC_INTERVAL * 1000L, RemoteConfigDefault.DEFAULT_SESSION_INACTIVE_TIME * 1000L, new HashSet(), RemoteConfigDefault.DEFAULT_DATA_ENCRYPTION_KEY, 0, new HashSet(), false, false, new HashSet());
    }

    public final RemoteConfig getConfig() {
        return config;
    }

    public final void loadConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            StorageProvider storageProvider = StorageProvider.INSTANCE;
            SdkConfig config2 = SdkConfig.getConfig();
            Intrinsics.checkNotNullExpressionValue(config2, "SdkConfig.getConfig()");
            String remoteConfiguration = storageProvider.getRepository(context, config2).getRemoteConfiguration();
            RemoteConfig remoteConfig;
            // The condition holds only for non-empty text, so null or zero-length text selects the
            // default config.
            if (remoteConfiguration != null && (remoteConfiguration.length() == 0 ? 1 : 0) == 0) {
                ConfigParser configParser = new ConfigParser();
                remoteConfig = configParser.mapPayloadToConfig(configParser.fromJson(new JSONObject(remoteConfiguration)));
            } else {
                remoteConfig = getDefaultConfig();
            }
            config = remoteConfig;
        } catch (Exception e) {
            Logger.e(tag + " loadConfig() : ", e);
        }
    }
}
