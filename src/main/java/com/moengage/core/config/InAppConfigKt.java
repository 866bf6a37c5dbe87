/*
 * Holds default constants for in-app settings. InAppConfig's constructor copies
 * defaultOptOutActivities into each new instance's name set, so the screens listed here are always
 * opted out.
 */
package com.moengage.core.config;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

final public class InAppConfigKt {

    public static final boolean DEFAULT_SHOULD_HIDE_STATUS_BAR_STATE = true;

    public static final boolean DEFAULT_JAVASCRIPT_ENABLED_STATE = true;

    /**
     * A single mutable static set shared by the package; any change to it affects every
     * InAppConfig built afterwards.
     */
    static final Set<String> defaultOptOutActivities = new LinkedHashSet<>(Arrays.asList("com.moengage.pushbase.activities.PushTracker", "com.moengage.pushbase.activities.SnoozeTracker", "com.moengage.integrationverifier.internal.IntegrationVerificationActivity"));
}
