/*
 * Configures a button widget on the phonebook screen; its only payload is an optional
 * DataButtonWidget, which Gson fills from the JSON key "data". getType and getTypeInt give this
 * widget kind a fixed string tag and a fixed numeric id. writeToParcel and the nested creator must
 * use the same layout: a presence int (0 for null, 1 otherwise), then the payload's own parcel
 * form only when the flag is 1.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ButtonWidgetConfig extends PBBaseConfig {

    public static final Parcelable.Creator<ButtonWidgetConfig> CREATOR = new ButtonWidgetCreator();
    @SerializedName("data")
    private final DataButtonWidget data;

    @Override
    public int describeContents() {
        return 0;
    }

    public ButtonWidgetConfig() {
        // Mask 1 sets the lowest bit, so the masked constructor discards the argument and uses
        // null; a default instance has no data.
        this(null, 1, null);
    }

    public ButtonWidgetConfig(DataButtonWidget dataButtonWidget) {
        super();
        this.data = dataButtonWidget;
    }

    // Bit 1 of the mask selects the default (null) for the data argument.
    public ButtonWidgetConfig(DataButtonWidget dataButtonWidget, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : dataButtonWidget);
    }

    public final DataButtonWidget getData() {
        return this.data;
    }

    @Override
    public String getType() {
        return "button_widget";
    }

    @Override
    public int getTypeInt() {
        return 265;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataButtonWidget dataButtonWidget = this.data;
        // A null payload is written as a single 0 with nothing after it, so the reader must not
        // try to read a DataButtonWidget.
        if (dataButtonWidget == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            dataButtonWidget.writeToParcel(parcel, flags);
        }
    }

    private static final class ButtonWidgetCreator
    implements Parcelable.Creator<ButtonWidgetConfig> {
        @Override
        public final ButtonWidgetConfig createFromParcel(Parcel parcel) {
            // Reads the presence int first; on 0 it consumes nothing more, and on 1 it hands the
            // rest of the payload to DataButtonWidget's creator.
            return new ButtonWidgetConfig(parcel.readInt() == 0 ? null : DataButtonWidget.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final ButtonWidgetConfig[] newArray(int size) {
            return new ButtonWidgetConfig[size];
        }
    }
}
