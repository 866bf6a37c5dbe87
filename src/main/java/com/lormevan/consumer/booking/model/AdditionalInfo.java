/*
 * Holds a single title that Gson reads from the JSON field "title".
 */
package com.lormevan.consumer.booking.model;

import com.google.gson.annotations.SerializedName;

public class AdditionalInfo {
    @SerializedName("title")
    public String title;
}
