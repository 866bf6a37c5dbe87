/*
 * Models the locale response as JSON "data" holding a "content_list" of LocaleItemConfig entries,
 * mapped by Gson through SerializedName. Both levels are Parcelable. The outer object writes Data
 * as a parcelable, and Data writes its list as a typed list. Each read constructor mirrors its
 * writer.
 */
package com.lormevan.consumer.changelanguage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LocaleDataConfig extends BaseModel implements Parcelable {

    @SerializedName("data")
    private Data data;

    public LocaleDataConfig(Parcel in) {
        // Reads with Data's class loader to match writeParcelable below. The result is null if
        // null was written.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<LocaleDataConfig> CREATOR = new Creator<LocaleDataConfig>() {
        @Override
        public LocaleDataConfig createFromParcel(Parcel in) {
            return new LocaleDataConfig(in);
        }

        @Override
        public LocaleDataConfig[] newArray(int size) {
            return new LocaleDataConfig[size];
        }
    };

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LocaleDataConfig{" +
                "data=" + data +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object, which is how readParcelable
        // finds Data.CREATOR.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Data implements Parcelable {

        @SerializedName("content_list")
        private ArrayList<LocaleItemConfig> contentList;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the size and then each item's own fields, without class names. A null list is
            // written as -1 and comes back as null from createTypedArrayList.
            dest.writeTypedList(contentList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public Data(Parcel in) {
            // Must use LocaleItemConfig.CREATOR so items are read in the same untagged form
            // writeTypedList produced.
            contentList = in.createTypedArrayList(LocaleItemConfig.CREATOR);
        }

        /**
         * Returns the held list itself. Callers in the presenter check it for null or empty before
         * use.
         */
        public ArrayList<LocaleItemConfig> getContentList() {
            return contentList;
        }

        public void setContentList(ArrayList<LocaleItemConfig> contentList) {
            this.contentList = contentList;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "contentList=" + contentList +
                    '}';
        }
    }

}
