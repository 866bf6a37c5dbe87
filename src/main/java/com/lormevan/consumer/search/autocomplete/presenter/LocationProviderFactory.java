/*
 * A no-argument factory given to the presenter's lazy location holder. Its invoke returns
 * LocationHelper2.getInstance() instead of constructing a new service, and the presenter reaches
 * it through getLocationManager.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LocationHelper2;

public final class LocationProviderFactory extends Lambda<LocationHelper2> implements Function0<LocationHelper2> {
    public static final LocationProviderFactory INSTANCE = new LocationProviderFactory();

    public LocationProviderFactory() {
        super(0);
    }

    @Override
    public final LocationHelper2 invoke() {
        return LocationHelper2.getInstance();
    }
}
