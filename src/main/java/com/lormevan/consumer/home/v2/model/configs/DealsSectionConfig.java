/*
 * The home page's section of deals: a title and the deals.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.api.model.DealSectionData;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class DealsSectionConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("data")
    private DealSectionData data;

    public DealsSectionConfig() {
    }

    protected DealsSectionConfig(Parcel in) {
        super(in);
        title = in.readString();
        data = in.readParcelable(DealSectionData.class.getClassLoader());
    }

    @Override
    public String getType() {
        return "square_deal_list";
    }

    @Override
    public int getTypeInt() {
        return 134;
    }

    public String getTitle() {
        return title;
    }

    public DealSectionData getData() {
        return data;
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

    public static final Creator<DealsSectionConfig> CREATOR = new Creator<DealsSectionConfig>() {
        @Override
        public DealsSectionConfig createFromParcel(Parcel source) {
            return new DealsSectionConfig(source);
        }

        @Override
        public DealsSectionConfig[] newArray(int size) {
            return new DealsSectionConfig[size];
        }
    };
}
