/*
 * A no-argument factory given to the presenter's lazy location holder. Its invoke returns
 * LocationService.getInstance() instead of constructing a new service, and the presenter reaches
 * it through getLocationManager.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LocationService;

public final class LocationProviderFactory extends Lambda<LocationService> implements Function0<LocationService> {
    public static final LocationProviderFactory INSTANCE = new LocationProviderFactory();

    public LocationProviderFactory() {
        super(0);
    }

    @Override
    public final LocationService invoke() {
        return LocationService.getInstance();
    }
}
