/*
 * The "or" divider between the soft check-in choices, with its text.
 */
package com.lormevan.consumer.softcheckin.manualCheckIn.or;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class OrWidgetConfig extends OyoWidgetConfig {

    @SerializedName("data")
    private Data data;

    public OrWidgetConfig() {
    }

    protected OrWidgetConfig(Parcel in) {
        super(in);
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public String getType() {
        return "manual_check_in_or";
    }

    @Override
    public int getTypeInt() {
        return 302;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Parcelable {

        @SerializedName("title")
        private String title;

        public Data() {
        }

        protected Data(Parcel in) {
            title = in.readString();
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrWidgetConfig> CREATOR = new Creator<OrWidgetConfig>() {
        @Override
        public OrWidgetConfig createFromParcel(Parcel source) {
            return new OrWidgetConfig(source);
        }

        @Override
        public OrWidgetConfig[] newArray(int size) {
            return new OrWidgetConfig[size];
        }
    };
}
