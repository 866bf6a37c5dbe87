/*
 * Gson fills this from a JSON object whose "metadata" array holds entries, each with a "name"
 * string and a "status" string.
 */
package com.symerel.consumer.booking.viewmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingListMetaData {

    @SerializedName("metadata")
    public List<BookingMetaData> metaDataList;

    public static class BookingMetaData {

        @SerializedName("name")
        public String name;

        @SerializedName("status")
        public String status;

    }
}
