/*
 * One autocomplete prediction. It implements INearbyPlaceSuggestion by returning description as
 * the display name and the JSON "place_id" as its id.
 */
package com.lormevan.consumer.hotelmap.model;

import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion;

import com.google.gson.annotations.SerializedName;

public class PlaceAutocompletePrediction implements INearbyPlaceSuggestion {

    public String description;

    @SerializedName("place_id")
    public String placeId;

    @Override
    public String getDisplayName() {
        return description;
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }
}
