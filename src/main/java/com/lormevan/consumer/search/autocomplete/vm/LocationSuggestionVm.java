/*
 * Holds the display values for one location row among the autocomplete suggestions and makes them
 * Parcelable. The fields are final and set once by the constructor, which requires only a non-null
 * location name. writeToParcel and the creator move five strings and then the nullable deal flag
 * in one fixed order, so a change on one side has to be matched on the other.
 */
package com.lormevan.consumer.search.autocomplete.vm;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSuggestionVm implements Parcelable {


    public final String iconCode;

    public final String locationName;

    public final String locationAddress;

    public final String locationSubtitle;

    public final String dealTag;

    /**
     * Boxed flag with three states: true, false, or null when no deal information is known.
     */
    public final Boolean dealApplicable;

    public LocationSuggestionVm(String iconCode, String locationName, String locationAddress,
                                String locationSubtitle, String dealTag, Boolean dealApplicable) {
        // Only the name is required to be non-null; the other five fields accept null.
        Intrinsics.checkNotNullParameter(locationName, "locationName");

        this.iconCode = iconCode;
        this.locationName = locationName;
        this.locationAddress = locationAddress;
        this.locationSubtitle = locationSubtitle;
        this.dealTag = dealTag;
        this.dealApplicable = dealApplicable;
    }

    public final Boolean getDealApplicable() {
        return this.dealApplicable;
    }

    public final String getDealTag() {
        return this.dealTag;
    }

    public final String getIconCode() {
        return this.iconCode;
    }

    public final String getLocationSubtitle() {
        return this.locationSubtitle;
    }

    public final String getLocationName() {
        return this.locationName;
    }

    public final String getLocationAddress() {
        return this.locationAddress;
    }

    @Override
    public int describeContents() {
        // Zero means that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Rejects a null destination parcel before anything is written.
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(this.iconCode);
        dest.writeString(this.locationName);
        dest.writeString(this.locationAddress);
        dest.writeString(this.locationSubtitle);
        dest.writeString(this.dealTag);
        // 0 marks a null flag; otherwise 1 is followed by the flag value
        if (this.dealApplicable == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.dealApplicable.booleanValue() ? 1 : 0);
        }
    }

    public static final Creator<LocationSuggestionVm> CREATOR = new LocationSuggestionVm.LocationSuggestionVmCreator();

    private static final class LocationSuggestionVmCreator implements Creator<LocationSuggestionVm> {

        @Override
        public LocationSuggestionVm createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, which matches the write order. The second int is
            // read only when the presence marker is non-zero, so a null flag uses one int and a
            // set flag uses two.
            LocationSuggestionVm vm = new LocationSuggestionVm(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (parcel.readInt() == 0) ? null : (parcel.readInt() != 0)
            );
            return vm;
        }

        @Override
        public LocationSuggestionVm[] newArray(int size) {
            return new LocationSuggestionVm[size];
        }
    }

}
