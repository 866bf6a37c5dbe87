/*
 * The offers list widget: its offers.
 */
package com.lormevan.consumer.widgets.offerlist;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class OffersListWidgetConfig extends OyoWidgetConfig {

    @SerializedName("data")
    private OfferListData data;

    public OffersListWidgetConfig() {
    }

    protected OffersListWidgetConfig(Parcel in) {
        super(in);
        data = in.readParcelable(OfferListData.class.getClassLoader());
    }

    @Override
    public String getType() {
        return "offer_list";
    }

    @Override
    public int getTypeInt() {
        return 310;
    }

    public OfferListData getData() {
        return data;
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

    public static final Creator<OffersListWidgetConfig> CREATOR = new Creator<OffersListWidgetConfig>() {
        @Override
        public OffersListWidgetConfig createFromParcel(Parcel source) {
            return new OffersListWidgetConfig(source);
        }

        @Override
        public OffersListWidgetConfig[] newArray(int size) {
            return new OffersListWidgetConfig[size];
        }
    };
}
