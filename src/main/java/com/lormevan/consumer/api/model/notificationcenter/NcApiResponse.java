/*
 * Carries the notification center's header and footer lists and lets them travel as a Parcel. The
 * Parcel constructor must read in exactly the order writeToParcel writes: the header list first,
 * then the footer list.
 */
package com.lormevan.consumer.api.model.notificationcenter;

import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NcApiResponse implements Parcelable {

    @Expose
    @SerializedName(value = "notificationFooterList")
    public List<OyoWidgetConfig> notificationFooterList;

    @Expose
    @SerializedName(value = "notificationHeaderList")
    public List<NcHeaderRespModel> notificationHeaderList;

    /**
     * Rebuilds instances from a Parcel by delegating to the Parcel constructor; newArray only
     * allocates the typed array.
     */
    public static final Creator<NcApiResponse> CREATOR = new Creator<NcApiResponse>() {
        @Override
        public NcApiResponse createFromParcel(Parcel source) {
            return new NcApiResponse(source);
        }

        @Override
        public NcApiResponse[] newArray(int size) {
            return new NcApiResponse[size];
        }
    };

    public NcApiResponse(Parcel source) {
        notificationHeaderList = source.createTypedArrayList(NcHeaderRespModel.CREATOR);
        // The footer list is read untyped with the OyoWidgetConfig class loader, mirroring
        // writeList below; a null list written there comes back as null here.
        notificationFooterList = source.readArrayList(OyoWidgetConfig.class.getClassLoader());
    }

    public List<OyoWidgetConfig> getNotificationFooterList() {
        return notificationFooterList;
    }

    public List<NcHeaderRespModel> getNotificationHeaderList() {
        return notificationHeaderList;
    }

    public void setNotificationHeaderList(List<NcHeaderRespModel> notificationHeaderList) {
        this.notificationHeaderList = notificationHeaderList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(notificationHeaderList);
        dest.writeList(notificationFooterList);
    }

}
