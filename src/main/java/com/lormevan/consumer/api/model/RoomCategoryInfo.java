/*
 * What the listing shows about a hotel's room category, fetched on demand: its one-line summary.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;

public class RoomCategoryInfo {

    @SerializedName("one_liner")
    private OneLiner oneLiner;

    public RoomCategoryInfo() {
    }

    public OneLiner getOneLiner() {
        return oneLiner;
    }

    public static class OneLiner {

        @SerializedName("text")
        private String text;

        public OneLiner() {
        }

        public String getText() {
            return text;
        }
    }
}
