/*
 * Wraps one HotelSearchResponse so it can be passed as a Parcelable. writeToParcel stores it with
 * writeParcelable. The Parcel constructor, reached through CREATOR, reads it back in the same
 * slot.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class AutocompleteDetailsApiWrapper extends BaseModel implements Parcelable {

    public HotelSearchResponse responseObject;

    public AutocompleteDetailsApiWrapper(Parcel in) {
        // readParcelable uses the HotelSearchResponse class loader to resolve the class name that
        // writeParcelable recorded; a null written there reads back as null.
        this.responseObject = in.readParcelable(HotelSearchResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.responseObject, flags);
    }

    public static final Creator<AutocompleteDetailsApiWrapper> CREATOR =
            new Creator<AutocompleteDetailsApiWrapper>() {

                @Override
                public AutocompleteDetailsApiWrapper createFromParcel(Parcel source) {

                    return new AutocompleteDetailsApiWrapper(source);
                }

                @Override
                public AutocompleteDetailsApiWrapper[] newArray(int size) {

                    return new AutocompleteDetailsApiWrapper[size];
                }
            };

    @Override
    public int describeContents() {

        return 0;
    }
}
