/*
 * Holds the display values for one hotel row among the autocomplete suggestions and carries them
 * across Android Parcel boundaries. All six fields are final and set once by the constructor, so
 * an instance does not change after it is created. writeToParcel and the nested creator must write
 * and read the fields in the same order. The nullable deal flag travels as a presence marker
 * followed by its value. equals and hashCode both cover all six fields, so instances with equal
 * contents match in hash-based collections.
 */
package com.lormevan.consumer.search.autocomplete.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.SearchRatingModel;

import kotlin.jvm.internal.Intrinsics;

public final class HotelSuggestionVm implements Parcelable {

    /**
     * Icon identifier for the row; like every field here it may be null, because the constructor
     * checks none of them.
     */
    public final String iconCode;

    public final String hotelName;

    public final String hotelAddress;

    public final SearchRatingModel searchRatingModel;

    public final String dealTag;

    /**
     * Boxed so it can hold three states: true, false, or null when no deal information is present.
     */
    public final Boolean dealApplicable;

    public HotelSuggestionVm(String iconCode, String hotelName,
                             String hotelAddress, SearchRatingModel searchRatingModel,
                             String dealTag, Boolean dealApplicable) {
        this.iconCode = iconCode;
        this.hotelName = hotelName;
        this.hotelAddress = hotelAddress;
        this.searchRatingModel = searchRatingModel;
        this.dealTag = dealTag;
        this.dealApplicable = dealApplicable;
    }

    public final Boolean getDealApplicable() {
        return this.dealApplicable;
    }

    public final String getDealTag() {
        return this.dealTag;
    }

    public final String getHotelAddress() {
        return this.hotelAddress;
    }

    public final String getHotelName() {
        return this.hotelName;
    }

    public final SearchRatingModel getSearchRatingModel() {
        return this.searchRatingModel;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fails fast with Kotlin's null-parameter error if no parcel is passed, before anything is
        // written.
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(this.iconCode);
        dest.writeString(this.hotelName);
        dest.writeString(this.hotelAddress);
        // The rating model is nested as its own Parcelable, so on the way back the creator needs a
        // class loader that can find its class.
        dest.writeParcelable(this.searchRatingModel, flags);
        dest.writeString(this.dealTag);
        // 0 marks a null flag; otherwise 1 is followed by the flag value
        if (this.dealApplicable == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.dealApplicable.booleanValue() ? 1 : 0);
        }
    }

    public static final Creator<HotelSuggestionVm> CREATOR = new HotelSuggestionVm.HotelSuggestionVmCreator();

    private static final class HotelSuggestionVmCreator implements Creator<HotelSuggestionVm> {

        @Override
        public HotelSuggestionVm createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads follow the write order
            // exactly. The second int is read only when the marker is non-zero. A null flag was
            // written as [0] and reads back as null, true as [1, 1] reads back as true, and false
            // as [1, 0] reads back as false.
            HotelSuggestionVm vm = new HotelSuggestionVm(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (SearchRatingModel) parcel.readParcelable(HotelSuggestionVm.class.getClassLoader()),
                    parcel.readString(),
                    (parcel.readInt() == 0) ? null : (parcel.readInt() != 0)
            );
            return vm;
        }

        @Override
        public HotelSuggestionVm[] newArray(int size) {
            return new HotelSuggestionVm[size];
        }
    }

    @Override
    public String toString() {
        return "HotelSuggestionVm(iconCode=" + this.iconCode + ", hotelName=" + this.hotelName + ", hotelAddress=" +
                this.hotelAddress + ", searchRatingModel=" + this.searchRatingModel + ", dealTag=" + this.dealTag + ", dealApplicable=" + this.dealApplicable + ")";
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in with multiplier 31, with null fields adding 0, in the same
        // field order that equals compares.
        return (((((this.iconCode != null ? this.iconCode.hashCode() : 0) * 31
                + (this.hotelName != null ? this.hotelName.hashCode() : 0)) * 31
                + (this.hotelAddress != null ? this.hotelAddress.hashCode() : 0)) * 31
                + (this.searchRatingModel != null ? this.searchRatingModel.hashCode() : 0)) * 31
                + (this.dealTag != null ? this.dealTag.hashCode() : 0)) * 31
                + (this.dealApplicable != null ? this.dealApplicable.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the type and then every field are
        // compared null-safely through Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof HotelSuggestionVm) {
                HotelSuggestionVm otherVm = (HotelSuggestionVm) other;
                if (Intrinsics.areEqual(this.iconCode, otherVm.iconCode) &&
                        Intrinsics.areEqual(this.hotelName, otherVm.hotelName) &&
                        Intrinsics.areEqual(this.hotelAddress, otherVm.hotelAddress)
                        && Intrinsics.areEqual(this.searchRatingModel, otherVm.searchRatingModel) &&
                        Intrinsics.areEqual(this.dealTag, otherVm.dealTag) && Intrinsics.areEqual(this.dealApplicable, otherVm.dealApplicable))
                    return true;
            }

            return false;
        } else {
            return true;
        }
    }
}
