/*
 * Process-wide holder for configuration data reused across the app's lifetime: app version
 * metadata loaded lazily from a context, integration metadata set by callers, and the set of
 * screen names already sent. Callers reach the shared object through getInstance, which creates it
 * on first use under a class lock. The sent-screen set starts empty and only grows here:
 * initialiseSentScreens merges a saved set in, and addScreenToSentList adds one name.
 */
package com.moengage.core.internal.storage;

import android.content.Context;

import com.moengage.core.internal.model.AppMeta;
import com.moengage.core.internal.model.IntegrationMeta;
import com.moengage.core.internal.utils.UtilsKt;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class holds the configurations which can be used throughout the application life-cycle.
 */
public final class ConfigurationCache {

    /**
     * Static accessor object; the static getInstance just delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    private static volatile ConfigurationCache instance;

    private AppMeta appMeta;

    private IntegrationMeta integrationMeta;

    /**
     * Never replaced, only added to, and duplicate names collapse because it is a HashSet.
     * getSentScreenNames hands out this live set, not a copy.
     */
    private final Set<String> sentScreenNames = new HashSet<>();

    private ConfigurationCache() {
    }

    public ConfigurationCache(DefaultConstructorMarker marker) {
        this();
    }

    public static final ConfigurationCache getInstance() {
        return Companion.getInstance();
    }

    public final void addScreenToSentList(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        sentScreenNames.add(screenName);
    }

    /**
     * Returns the cached AppMeta details, loading them if not yet available.
     *
     * @param context Application context
     * @return AppMeta details
     */
    public final AppMeta getAppMeta(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reads the field once; when it is null the metadata is built from the context inside the
        // class lock and cached, so later calls return it without using the context.
        AppMeta obj = appMeta;
        if (obj == null) {
            synchronized (ConfigurationCache.class) {
                AppMeta appVersionMeta = UtilsKt.getAppVersionMeta(context);
                appMeta = appVersionMeta;
                obj = appVersionMeta;
            }
        }
        return obj;
    }

    public final IntegrationMeta getIntegrationMeta() {
        return integrationMeta;
    }

    public final Set<String> getSentScreenNames() {
        return sentScreenNames;
    }

    /**
     * Merges rather than replaces, so names added earlier stay in the set.
     */
    public final void initialiseSentScreens(Set<String> set) {
        Intrinsics.checkNotNullParameter(set, "sentScreenNames");
        sentScreenNames.addAll(set);
    }

    public final void setIntegrationMeta(IntegrationMeta integrationMeta) {
        Intrinsics.checkNotNullParameter(integrationMeta, "integrationMeta");
        this.integrationMeta = integrationMeta;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This methods returns the instance of ConfigurationCache.
         * If the instance is null then create new.
         * @return ConfigurationCache instance
         */
        public final ConfigurationCache getInstance() {
            ConfigurationCache configurationCache = instance;
            if (configurationCache == null) {
                synchronized (ConfigurationCache.class) {
                    ConfigurationCache configurationCache2 = instance;
                    if (configurationCache2 == null) {
                        configurationCache2 = new ConfigurationCache(null);
                        instance = configurationCache2;
                    }
                    configurationCache = configurationCache2;
                }
            }
            return configurationCache;
        }
    }
}
