/*
 * Describes a rating: how its value is aggregated, the value and count, a level string, sub text,
 * a tag and a nested RatingInfo. The constants list aggregate-type and level strings, but nothing
 * here checks the fields against them. The object is parcelled field by field and ends with
 * ratingInfo as a nested Parcelable.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserRating implements Parcelable {

    /**
     * Aggregate type
     */
    public static final String AGGREGATE_TYPE_DECIMAL = "decimal";
    public static final String AGGREGATE_TYPE_PERCENTAGE = "percentage";

    /**
     * Rating level
     */
    public static final String RATING_LEVEL_EXCELLENT = "excellent";
    public static final String RATING_LEVEL_FABULOUS = "fabulous";
    public static final String RATING_LEVEL_VERY_GOOD = "verygood";
    public static final String RATING_LEVEL_GOOD = "good";
    public static final String RATING_LEVEL_FAIR = "fair";

    /**
     * Type
     */
    public String type;

    /**
     * Aggregate type
     */
    @SerializedName("agg_type")
    public String aggregateType;

    public float value;
    public int count;

    @SerializedName("subtext")
    public String subText;

    /**
     * Rating level
     */
    @SerializedName("rating_level")
    public String ratingLevel;
    public String tag;

    @SerializedName("social_rating")
    public RatingInfo ratingInfo;

    /**
     * Leaves the strings and ratingInfo null and value and count at 0 until the fields are
     * assigned.
     */
    public UserRating() {
    }

    @Override
    public String toString() {
        return "UserRating{" +
                "type='" + type + '\'' +
                ", aggregateType='" + aggregateType + '\'' +
                ", value=" + value +
                ", count=" + count +
                ", subText='" + subText + '\'' +
                ", ratingLevel='" + ratingLevel + '\'' +
                ", tag='" + tag + '\'' +
                ", ratingInfo=" + ratingInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(aggregateType);
        parcel.writeFloat(value);
        parcel.writeInt(count);
        parcel.writeString(subText);
        parcel.writeString(ratingLevel);
        parcel.writeString(tag);
        // writeParcelable records the object's class along with its data, so a null ratingInfo
        // also round-trips. The reader passes RatingInfo's class loader so it can find that class.
        parcel.writeParcelable(ratingInfo, i);
    }

    /**
     * Reads in exactly the order writeToParcel writes: type, aggregateType, value, count, subText,
     * ratingLevel, tag, ratingInfo. Changing one side without the other shifts every later field.
     */
    public UserRating(Parcel in) {
        type = in.readString();
        aggregateType = in.readString();
        value = in.readFloat();
        count = in.readInt();
        subText = in.readString();
        ratingLevel = in.readString();
        tag = in.readString();
        ratingInfo = in.readParcelable(RatingInfo.class.getClassLoader());
    }

    public static final Creator<UserRating> CREATOR = new Creator<UserRating>() {
        @Override
        public UserRating createFromParcel(Parcel in) {
            return new UserRating(in);
        }

        @Override
        public UserRating[] newArray(int size) {
            return new UserRating[size];
        }
    };
}
