/*
 * Models a city from the cities JSON, with @SerializedName giving the snake_case keys. It supports
 * the lookups run over the city list: equality by id or by name, name ordering through
 * CityComparators, and prefix or substring matching on the lowercased name and state. Lowercase
 * forms are cached in transient fields, which Gson skips by default, but they are still written to
 * and read from the Parcel. writeToParcel and the Parcel constructor move fifteen fields in one
 * fixed order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.core.api.model.BaseModel;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.CityComparators;
import unnamed.SearchUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils4;

/**
 * Cities are equal when ids match or names match ignoring case, so hashCode is the same for all
 * cities and equal cities always hash alike.
 */
public class City extends BaseModel implements Comparable<City>, Parcelable, ComparableModel {

    private static final String STATUS_ACTIVE = "Active";
    private static final String STATUS_INACTIVE = "inactive";

    public int id;
    public String name;
    @SerializedName("state_name")
    public String stateName;
    @SerializedName("widgets_enabled")
    public boolean showLocalitiesSearchPage;
    public String status;
    @SerializedName("state_id")
    public int stateId;
    @SerializedName("popular_location")
    public List<GoogleLocation> popularLocations = new ArrayList<>();
    @SerializedName("image_url")
    public String cityImageUrl;
    @SerializedName("is_popular")
    public boolean isPopular;

    /**
     * Lowercase copies of name and stateName, filled on first use by the search methods.
     */
    private transient String nameLower;
    private transient String stateNameLower;

    public String placedId;

    /**
     * Defaults to true on construction; the Parcel round trip keeps whatever value was written.
     */
    public boolean locallyStoredCity = true;
    public String countryName;
    public int countryId;

    public City() {
    }

    public City(int id, String name, String cityImageUrl) {
        this.id = id;
        this.name = name;
        this.cityImageUrl = cityImageUrl;
    }

    private String getLowerCaseName() {
        // The lowercase name is computed once, so later changes to name aren't reflected. An empty
        // name is recomputed on every call.
        if (TextUtils.isEmpty(nameLower)) {
            nameLower = name.toLowerCase();
        }

        return nameLower;
    }

    private String getLowerCaseStateName() {
        // Returns null when stateName is empty and nothing was cached; inStateSearchCriteria
        // checks stateName before calling this.
        if (!TextUtils.isEmpty(stateName) && TextUtils.isEmpty(stateNameLower)) {
            stateNameLower = stateName.toLowerCase();
        }

        return stateNameLower;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        City city = (City) o;

        // Example: (5, "Pune") equals (7, "pune") by name, and (5, null) equals (5, "Delhi") by
        // id. Names alone can make two cities equal, so equal cities may have different ids.
        return id == city.id
                || (!TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(city.name)
                && city.name.equalsIgnoreCase(name));
    }

    /**
     * the full name for a city is: {cityName}, {stateName}
     */
    public String getFullName() {
        // Example: the name "Pune" with the state "Maharashtra" gives "Pune, Maharashtra"; an
        // empty state gives just "Pune".
        String state = TextUtils.isEmpty(stateName) ? "" : ", " + stateName;
        return name + state;
    }

    @Override
    public String getKey() {
        // The ComparableModel key is the raw name, not the lowercased copy.
        return name;
    }

    public String getName() {
        return name;
    }

    public boolean hasLocalities() {
        return !AppUtils2.isNullOrEmptyCollection(popularLocations);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean inStateSearchCriteria(String locality) {
        // locality is not lowercased here, so callers must pass it in lowercase. Example: "mah"
        // (three characters or fewer) needs a prefix match and finds "maharashtra"; "rash" (four
        // or more) may match anywhere in the name.
        if (TextUtils.isEmpty(locality) || TextUtils.isEmpty(stateName)) {
            return false;
        }

        if (locality.length() <= 3) {
            return getLowerCaseStateName().startsWith(locality);
        } else {
            return getLowerCaseStateName().contains(locality);
        }
    }

    public boolean matches(String city) {
        // Compares both the raw name and StringUtils4.normalize(name) with the argument, ignoring
        // case; name must be non-null.
        return name.equalsIgnoreCase(city)
                || StringUtils4.normalize(name).equalsIgnoreCase(city);
    }

    public boolean matchesSearchCriteria(String locality) {
        // Uses the same length rule as inStateSearchCriteria, on the lowercased city name. Only
        // queries longer than three characters also try SearchUtils.containsAlias with the
        // original name.
        if (TextUtils.isEmpty(locality) || TextUtils.isEmpty(name)) {
            return false;
        }

        if (locality.length() <= 3) {
            return getLowerCaseName().startsWith(locality);
        } else {
            if (getLowerCaseName().contains(locality)) {
                return true;
            } else if (SearchUtils.containsAlias(name, locality)) {
                return true;
            }
        }

        return false;
    }

    public boolean matchesState(String state) {
        // An empty stateName never matches, not even an empty argument.
        return !TextUtils.isEmpty(stateName) && (stateName.equalsIgnoreCase(state)
                || StringUtils4.normalize(stateName).equalsIgnoreCase(state));
    }

    public boolean shouldShowLocalitiesSearch() {
        return showLocalitiesSearchPage;
    }

    @Override
    public String toString() {
        return "City{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", stateName='" + stateName + '\'' +
                ", showLocalitiesSearchPage=" + showLocalitiesSearchPage +
                ", status='" + status + '\'' +
                ", stateId=" + stateId +
                ", popularLocations=" + popularLocations +
                ", cityImageUrl='" + cityImageUrl + '\'' +
                ", isPopular=" + isPopular +
                ", nameLower='" + nameLower + '\'' +
                ", stateNameLower='" + stateNameLower + '\'' +
                ", placedId='" + placedId + '\'' +
                ", locallyStoredCity=" + locallyStoredCity +
                ", countryName='" + countryName + '\'' +
                '}';
    }

    public int getType() {
        // Always 0 for a city.
        return 0;
    }

    @Override
    public int compareTo(City city) {
        // A null argument is passed on as a null name, and CityComparators.compareNames decides
        // where that sorts.
        String compareName = city != null ? city.name : null;
        return CityComparators.compareNames(name, compareName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must exactly match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(stateName);
        // Each boolean travels as one byte and is read back as true for any non-zero value.
        dest.writeByte((byte) (showLocalitiesSearchPage ? 1 : 0));
        dest.writeString(status);
        dest.writeInt(stateId);
        // Pairs with createTypedArrayList(GoogleLocation.CREATOR) in the Parcel constructor.
        dest.writeTypedList(popularLocations);
        dest.writeString(cityImageUrl);
        dest.writeByte((byte) (isPopular ? 1 : 0));
        // The transient lowercase caches are parceled too, so a received city already has them.
        dest.writeString(nameLower);
        dest.writeString(stateNameLower);
        dest.writeString(placedId);
        dest.writeByte((byte) (locallyStoredCity ? 1 : 0));
        dest.writeString(countryName);
        dest.writeInt(countryId);
    }

    public City(Parcel in) {
        id = in.readInt();
        name = in.readString();
        stateName = in.readString();
        showLocalitiesSearchPage = in.readByte() != 0;
        status = in.readString();
        stateId = in.readInt();
        // Replaces the list from the field initializer with the one read from the Parcel.
        popularLocations = in.createTypedArrayList(GoogleLocation.CREATOR);
        cityImageUrl = in.readString();
        isPopular = in.readByte() != 0;
        nameLower = in.readString();
        stateNameLower = in.readString();
        placedId = in.readString();
        locallyStoredCity = in.readByte() != 0;
        countryName = in.readString();
        countryId = in.readInt();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
