/*
 * Holds one search filter read from JSON through the Gson names below, with its option items,
 * price bounds and price ranges, and lets it pass between Android components as a Parcelable.
 * getDescription chooses the text shown for one option and swaps in a resource message for an
 * unavailable early check-in option under the value filters key. getDisabledKeys runs
 * isApplicableFilterEnabled over the option items and collects the ids of the ones turned off.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back by position.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;
import com.google.gson.annotations.SerializedName;

public class ApplicableFilter implements Parcelable {

    @SerializedName("server_key_name")
    public String serverKeyName;

    @SerializedName("is_guided")
    public int isGuided;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("guided_display_name")
    public String guidedDisplayName;

    @SerializedName("items")
    public List<ApiDataInfo> guidedFilterItemList;

    @SerializedName("max")
    public int maxPrice;

    @SerializedName("min")
    public int minPrice;

    @SerializedName("applicable_range")
    public PriceFilterRange applicableRange;

    @SerializedName("selected_range")
    public PriceFilterRange selectedRange;

    @SerializedName("expandable_label")
    public String expandableLabel;

    /**
     * Has no serialized name, so Gson maps it by its field name; it is still written to and read
     * from the Parcel.
     */
    public int priority;

    /**
     * Android looks this field up by the name CREATOR when rebuilding the object from a Parcel, so
     * it must stay public, static and named this way.
     */
    public static final Creator<ApplicableFilter> CREATOR = new Creator<ApplicableFilter>() {

        @Override
        public ApplicableFilter createFromParcel(Parcel source) {

            return new ApplicableFilter(source);
        }

        @Override
        public ApplicableFilter[] newArray(int size) {

            return new ApplicableFilter[size];
        }
    };

    /**
     * Key strings compared against serverKeyName; getDescription uses only VALUE_FILTERS.
     */
    public interface ServerKey {
        String TAGS = "tags";
        String HOTEL_TYPE = "hotel_type";
        String VALUE_FILTERS = "value_filters";
        String ROOM_PRICING = "room_pricing";
        String AMENITIES = "amenities";
        String LOCALITIES = "localities";
        String GUEST_RATINGS = "guest_ratings";
        String DEALS = "deal_id";
        String PRIMARY_FILTER_CITY = "primary_filter_city";
        String PRIMARY_FILTER_COORDINATES = "primary_filter_coordinates";
        String OYO_WIZARD = "oyo_wizard";
        String PROPERTY_TYPE = "property_type";
        String MIN_GUEST_RATINGS = "min_guest_rating";
    }

    public ApplicableFilter() {}

    /**
     * Returns item.description unchanged unless all five conditions hold; item must be non-null
     * because its fields are read directly. Example: window 6 with checkinTime 8 gives the
     * outside-window message formatted with 6, while checkinTime 6 or less gives the sunrise
     * message.
     */
    public String getDescription(ApiDataInfo item, int checkinTime) {
        if(ServerKey.VALUE_FILTERS.equals(serverKeyName)
                && "early_checkin".equals(item.id)
                && item.metaData != null
                && !item.metaData.available
                && TextUtils.isEmpty(item.description)) {
            int supported = item.metaData.window;
            return checkinTime > supported ? ResourceUtils.getString(R.string.early_checkin_not_available_outside_window, supported)
                    : ResourceUtils.getString(R.string.sunrise_checkin_unavailable);
        }
        return item.description;
    }

    /**
     * Walks guidedFilterItemList in its own order, so the list has to be set before the call; the
     * result is empty when every item is enabled and repeats an id if the list does.
     */
    public List<String> getDisabledKeys() {
        List<String> disabledList = new ArrayList<>();
        for (ApiDataInfo item : guidedFilterItemList) {
            if (!isApplicableFilterEnabled(item)) {
                disabledList.add(item.id);
            }
        }
        return disabledList;
    }

    public boolean isApplicableFilterEnabled(ApiDataInfo item) {
        // An item with no metadata counts as enabled.
        return item.metaData == null || !item.metaData.disable;
    }

    // Parcelable methods
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverKeyName);
        dest.writeInt(isGuided);
        dest.writeString(displayName);
        dest.writeString(guidedDisplayName);
        // Paired with createTypedArrayList in the constructor, which rebuilds each item through
        // ApiDataInfo.CREATOR.
        dest.writeTypedList(guidedFilterItemList);
        dest.writeInt(maxPrice);
        dest.writeInt(minPrice);
        // Written between minPrice and expandableLabel, not in declaration order; the constructor
        // reads it at the same point.
        dest.writeInt(priority);
        dest.writeString(expandableLabel);
        dest.writeParcelable(applicableRange, flags);
        dest.writeParcelable(selectedRange, flags);

    }

    public ApplicableFilter(Parcel in) {
        serverKeyName = in.readString();
        isGuided = in.readInt();
        displayName = in.readString();
        guidedDisplayName = in.readString();
        guidedFilterItemList = in.createTypedArrayList(ApiDataInfo.CREATOR);
        maxPrice = in.readInt();
        minPrice = in.readInt();
        priority = in.readInt();
        expandableLabel = in.readString();
        // The PriceFilterRange class loader lets readParcelable resolve the class that
        // writeParcelable recorded.
        applicableRange = in.readParcelable(PriceFilterRange.class.getClassLoader());
        selectedRange = in.readParcelable(PriceFilterRange.class.getClassLoader());
    }
}
