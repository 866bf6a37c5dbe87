/*
 * What a hotel's rating is made of: its kind and count, and whose ratings are there (friends',
 * couples', the user's own).
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RatingInfo implements Parcelable {

    @SerializedName("data")
    public Data data;
    @SerializedName("meta")
    public Meta meta;

    public RatingInfo() {
    }

    protected RatingInfo(Parcel in) {
        data = in.readParcelable(Data.class.getClassLoader());
        meta = in.readParcelable(Meta.class.getClassLoader());
    }

    public static class Data implements Parcelable {

        @SerializedName("type")
        public String type;
        @SerializedName("count")
        public int count;

        public Data() {
        }

        protected Data(Parcel in) {
            type = in.readString();
            count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeInt(count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    public static class Meta implements Parcelable {

        @SerializedName("friends_rating_available")
        public boolean friendsRatingAvailable;
        @SerializedName("couple_rating_available")
        public boolean coupleRatingAvailable;
        @SerializedName("mine_rating_available")
        public boolean mineRatingAvailable;

        public Meta() {
        }

        protected Meta(Parcel in) {
            friendsRatingAvailable = in.readByte() != 0;
            coupleRatingAvailable = in.readByte() != 0;
            mineRatingAvailable = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (friendsRatingAvailable ? 1 : 0));
            dest.writeByte((byte) (coupleRatingAvailable ? 1 : 0));
            dest.writeByte((byte) (mineRatingAvailable ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Meta> CREATOR = new Creator<Meta>() {
            @Override
            public Meta createFromParcel(Parcel source) {
                return new Meta(source);
            }

            @Override
            public Meta[] newArray(int size) {
                return new Meta[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeParcelable(meta, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RatingInfo> CREATOR = new Creator<RatingInfo>() {
        @Override
        public RatingInfo createFromParcel(Parcel source) {
            return new RatingInfo(source);
        }

        @Override
        public RatingInfo[] newArray(int size) {
            return new RatingInfo[size];
        }
    };
}
