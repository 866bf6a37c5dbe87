/*
 * The autocomplete search answer: the hotels and places that match.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutocompleteSearchApiWrapper {

    @SerializedName("response")
    public List<HotelSearchResponse> response;

    public AutocompleteSearchApiWrapper() {
    }
}
