/*
 * Mutable Parcelable holder of eleven nullable values for a room-category page: a url and body,
 * the selected category and plan ids and names, a price, three mrc config values and a Hotel.
 * Callers build it with the full constructor, the mask constructor, or the no-argument constructor
 * followed by setters, and then pass it through a Parcel. writeToParcel and the nested Creator
 * must keep the same field order and flag layout, because the Parcel stores values by position and
 * has no field names. equals, hashCode and toString cover all eleven fields, so two configs
 * holding the same values compare and hash alike.
 */
package com.lormevan.consumer.hotel_v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Hotel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoomCategoriesPageConfig implements Parcelable {
    /**
     * Android finds this field by name when rebuilding instances, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<RoomCategoriesPageConfig> CREATOR = new Creator();
    /**
     * Every field is public, mutable and may be null; because equals and hashCode read them,
     * changing a field while the object is a HashMap key or sits in a HashSet makes it unreachable
     * there.
     */
    public String body;
    public Hotel hotel;
    public Integer mrcConfigId;
    public String mrcConfigTitle;
    public String mrcConfigType;
    public String price;
    public Integer selectedCatId;
    public String selectedCatName;
    public Integer selectedPlanId;
    public String selectedPlanName;
    public String url;

    private static final class Creator implements Parcelable.Creator<RoomCategoriesPageConfig> {
        @Override
        public final RoomCategoriesPageConfig createFromParcel(Parcel parcel) {
            // Throws if the Parcel is null, before anything is read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each nullable Integer is preceded by a presence flag
            return new RoomCategoriesPageConfig(parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                    parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(), parcel.readString(),
                    (Hotel) parcel.readParcelable(RoomCategoriesPageConfig.class.getClassLoader()));
        }

        @Override
        public final RoomCategoriesPageConfig[] newArray(int size) {
            // Returns an array of the requested length with every slot null; Parcel uses it when
            // reading typed arrays.
            return new RoomCategoriesPageConfig[size];
        }
    }

    /**
     * Bit n of mask stands for the nth argument and sets it to null. For example, mask = 2047 (all
     * eleven bits) nulls every argument. The marker argument is never read.
     */
    public RoomCategoriesPageConfig(String url, String body, Integer selectedCatId, String selectedCatName, Integer selectedPlanId, String selectedPlanName, String price, Integer mrcConfigId, String mrcConfigTitle, String mrcConfigType, Hotel hotel, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only the low eleven bits matter and higher bits are ignored; an argument whose bit is
        // clear passes through unchanged, even when it is already null.
        this((mask & 1) != 0 ? null : url, (mask & 2) != 0 ? null : body, (mask & 4) != 0 ? null : selectedCatId, (mask & 8) != 0 ? null : selectedCatName, (mask & 16) != 0 ? null : selectedPlanId, (mask & 32) != 0 ? null : selectedPlanName, (mask & 64) != 0 ? null : price, (mask & 128) != 0 ? null : mrcConfigId, (mask & 256) != 0 ? null : mrcConfigTitle, (mask & 512) != 0 ? null : mrcConfigType, (mask & 1024) != 0 ? null : hotel);
    }

    /**
     * Stores each argument as given, without copying or null checks; this parameter order is the
     * order in which the Creator reads values from the Parcel.
     */
    public RoomCategoriesPageConfig(String url, String body, Integer selectedCatId, String selectedCatName, Integer selectedPlanId, String selectedPlanName, String price, Integer mrcConfigId, String mrcConfigTitle, String mrcConfigType, Hotel hotel) {
        this.url = url;
        this.body = body;
        this.selectedCatId = selectedCatId;
        this.selectedCatName = selectedCatName;
        this.selectedPlanId = selectedPlanId;
        this.selectedPlanName = selectedPlanName;
        this.price = price;
        this.mrcConfigId = mrcConfigId;
        this.mrcConfigTitle = mrcConfigTitle;
        this.mrcConfigType = mrcConfigType;
        this.hotel = hotel;
    }

    public final String getBody() {
        return this.body;
    }

    public final Hotel getHotel() {
        return this.hotel;
    }

    public final Integer getMrcConfigId() {
        return this.mrcConfigId;
    }

    public final String getMrcConfigTitle() {
        return this.mrcConfigTitle;
    }

    public final String getMrcConfigType() {
        return this.mrcConfigType;
    }

    public final String getPrice() {
        return this.price;
    }

    public final Integer getSelectedCatId() {
        return this.selectedCatId;
    }

    public final String getSelectedCatName() {
        return this.selectedCatName;
    }

    public final Integer getSelectedPlanId() {
        return this.selectedPlanId;
    }

    public final String getSelectedPlanName() {
        return this.selectedPlanName;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }

    public final void setMrcConfigId(Integer mrcConfigId) {
        this.mrcConfigId = mrcConfigId;
    }

    public final void setMrcConfigTitle(String mrcConfigTitle) {
        this.mrcConfigTitle = mrcConfigTitle;
    }

    public final void setMrcConfigType(String mrcConfigType) {
        this.mrcConfigType = mrcConfigType;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setSelectedCatId(Integer selectedCatId) {
        this.selectedCatId = selectedCatId;
    }

    public final void setSelectedCatName(String selectedCatName) {
        this.selectedCatName = selectedCatName;
    }

    public final void setSelectedPlanId(Integer selectedPlanId) {
        this.selectedPlanId = selectedPlanId;
    }

    public final void setSelectedPlanName(String selectedPlanName) {
        this.selectedPlanName = selectedPlanName;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors.
        return 0;
    }

    public RoomCategoriesPageConfig() {
        // Produces a config whose fields all start null, to be filled in afterwards through the
        // setters.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for null; because the class is final, no subclass can make equality
        // asymmetric.
        if (!(other instanceof RoomCategoriesPageConfig)) {
            return false;
        }
        RoomCategoriesPageConfig roomCategoriesPageConfig = (RoomCategoriesPageConfig) other;
        // Compares all eleven fields with Intrinsics.b, which must agree with hashCode so that equal
        // objects hash alike.
        return Intrinsics.areEqual(this.url, roomCategoriesPageConfig.url) && Intrinsics.areEqual(this.body, roomCategoriesPageConfig.body) && Intrinsics.areEqual(this.selectedCatId, roomCategoriesPageConfig.selectedCatId) && Intrinsics.areEqual(this.selectedCatName, roomCategoriesPageConfig.selectedCatName) && Intrinsics.areEqual(this.selectedPlanId, roomCategoriesPageConfig.selectedPlanId) && Intrinsics.areEqual(this.selectedPlanName, roomCategoriesPageConfig.selectedPlanName) && Intrinsics.areEqual(this.price, roomCategoriesPageConfig.price) && Intrinsics.areEqual(this.mrcConfigId, roomCategoriesPageConfig.mrcConfigId) && Intrinsics.areEqual(this.mrcConfigTitle, roomCategoriesPageConfig.mrcConfigTitle) && Intrinsics.areEqual(this.mrcConfigType, roomCategoriesPageConfig.mrcConfigType) && Intrinsics.areEqual(this.hotel, roomCategoriesPageConfig.hotel);
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // hotelHash stays 0 when hotel is null, the same 0 that every other null field
        // contributes.
        int hotelHash = 0;
        // Each step adds one field's hash to the running total and multiplies by 31, going from
        // url to mrcConfigType; hotel is added last without a multiply, and int overflow simply
        // wraps. Example: with only mrcConfigType = "a" (hash 97) set, hashCode7 is 97 * 31 =
        // 3007, and the result is 3007.
        int hashCode = (url != null ? url.hashCode() : 0) * 31;
        String body = this.body;
        int hashCode2 = (hashCode + (body != null ? body.hashCode() : 0)) * 31;
        Integer selectedCatId = this.selectedCatId;
        // An Integer contributes its int value, which is the number Integer.hashCode returns, so
        // this matches hashing the boxed value.
        int intValue = (hashCode2 + (selectedCatId != null ? selectedCatId.intValue() : 0)) * 31;
        String selectedCatName = this.selectedCatName;
        int hashCode3 = (intValue + (selectedCatName != null ? selectedCatName.hashCode() : 0)) * 31;
        Integer selectedPlanId = this.selectedPlanId;
        int intValue2 = (hashCode3 + (selectedPlanId != null ? selectedPlanId.intValue() : 0)) * 31;
        String selectedPlanName = this.selectedPlanName;
        int hashCode4 = (intValue2 + (selectedPlanName != null ? selectedPlanName.hashCode() : 0)) * 31;
        String price = this.price;
        int hashCode5 = (hashCode4 + (price != null ? price.hashCode() : 0)) * 31;
        Integer mrcConfigId = this.mrcConfigId;
        int intValue3 = (hashCode5 + (mrcConfigId != null ? mrcConfigId.intValue() : 0)) * 31;
        String mrcConfigTitle = this.mrcConfigTitle;
        int hashCode6 = (intValue3 + (mrcConfigTitle != null ? mrcConfigTitle.hashCode() : 0)) * 31;
        String mrcConfigType = this.mrcConfigType;
        int hashCode7 = (hashCode6 + (mrcConfigType != null ? mrcConfigType.hashCode() : 0)) * 31;
        Hotel hotel = this.hotel;
        if (hotel != null) {
            hotelHash = hotel.hashCode();
        }
        return hashCode7 + hotelHash;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, showing null for unset values; the Hotel
        // appears through its own toString.
        return ("RoomCategoriesPageConfig(url=" + this.url + ", body=" + this.body + ", selectedCatId=" + this.selectedCatId + ", selectedCatName=" + this.selectedCatName + ", selectedPlanId=" + this.selectedPlanId) + ", selectedPlanName=" + this.selectedPlanName + ", price=" + this.price + ", mrcConfigId=" + this.mrcConfigId + ", mrcConfigTitle=" + this.mrcConfigTitle + ", mrcConfigType=" + this.mrcConfigType + ", hotel=" + this.hotel + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel must be non-null; the check throws before any write.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The Creator reads these values by position in this same order, so adding, removing or
        // reordering a write without the matching read shifts every later value.
        parcel.writeString(this.url);
        parcel.writeString(this.body);
        Integer selectedCatId = this.selectedCatId;
        // A null value writes a single 0; otherwise the code writes 1 and then the value, so a
        // stored id of 0 stays distinct from null. Example: selectedCatId 5 writes 1, 5, while
        // null writes only 0.
        if (selectedCatId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(selectedCatId.intValue());
        }
        parcel.writeString(this.selectedCatName);
        Integer selectedPlanId = this.selectedPlanId;
        if (selectedPlanId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(selectedPlanId.intValue());
        }
        parcel.writeString(this.selectedPlanName);
        parcel.writeString(this.price);
        Integer mrcConfigId = this.mrcConfigId;
        if (mrcConfigId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(mrcConfigId.intValue());
        }
        parcel.writeString(this.mrcConfigTitle);
        parcel.writeString(this.mrcConfigType);
        // writeParcelable records the Hotel's class name ahead of its data, or a null marker,
        // which is why the reader passes a class loader.
        parcel.writeParcelable(this.hotel, flags);
    }
}
