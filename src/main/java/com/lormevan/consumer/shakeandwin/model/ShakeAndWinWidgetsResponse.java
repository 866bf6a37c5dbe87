/*
 * Holds a list of widget configurations plus a separate footer configuration, and parcels them.
 * writeToParcel writes a presence byte, then the list if there is one, then the footer. The Parcel
 * constructor mirrors those steps and allocates an ArrayList only when the byte is 1.
 */
package com.lormevan.consumer.shakeandwin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public class ShakeAndWinWidgetsResponse extends BaseModel implements Parcelable {

    public List<OyoWidgetConfig> widgets;

    public OyoWidgetConfig footer;

    public ShakeAndWinWidgetsResponse(Parcel parcel) {
        // The flag keeps null and empty apart. A null list writes 0 and comes back as null, while
        // an empty list writes 1 plus a size of zero and comes back as an empty ArrayList.
        if (parcel.readByte() == 1) {
            widgets = new ArrayList<OyoWidgetConfig>();
            // OyoWidgetConfig's class loader lets readList find the class of each element.
            parcel.readList(widgets, OyoWidgetConfig.class.getClassLoader());
        } else {
            widgets = null;
        }
        // writeValue and readValue tag the footer's type, so a null footer survives the round
        // trip.
        footer = (OyoWidgetConfig) parcel.readValue(OyoWidgetConfig.class.getClassLoader());
    }

    public OyoWidgetConfig getFooter() {
        return footer;
    }

    public List<OyoWidgetConfig> getWidgets() {
        return widgets;
    }

    public void setFooter(OyoWidgetConfig footer) {
        this.footer = footer;
    }

    public void setWidgets(List<OyoWidgetConfig> widgets) {
        this.widgets = widgets;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // a leading byte marks whether the widget list is present
        if (widgets == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(widgets);
        }
        dest.writeValue(footer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShakeAndWinWidgetsResponse> CREATOR = new Parcelable.Creator<ShakeAndWinWidgetsResponse>() {
        @Override
        public ShakeAndWinWidgetsResponse createFromParcel(Parcel parcel) {
            return new ShakeAndWinWidgetsResponse(parcel);
        }

        @Override
        public ShakeAndWinWidgetsResponse[] newArray(int len) {
            return new ShakeAndWinWidgetsResponse[len];
        }
    };
}
