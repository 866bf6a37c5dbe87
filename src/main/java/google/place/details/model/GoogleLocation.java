/*
 * A place on the map: a name with its coordinates, as the place and locality lookups return it.
 * The constructors take longitude before latitude.
 */
package google.place.details.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GoogleLocation implements Parcelable {

    public static final Parcelable.Creator<GoogleLocation> CREATOR = new Parcelable.Creator<GoogleLocation>() {
        @Override
        public GoogleLocation createFromParcel(Parcel in) {
            return new GoogleLocation(in);
        }

        @Override
        public GoogleLocation[] newArray(int size) {
            return new GoogleLocation[size];
        }
    };

    public int id;
    public String name;
    public double lat;
    public double lng;
    @SerializedName("country_id")
    public int countryId;
    @SerializedName("is_popular")
    public boolean isPopular;
    @SerializedName("place_id")
    public String placeId;
    /** What kind of place this is; 7 marks a locality. */
    public int type;

    public GoogleLocation() {
    }

    public GoogleLocation(double lng, double lat, String name) {
        this.lng = lng;
        this.lat = lat;
        this.name = name;
    }

    public GoogleLocation(double lng, double lat, String name, int id) {
        this(lng, lat, name);
        this.id = id;
    }

    protected GoogleLocation(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        countryId = in.readInt();
        isPopular = in.readByte() != 0;
        placeId = in.readString();
        type = in.readInt();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getType() {
        return type;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * True when a word of the name starts with the query, ignoring case.
     */
    public boolean matchesSearchCriteria(String query) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(query) || query.trim().isEmpty()) {
            return false;
        }
        String lowerName = name.toLowerCase();
        String lowerQuery = query.trim().toLowerCase();
        return lowerName.startsWith(lowerQuery) || lowerName.contains(" " + lowerQuery);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(countryId);
        dest.writeByte((byte) (isPopular ? 1 : 0));
        dest.writeString(placeId);
        dest.writeInt(type);
    }
}
