package com.lormevan.consumer.bookingconfirmation.model.common;

/**
 * A suggested nearby place.
 */
public interface INearbyPlaceSuggestion {

    /**
     * Name of the nearby place.
     */
    String getDisplayName();

    /**
     * Id of the nearby place.
     */
    String getPlaceId();
}
