/*
 * A search the user ran, kept as a recent search: what was searched (a city, a locality or a
 * keyword, told apart by type: 6 city, 7 locality, 8 keyword) with the dates, rooms, filters and
 * micro-stay slot it ran with.
 */
package google.place.details.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;

import com.google.gson.annotations.SerializedName;

public class SearchLocation extends GoogleLocation {

    public static final Parcelable.Creator<SearchLocation> CREATOR = new Parcelable.Creator<SearchLocation>() {
        @Override
        public SearchLocation createFromParcel(Parcel in) {
            return new SearchLocation(in);
        }

        @Override
        public SearchLocation[] newArray(int size) {
            return new SearchLocation[size];
        }
    };

    @SerializedName("display_name")
    public String displayName;
    @SerializedName("city_id")
    public String cityId;
    public String keyword;
    @SerializedName("source_type")
    public int sourceType;
    public String region;
    @SerializedName("is_current_location")
    public boolean isCurrentLocation;
    @SerializedName("locality_city")
    public String localityCity;
    @SerializedName("check_in")
    public String checkIn;
    @SerializedName("check_out")
    public String checkOut;
    @SerializedName("rooms_config")
    public RoomsConfig roomsConfig;
    public Filters filters;
    @SerializedName("micro_stay_slot")
    public MicroStaySlot microStaySlot;

    public SearchLocation() {
    }

    /** A city search started from a source (such as a region) rather than a named city. */
    public SearchLocation(int type, int sourceType, String region, boolean isCurrentLocation) {
        this.type = type;
        this.sourceType = sourceType;
        this.region = region;
        this.name = region;
        this.displayName = region;
        this.isCurrentLocation = isCurrentLocation;
    }

    /** A city search by name and id. */
    public SearchLocation(String cityName, int type, boolean isCurrentLocation, String cityId) {
        this.type = type;
        this.name = cityName;
        this.displayName = cityName;
        this.isCurrentLocation = isCurrentLocation;
        this.cityId = cityId;
    }

    /** A keyword search. */
    public SearchLocation(String keyword, int type) {
        this.type = type;
        this.keyword = keyword;
        this.name = keyword;
        this.displayName = keyword;
    }

    /** A locality search around a place. */
    public SearchLocation(GoogleLocation location, int type, String displayName) {
        super(location.lng, location.lat, location.name, location.id);
        this.type = type;
        this.displayName = displayName;
        this.placeId = location.placeId;
        this.countryId = location.countryId;
    }

    protected SearchLocation(Parcel in) {
        super(in);
        displayName = in.readString();
        cityId = in.readString();
        keyword = in.readString();
        sourceType = in.readInt();
        region = in.readString();
        isCurrentLocation = in.readByte() != 0;
        localityCity = in.readString();
        checkIn = in.readString();
        checkOut = in.readString();
        roomsConfig = in.readParcelable(RoomsConfig.class.getClassLoader());
        filters = in.readParcelable(Filters.class.getClassLoader());
        microStaySlot = in.readParcelable(MicroStaySlot.class.getClassLoader());
    }

    /**
     * Two searches are the same recent search when they look for the same place: same type,
     * name, city, place and coordinates; dates, rooms and filters play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchLocation)) {
            return false;
        }
        SearchLocation other = (SearchLocation) o;
        return type == other.type
                && sourceType == other.sourceType
                && Double.compare(lat, other.lat) == 0
                && Double.compare(lng, other.lng) == 0
                && TextUtils.equals(name, other.name)
                && TextUtils.equals(cityId, other.cityId)
                && TextUtils.equals(placeId, other.placeId)
                && TextUtils.equals(keyword, other.keyword);
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (cityId != null ? cityId.hashCode() : 0);
        result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(displayName);
        dest.writeString(cityId);
        dest.writeString(keyword);
        dest.writeInt(sourceType);
        dest.writeString(region);
        dest.writeByte((byte) (isCurrentLocation ? 1 : 0));
        dest.writeString(localityCity);
        dest.writeString(checkIn);
        dest.writeString(checkOut);
        dest.writeParcelable(roomsConfig, flags);
        dest.writeParcelable(filters, flags);
        dest.writeParcelable(microStaySlot, flags);
    }
}
