/*
 * Process-wide in-memory cache holding integration type and version in a string-keyed map, plus
 * the set of screen names already sent. A single instance is created lazily and shared by all
 * callers, and its fields are public, so any code can change them directly.
 */
package com.moengage.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ConfigurationCache {

    public static final String INTEGRATION_VERSION = "integration_version";
    public static final String INTEGRATION_TYPE = "integration_type";
    public static volatile ConfigurationCache instance = null;

    /**
     * Values are held as Object; the getters below convert them differently.
     */
    public HashMap<String, Object> configMap = new HashMap<>();

    public Set<String> sentScreenNames = new HashSet<>();

    /**
     * Returns a reference to the singleton {@link ConfigurationCache} object
     *
     * @return Reference to the {@link ConfigurationCache}
     */
    public static ConfigurationCache getInstance() {
        // The instance is created on first use, with a second null check under the class lock so
        // that concurrent first calls create only one instance.
        if (instance == null) {
            synchronized (ConfigurationCache.class) {
                if (instance == null) {
                    instance = new ConfigurationCache();
                }
            }
        }
        return instance;
    }

    /**
     * This method sets the integration type
     * @param integrationType The integration name
     */
    @Deprecated
    public void setIntegrationType(String integrationType) {
        configMap.put(INTEGRATION_TYPE, integrationType);
    }

    /**
     * This method sets the integration version
     */
    @Deprecated
    public void setIntegrationVersion(String integrationVersion) {
        configMap.put(INTEGRATION_VERSION, integrationVersion);
    }

    /**
     * Does nothing.
     */
    @Deprecated
    public void setIntegrationVersion(int u) {
    }

    /**
     * This method gets the integration type
     */
    public String getIntegrationType() {
        if (configMap.containsKey(INTEGRATION_TYPE))
            return String.valueOf(configMap.get(INTEGRATION_TYPE));
        return null;
    }

    /**
     * This method gets the integration version
     *
     * @return The integration version
     */
    public String getIntegrationVersion() {
        if (configMap.containsKey(INTEGRATION_VERSION))
            return (String) configMap.get(INTEGRATION_VERSION);
        return "";
    }

    public void addScreenToSentList(String screenName) {
        sentScreenNames.add(screenName);
    }

    public Set<String> getSentScreenNames() {
        // Returns the live set itself, so changes made by the caller change the cache.
        return sentScreenNames;
    }

    public void initialiseSentScreens(Set<String> sentScreens) {
        // Merges into the existing set rather than replacing it; duplicates collapse because it is
        // a set.
        sentScreenNames.addAll(sentScreens);
    }
}
