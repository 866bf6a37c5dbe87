/*
 * Autocomplete response body. predictions may be null or empty, and HotelMapInteractor checks for
 * both.
 */
package com.lormevan.consumer.hotelmap.model;

import java.util.List;

public class PlaceAutocompleteResponse {

    public List<PlaceAutocompletePrediction> predictions;
}
