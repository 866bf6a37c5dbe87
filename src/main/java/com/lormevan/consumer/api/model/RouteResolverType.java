/*
 * Holds route kind strings for locality, search and city. Companion has no members, and one shared
 * instance is exposed through the Companion field.
 */
package com.lormevan.consumer.api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RouteResolverType {
    public static final String LOCALITY = "locality";
    public static final String SEARCH = "search";
    public static final String CITY = "city";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
