package com.lormevan.consumer.booking.model;

import unnamed.SerializedName;

/**
 * JSON model holding one optional title.
 */
public class AdditionalInfo {
    @SerializedName("title")
    public String title;
}
