/*
 * A Gson model for the "metadata" array. Each entry gives a name, a filter key and value, an
 * ascending flag, a status and a list of statuses.
 */
package com.lormevan.consumer.booking.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BookingListMetaData {

    @SerializedName("metadata")
    public List<BookingMetaData> metaDataList;

    public static class BookingMetaData {

        @SerializedName("name")
        public String name;
        @SerializedName("filter_key")
        public String filterKey;
        @SerializedName("filter_value")
        public String filterValue;
        @SerializedName("ascending")
        public boolean isAscending;
        @SerializedName("status_list")
        public List<String> statusList;
        @SerializedName("status")
        public String status;
    }
}
