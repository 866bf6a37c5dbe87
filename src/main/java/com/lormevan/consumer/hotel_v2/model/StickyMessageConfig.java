/*
 * Widget config for a sticky message, filled by Gson from "title", "data_source" and "data", with
 * type "sticky_message" and type code 171. Unlike the booking button config, its message data can
 * be replaced after construction through setData. The no-argument constructor leaves all three
 * fields null. Parcel order here is title, data source, then a presence flag and the optional
 * data, and CREATOR mirrors it.
 */
package com.lormevan.consumer.hotel_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.Anchorable;

import com.google.gson.annotations.SerializedName;

public final class StickyMessageConfig extends OyoWidgetConfig implements Anchorable {
    public static final Parcelable.Creator<StickyMessageConfig> CREATOR = new Parcelable.Creator<StickyMessageConfig>() {
        @Override
        public final StickyMessageConfig createFromParcel(Parcel parcel) {
            // Both strings are read first because writeToParcel writes them before the flag;
            // swapping this order would misread every field.
            return new StickyMessageConfig(parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null
                    : StickyMessageData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final StickyMessageConfig[] newArray(int size) {
            return new StickyMessageConfig[size];
        }
    };
    @SerializedName("title")
    private final String title;
    @SerializedName("data_source")
    private final String dataSource;
    @SerializedName("data")
    private StickyMessageData data;

    @Override
    public String getType() {
        return "sticky_message";
    }

    @Override
    public String getStringId() {
        return String.valueOf(getId());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.dataSource);
        // A leading 0/1 marks whether the message data follows
        StickyMessageData data = this.data;
        // Writes 0 for null data so createFromParcel returns null data instead of reading bytes
        // that were never written.
        if (data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            data.writeToParcel(parcel, flags);
        }
    }

    @Override
    public int getTypeInt() {
        return 171;
    }

    public StickyMessageConfig(String title, String dataSource, StickyMessageData data) {
        this.title = title;
        this.dataSource = dataSource;
        this.data = data;
    }

    /**
     * Gives an empty config whose title, data source and data are all null until Gson or setData
     * fills them.
     */
    public StickyMessageConfig() {
        this(null, null, null);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDataSource() {
        return this.dataSource;
    }

    public final StickyMessageData getData() {
        return this.data;
    }

    /**
     * Accepts null; a later writeToParcel then writes only the 0 flag for the data.
     */
    public final void setData(StickyMessageData stickyMessageData) {
        this.data = stickyMessageData;
    }

}
