/*
 * Keeps in memory the set of event names that trigger campaigns; RttRepository replaces it from
 * local storage after each successful sync.
 */
package com.moengage.rtt.internal.repository;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class RttCache {
    private Set<String> triggerEvents = SetsKt.emptySet();

    public final Set<String> getTriggerEvents() {
        return this.triggerEvents;
    }

    public final void setTriggerEvents(Set<String> triggerEvents) {
        Intrinsics.checkNotNullParameter(triggerEvents, "<set-?>");
        this.triggerEvents = triggerEvents;
    }
}
