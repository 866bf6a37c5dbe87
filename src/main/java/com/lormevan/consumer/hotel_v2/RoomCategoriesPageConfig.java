package com.lormevan.consumer.hotel_v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Hotel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable holder for the room-categories page: a selected category, plan and price, an optional
 * config and the hotel. Every field may be null.
 */
public final class RoomCategoriesPageConfig implements Parcelable {
    public static final Parcelable.Creator<RoomCategoriesPageConfig> CREATOR = new Creator();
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
            // Rejects a null parcel before any read.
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
        public final RoomCategoriesPageConfig[] newArray(int i) {
            return new RoomCategoriesPageConfig[i];
        }
    }

    /**
     * Bit n of i stands for the nth argument and sets it to null. For example, i = 2047 (all
     * eleven bits) nulls every argument. The marker argument is never read.
     */
    public RoomCategoriesPageConfig(String str, String str2, Integer num, String str3, Integer num2, String str4, String str5, Integer num3, String str6, String str7, Hotel hotel, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : num2, (i & 32) != 0 ? null : str4, (i & 64) != 0 ? null : str5, (i & 128) != 0 ? null : num3, (i & 256) != 0 ? null : str6, (i & 512) != 0 ? null : str7, (i & 1024) != 0 ? null : hotel);
    }

    public RoomCategoriesPageConfig(String str, String str2, Integer num, String str3, Integer num2, String str4, String str5, Integer num3, String str6, String str7, Hotel hotel) {
        this.url = str;
        this.body = str2;
        this.selectedCatId = num;
        this.selectedCatName = str3;
        this.selectedPlanId = num2;
        this.selectedPlanName = str4;
        this.price = str5;
        this.mrcConfigId = num3;
        this.mrcConfigTitle = str6;
        this.mrcConfigType = str7;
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

    public final void setBody(String str) {
        this.body = str;
    }

    public final void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }

    public final void setMrcConfigId(Integer num) {
        this.mrcConfigId = num;
    }

    public final void setMrcConfigTitle(String str) {
        this.mrcConfigTitle = str;
    }

    public final void setMrcConfigType(String str) {
        this.mrcConfigType = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setSelectedCatId(Integer num) {
        this.selectedCatId = num;
    }

    public final void setSelectedCatName(String str) {
        this.selectedCatName = str;
    }

    public final void setSelectedPlanId(Integer num) {
        this.selectedPlanId = num;
    }

    public final void setSelectedPlanName(String str) {
        this.selectedPlanName = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RoomCategoriesPageConfig() {
        // 2047 is 0b11111111111, so all eleven fields start as null.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomCategoriesPageConfig)) {
            return false;
        }
        RoomCategoriesPageConfig roomCategoriesPageConfig = (RoomCategoriesPageConfig) obj;
        // Compares all eleven fields with Intrinsics.b, which must agree with hashCode so that equal
        // objects hash alike.
        return Intrinsics.areEqual(this.url, roomCategoriesPageConfig.url) && Intrinsics.areEqual(this.body, roomCategoriesPageConfig.body) && Intrinsics.areEqual(this.selectedCatId, roomCategoriesPageConfig.selectedCatId) && Intrinsics.areEqual(this.selectedCatName, roomCategoriesPageConfig.selectedCatName) && Intrinsics.areEqual(this.selectedPlanId, roomCategoriesPageConfig.selectedPlanId) && Intrinsics.areEqual(this.selectedPlanName, roomCategoriesPageConfig.selectedPlanName) && Intrinsics.areEqual(this.price, roomCategoriesPageConfig.price) && Intrinsics.areEqual(this.mrcConfigId, roomCategoriesPageConfig.mrcConfigId) && Intrinsics.areEqual(this.mrcConfigTitle, roomCategoriesPageConfig.mrcConfigTitle) && Intrinsics.areEqual(this.mrcConfigType, roomCategoriesPageConfig.mrcConfigType) && Intrinsics.areEqual(this.hotel, roomCategoriesPageConfig.hotel);
    }

    @Override
    public int hashCode() {
        String str = this.url;
        int i = 0;
        // Uses the usual 31-multiplier fold in field order, and a null field contributes 0. An
        // Integer field adds its int value directly.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.body;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.selectedCatId;
        int intValue = (hashCode2 + (num != null ? num.intValue() : 0)) * 31;
        String str3 = this.selectedCatName;
        int hashCode3 = (intValue + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num2 = this.selectedPlanId;
        int intValue2 = (hashCode3 + (num2 != null ? num2.intValue() : 0)) * 31;
        String str4 = this.selectedPlanName;
        int hashCode4 = (intValue2 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.price;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        Integer num3 = this.mrcConfigId;
        int intValue3 = (hashCode5 + (num3 != null ? num3.intValue() : 0)) * 31;
        String str6 = this.mrcConfigTitle;
        int hashCode6 = (intValue3 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.mrcConfigType;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        Hotel hotel = this.hotel;
        if (hotel != null) {
            i = hotel.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public String toString() {
        return ("RoomCategoriesPageConfig(url=" + this.url + ", body=" + this.body + ", selectedCatId=" + this.selectedCatId + ", selectedCatName=" + this.selectedCatName + ", selectedPlanId=" + this.selectedPlanId) + ", selectedPlanName=" + this.selectedPlanName + ", price=" + this.price + ", mrcConfigId=" + this.mrcConfigId + ", mrcConfigTitle=" + this.mrcConfigTitle + ", mrcConfigType=" + this.mrcConfigType + ", hotel=" + this.hotel + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel name is checked because the Creator cannot read back a missing object.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.url);
        parcel.writeString(this.body);
        Integer num = this.selectedCatId;
        // Writes the presence flag 0 for null or 1 followed by the value, which is the pair that
        // createFromParcel expects.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        parcel.writeString(this.selectedCatName);
        Integer num2 = this.selectedPlanId;
        if (num2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num2.intValue());
        }
        parcel.writeString(this.selectedPlanName);
        parcel.writeString(this.price);
        Integer num3 = this.mrcConfigId;
        if (num3 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num3.intValue());
        }
        parcel.writeString(this.mrcConfigTitle);
        parcel.writeString(this.mrcConfigType);
        // The hotel goes last, and createFromParcel reads it with this class's class loader.
        parcel.writeParcelable(this.hotel, i);
    }
}
