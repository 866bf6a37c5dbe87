/*
 * Holds in-app settings: hiding the status bar, allowing JavaScript, and the screens that are
 * opted out. Opt-outs are kept twice: the Class set exactly as supplied, and a set of class-name
 * strings built from it in the constructor, with InAppConfigKt's defaults added. Only the name set
 * grows through addScreenName, addScreenNames and addActivityName. setOptOutActivities replaces
 * the Class set but does not rebuild the names. The name set keeps insertion order and collapses
 * duplicates.
 */
package com.moengage.core.config;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings("unused")
public final class InAppConfig {

    private boolean shouldHideStatusBar;
    /**
     * Keeps the caller's set reference without copying it, and may be null.
     */
    private Set<? extends Class<?>> optOutActivities;
    /**
     * Created once per instance. getOptedOutScreenName returns this same set, so changes a caller
     * makes to it affect this config.
     */
    private final Set<String> activityNames;
    private boolean isJavascriptEnabled;

    public InAppConfig() {
        // Defaults: status bar hidden, no caller opt-outs, JavaScript enabled.
        this(true, Collections.emptySet(), true);
    }

    public InAppConfig(boolean shouldHideStatusBar) {
        this(shouldHideStatusBar, Collections.emptySet(), true);
    }

    public InAppConfig(boolean shouldHideStatusBar, Set<? extends Class<?>> optOutActivities) {
        this(shouldHideStatusBar, optOutActivities, true);
    }

    public InAppConfig(boolean shouldHideStatusBar, Set<? extends Class<?>> optOutActivities, boolean isJavascriptEnabled) {
        this.shouldHideStatusBar = shouldHideStatusBar;
        this.optOutActivities = optOutActivities;
        this.isJavascriptEnabled = isJavascriptEnabled;
        this.activityNames = new LinkedHashSet<>();
        // A null set is tolerated: the loop is skipped and the names hold only the defaults.
        final Iterable optOutActivitiesIterable = this.optOutActivities;
        if (optOutActivitiesIterable != null)
            for (final Class it : (Iterable<Class>) optOutActivitiesIterable)
                activityNames.add(it.getName());
        // The defaults go after the caller's names, so a default that the caller also supplied
        // stays in its earlier position and appears only once.
        activityNames.addAll(InAppConfigKt.defaultOptOutActivities);
    }

    /**
     * Adds plain strings with no check that they name a real class; a null set throws
     * NullPointerException from addAll.
     */
    public final void addActivityName(Set<String> screenNames) {
        this.activityNames.addAll(screenNames);
    }

    public final void addScreenName(Class<?> clazz) {
        this.activityNames.add(clazz.getName());
    }

    public final void addScreenNames(Set<? extends Class<?>> clazzSet) {
        for (final Class clazz : clazzSet)
            this.activityNames.add(clazz.getName());
    }

    /**
     * An unchecked cast of the stored reference; it returns the same set passed to the constructor
     * or setter, including null.
     */
    public final Set<Class<?>> getOptOutActivities() {
        //noinspection unchecked
        return (Set<Class<?>>) optOutActivities;
    }

    public final Set<String> getOptedOutScreenName() {
        return this.activityNames;
    }

    public final boolean getShouldHideStatusBar() {
        return this.shouldHideStatusBar;
    }

    public final boolean isJavascriptEnabled() {
        return this.isJavascriptEnabled;
    }

    public final void setJavascriptEnabled(boolean isJavascriptEnabled) {
        this.isJavascriptEnabled = isJavascriptEnabled;
    }

    /**
     * Only the Class set changes; names already derived from the previous set stay in
     * activityNames.
     */
    public final void setOptOutActivities(Set<? extends Class<?>> optOutActivities) {
        this.optOutActivities = optOutActivities;
    }

    public final void setShouldHideStatusBar(boolean shouldHideStatusBar) {
        this.shouldHideStatusBar = shouldHideStatusBar;
    }
    
    @Override
    public String toString() {
        return "(shouldHideStatusBar=" + shouldHideStatusBar + ", optOutActivities=" + optOutActivities + ", activityNames=" + activityNames + ", isJavascriptEnabled=" + isJavascriptEnabled + ')';
    }
}
