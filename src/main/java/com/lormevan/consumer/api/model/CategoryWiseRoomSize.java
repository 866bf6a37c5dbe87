/*
 * Pairs a room category id with a size, read from the JSON keys room_category_id and size. Both
 * are parcelled as two ints, id first and then size. Unlike the other Parcelable models here, it
 * does not extend BaseModel.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategoryWiseRoomSize implements Parcelable {
    public static final Creator<CategoryWiseRoomSize> CREATOR = new Creator<CategoryWiseRoomSize>() {
        @Override
        public CategoryWiseRoomSize createFromParcel(Parcel in) {
            return new CategoryWiseRoomSize(in);
        }

        @Override
        public CategoryWiseRoomSize[] newArray(int size) {
            return new CategoryWiseRoomSize[size];
        }
    };

    @SerializedName("room_category_id")
    public int roomCategoryId;
    @SerializedName("size")
    public int roomCategorySize;

    /**
     * Must read in the same order writeToParcel writes. Swapping either side swaps the two values
     * with no error.
     */
    public CategoryWiseRoomSize(Parcel in) {
        roomCategoryId = in.readInt();
        roomCategorySize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roomCategoryId);
        dest.writeInt(roomCategorySize);
    }
}
