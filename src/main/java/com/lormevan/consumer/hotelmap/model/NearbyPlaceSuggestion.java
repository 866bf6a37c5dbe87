/*
 * Suggestion shown by the nearby search, returned through INearbyPlaceSuggestion.
 * HotelMapInteractor fills it from autocomplete predictions, and Gson reads displayName from
 * "display_name".
 */
package com.lormevan.consumer.hotelmap.model;

import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion;

import com.google.gson.annotations.SerializedName;

public class NearbyPlaceSuggestion implements INearbyPlaceSuggestion {

    @SerializedName("display_name")
    public String displayName;

    public String placeId;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }
}
