/*
 * Holds one search suggestion, either a hotel or a place, and exposes it through
 * PredictionInterface. getType classifies the entry from type and locationType and caches the code
 * in mType. get uses that code to return either this object or the nested city, filled in with
 * state and country data. Instances travel as a Parcel, so the Parcel constructor and
 * writeToParcel must handle fields in the same order; city is not part of that parcel form.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import google.place.model.PredictionInterface;

import java.util.ArrayList;

import unnamed.AppUtils2;
import com.google.gson.annotations.SerializedName;

public class HotelSearchResponse extends BaseModel implements Parcelable, PredictionInterface {
    public static final String CATEGORY_HOSPITAL = "hospital";
    public static final String CATEGORY_AIRPORT = "transport_air";
    public static final String CATEGORY_RAILWAY = "transport_rail";
    public static final String CATEGORY_WORSHIP = "place_of_worship";
    public static final String CATEGORY_MALL = "mall";
    /**
     * getType compares type with RESULT_TYPE_HOTEL and RESULT_TYPE_PLACE, and compares
     * locationType with RESULT_TYPE_LOCATION_CITY.
     */
    public static final String RESULT_TYPE_HOTEL = "oyo-hotel";
    public static final String RESULT_TYPE_PLACE = "locations";
    public static final String RESULT_TYPE_LOCATION_CITY = "city";
    public static final String RESULT_TYPE_LOCATION_LOCALITY = "locality";

    public static final Creator<HotelSearchResponse> CREATOR = new Creator<HotelSearchResponse>() {
        @Override
        public HotelSearchResponse createFromParcel(Parcel in) {
            return new HotelSearchResponse(in);
        }

        @Override
        public HotelSearchResponse[] newArray(int size) {
            return new HotelSearchResponse[size];
        }
    };
    public City city;
    public String id;
    public String oyoId;
    public String type;
    public String name;
    public String displayName;
    public String searchDataSource;
    public String source;
    public String locationType;
    @SerializedName("centerPoint")
    public CenterPointOyoApi centerPoint;
    public StateModel state;
    public CountryModel country;
    public String detailsApi;
    public SearchRatingModel rating;
    public String category;
    public String supply;
    @SerializedName("trending")
    public boolean isTrending;
    public ArrayList<String> tags;
    public ArrayList<String> terms;
    /**
     * Holds the last result of getType and is written to and read from the parcel, but getType
     * recomputes it on every call rather than trusting the stored value.
     */
    public int mType;
    public String dealTag;

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping any two, such as name
     * and displayName, would silently exchange their values. city is never read here, so it stays
     * null after unparceling.
     */
    public HotelSearchResponse(Parcel in) {
        id = in.readString();
        oyoId = in.readString();
        type = in.readString();
        displayName = in.readString();
        name = in.readString();
        searchDataSource = in.readString();
        source = in.readString();
        locationType = in.readString();
        centerPoint = in.readParcelable(CenterPointOyoApi.class.getClassLoader());
        state = in.readParcelable(StateModel.class.getClassLoader());
        country = in.readParcelable(CountryModel.class.getClassLoader());
        detailsApi = in.readString();
        mType = in.readInt();
        rating = in.readParcelable(SearchRatingModel.class.getClassLoader());
        category = in.readString();
        supply = in.readString();
        isTrending = in.readByte() != 0;
        tags = in.createStringArrayList();
        terms = in.createStringArrayList();
        dealTag = in.readString();
    }

    /**
     * Returns 0 when city is absent, and getCityName returns null; the state and country accessors
     * below fall back in the same way.
     */
    public int getCityId() {
        return city != null ? city.id : 0;
    }

    public String getCityName() {
        return city != null ? city.name : null;
    }

    public int getCountryId() {
        return country != null ? country.id : 0;
    }

    public String getCountryName() {
        return country != null ? country.name : null;
    }

    @Override
    public String getDealTag() {
        return dealTag;
    }

    /**
     * Prefers the first term, otherwise displayName; for terms [A, B] it returns A.
     */
    @Override
    public String getDescription() {

        if (!AppUtils2.isEmptyCollection(terms)) {
            return terms.get(0);
        } else {
            return displayName;
        }
    }

    public String getDetailsApi() {
        return detailsApi;
    }

    /**
     * Returns 0 when centerPoint is missing, as getLongitude does.
     */
    @Override
    public double getLatitude() {
        return centerPoint != null ? centerPoint.lat : 0;
    }

    /**
     * Joins every term after the first with a comma and space: terms [A, B, C] give "B, C", and a
     * single term gives an empty string. terms must be non-null here.
     */
    public String getLocationText() {
        StringBuilder result = new StringBuilder();
        for (int i = 1; i < terms.size(); i++) {
            result.append(terms.get(i));
            if (i < terms.size() - 1) {
                result.append(", ");
            }
        }
        return result.toString();
    }

    public String getLocationType() {
        return locationType;
    }

    @Override
    public double getLongitude() {
        return centerPoint != null ? centerPoint.lng : 0;
    }

    /**
     * Type 5 returns the response itself. Otherwise the nested city is updated in place and
     * returned: state name and id become null and 0 when state is absent, id goes into placedId,
     * locallyStoredCity is cleared, and country name and id are copied. city and country must
     * therefore be set for types 3 and 6.
     */
    @Override
    public Object get() {
        if (getType() == 5) {
            return this;
        }
        city.stateName = state != null ? state.name : null;
        city.stateId = state != null ? state.id : 0;
        city.placedId = id;
        city.locallyStoredCity = false;
        city.countryName = country.name;
        city.countryId = country.id;
        return city;
    }

    public int getStateId() {
        return state != null ? state.id : 0;
    }

    public String getStateName() {
        return state != null ? state.name : null;
    }

    /**
     * Recomputes mType on each call: oyo-hotel gives 6; locations gives 3 when locationType is
     * city, and 5 for any other or null locationType; any other type gives 5. For example, type
     * locations with locationType locality yields 5.
     */
    @Override
    public int getType() {
        switch (type != null ? type : "") {
            case RESULT_TYPE_HOTEL:
                mType = 6;
                break;

            case RESULT_TYPE_PLACE:
                if (locationType != null) {
                    if (locationType.equals(RESULT_TYPE_LOCATION_CITY)) {
                        mType = 3;
                    } else {
                        mType = 5;
                    }
                } else {
                    mType = 5;
                }
                break;

            default:
                mType = 5;
        }
        return mType;
    }

    @Override
    public Object getResponseObject() {
        return this;
    }

    public void setDealTag(String deal) {
        dealTag = deal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor. isTrending is stored as a byte, 1 for
     * true and 0 for false, and writeStringList pairs with createStringArrayList on the read side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(oyoId);
        dest.writeString(type);
        dest.writeString(displayName);
        dest.writeString(name);
        dest.writeString(searchDataSource);
        dest.writeString(source);
        dest.writeString(locationType);
        dest.writeParcelable(centerPoint, flags);
        dest.writeParcelable(state, flags);
        dest.writeParcelable(country, flags);
        dest.writeString(detailsApi);
        dest.writeInt(mType);
        dest.writeParcelable(rating, flags);
        dest.writeString(category);
        dest.writeString(supply);
        dest.writeByte((byte) (isTrending ? 1 : 0));
        dest.writeStringList(tags);
        dest.writeStringList(terms);
        dest.writeString(dealTag);
    }
}
