package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SearchRatingModel extends BaseModel implements Parcelable {

    public static final Parcelable.Creator<SearchRatingModel> CREATOR = new Parcelable.Creator<SearchRatingModel>() {
        @Override
        public SearchRatingModel createFromParcel(Parcel source) {
            return new SearchRatingModel(source);
        }

        @Override
        public SearchRatingModel[] newArray(int size) {
            return new SearchRatingModel[size];
        }
    };

    public String value;

    @SerializedName("rating_level")
    public String level;

    public String count;

    public SearchRatingModel(Parcel in) {
        value = in.readString();
        level = in.readString();
        count = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.level);
        dest.writeString(this.count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
