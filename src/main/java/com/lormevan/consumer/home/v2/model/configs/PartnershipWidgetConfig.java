/*
 * The home page's partner coupons widget: a title and the partner offers.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public class PartnershipWidgetConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("data")
    private Data data;

    public PartnershipWidgetConfig() {
    }

    protected PartnershipWidgetConfig(Parcel in) {
        super(in);
        title = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public String getType() {
        return "coupon_deal";
    }

    @Override
    public int getTypeInt() {
        return 115;
    }

    public String getTitle() {
        return title;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Parcelable {

        @SerializedName("content_list")
        private List<PartnershipWidgetContentListItem> contentList;

        public Data() {
        }

        protected Data(Parcel in) {
            contentList = in.createTypedArrayList(PartnershipWidgetContentListItem.CREATOR);
        }

        public List<PartnershipWidgetContentListItem> getContentList() {
            return contentList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(contentList);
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
        dest.writeString(title);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PartnershipWidgetConfig> CREATOR = new Creator<PartnershipWidgetConfig>() {
        @Override
        public PartnershipWidgetConfig createFromParcel(Parcel source) {
            return new PartnershipWidgetConfig(source);
        }

        @Override
        public PartnershipWidgetConfig[] newArray(int size) {
            return new PartnershipWidgetConfig[size];
        }
    };
}
