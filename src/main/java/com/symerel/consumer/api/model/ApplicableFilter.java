/*
 * Models one filter group received as JSON, with its key, labels, price bounds and item list, and
 * derives per-item text and state from it. getDescription swaps an empty description on an
 * unavailable early check-in item of the value filters group for a resource string chosen by the
 * current hour. getDisabledKeys runs each item through isApplicableFilterEnabled and collects the
 * ids of those that fail.
 */
package com.symerel.consumer.api.model;

import android.text.TextUtils;

import com.lormevan.hotel.bizlibrary.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;
import com.google.gson.annotations.SerializedName;

public class ApplicableFilter {
    @SerializedName(value = "server_key_name")
    public String serverKeyName;

    @SerializedName(value = "display_name")
    public String displayName;

    @SerializedName(value = "max")
    public int maxPrice;

    @SerializedName(value = "min")
    public int minPrice;

    @SerializedName(value = "is_guided")
    public int isGuided;

    @SerializedName(value = "guided_display_name")
    public String guidedDisplayName;

    @SerializedName(value = "items")
    public List<ApiDataInfo> guidedFilterItemList;

    @SerializedName(value = "expandable_label")
    public String expandableLabel;

    public int priority;

    /**
     * Example: with metaData.window 10 and currentHour 11, the outside-window string formatted
     * with 10 is returned; at hour 10 or earlier the other string is returned. Any other group or
     * item, an available item, missing metadata or a non-empty description all fall through to
     * apiDataInfo.description, which may itself be null.
     */
    public String getDescription(ApiDataInfo apiDataInfo, int currentHour) {
        if (ServerKey.VALUE_FILTERS.equals(serverKeyName) &&
                "early_checkin".equals(apiDataInfo.id) &&
                apiDataInfo.metaData != null && !apiDataInfo.metaData.available &&
                TextUtils.isEmpty(apiDataInfo.description)) {
            if (currentHour > apiDataInfo.metaData.window) {
                return ResourceUtils.getString(R.string.early_checkin_not_available_outside_window, apiDataInfo.metaData.window);
            } else {
                return ResourceUtils.getString(R.string.sunrise_checkin_unavailable);
            }
        } else {
            return apiDataInfo.description;
        }
    }

    /**
     * An item without metadata counts as enabled; only an explicit disable flag turns it off.
     */
    public boolean isApplicableFilterEnabled(ApiDataInfo filter) {
        return filter.metaData == null || !filter.metaData.disable;
    }

    /**
     * Builds a new list on each call, in item order, with one entry per disabled item, so repeated
     * ids stay repeated.
     */
    public List<String> getDisabledKeys() {
        List<String> disabledFilters = new ArrayList<>();
        for (ApiDataInfo apiDataInfo : ApplicableFilter.this.guidedFilterItemList) {
            if (!ApplicableFilter.this.isApplicableFilterEnabled(apiDataInfo)) {
                disabledFilters.add(apiDataInfo.id);
            }
        }
        return disabledFilters;
    }

    /**
     * Constants compared against serverKeyName; getDescription checks VALUE_FILTERS.
     */
    public interface ServerKey {
        String HOTEL_TYPE = "hotel_type";
        String PROPERTY_TYPE = "property_type";
        String LOCALITIES = "localities";
        String ROOM_PRICING = "room_pricing";
        String AMENITIES = "amenities";
        String TAGS = "tags";
        String VALUE_FILTERS = "value_filters";
        String GUEST_RATINGS = "guest_ratings";
    }

}
