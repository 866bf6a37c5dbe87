/*
 * Carries the arguments for a food menu screen as an immutable Parcelable value. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: mealType, currencySymbol,
 * bookingId, booking, isDeliveryLater, roomNumber, isViewOnly, isPreCheckInOrder. The nullable
 * Integer and Boolean fields are encoded as a presence int followed by the value, so null survives
 * the round trip. equals, hashCode and toString cover all eight fields and treat null safely.
 */
package com.lormevan.consumer.foodMenu;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Booking;

import kotlin.jvm.internal.Intrinsics;

public final class FoodMenuActivityIntentData implements Parcelable {

    /**
     * The fields are public and final; currencySymbol, bookingId and roomNumber have no getter and
     * are read directly.
     */
    public final String mealType;
    public final String currencySymbol;
    public final Integer bookingId;
    public final Booking booking;
    public final Boolean isDeliveryLater;
    public final String roomNumber;
    public final Boolean isViewOnly;
    public final Boolean isPreCheckInOrder;

    public Booking getBooking() {
        return booking;
    }

    public String getMealType() {
        return mealType;
    }

    /**
     * Returns a boxed Boolean that may be null, so unboxing it directly in a condition throws
     * NullPointerException.
     */
    public Boolean isDeliveryLater() {
        return isDeliveryLater;
    }

    public Boolean isPreCheckInOrder() {
        return isPreCheckInOrder;
    }

    public Boolean isViewOnly() {
        return isViewOnly;
    }

    public FoodMenuActivityIntentData(String mealType, String currencySymbol, Integer bookingId, Booking booking, Boolean isDeliveryLater, String roomNumber, Boolean isViewOnly, Boolean isPreCheckInOrder) {
        this.mealType = mealType;
        this.currencySymbol = currencySymbol;
        this.bookingId = bookingId;
        this.booking = booking;
        this.isDeliveryLater = isDeliveryLater;
        this.roomNumber = roomNumber;
        this.isViewOnly = isViewOnly;
        this.isPreCheckInOrder = isPreCheckInOrder;
    }

    public static final Creator<FoodMenuActivityIntentData> CREATOR = new Creator<FoodMenuActivityIntentData>() {
        @Override
        public FoodMenuActivityIntentData createFromParcel(Parcel parcel) {
            // Throws at once if the parcel is null.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments from left to right, so the reads happen in the order
            // writeToParcel wrote them; reordering the arguments would misread the stream. For
            // example, bookingId 42 is stored as 1, 42: the flag 1 is not 0, so 42 is read, while
            // null is stored as a single 0 and no value int is consumed.
            return new FoodMenuActivityIntentData(parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readParcelable(FoodMenuActivityIntentData.class.getClassLoader()),
                    parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                    parcel.readInt() == 0 ? null : parcel.readInt() != 0
            );
        }

        @Override
        public FoodMenuActivityIntentData[] newArray(int size) {
            return new FoodMenuActivityIntentData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.mealType);
        out.writeString(this.currencySymbol);
        // nullable values are preceded by a 0/1 presence flag
        if (bookingId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // bookingId is known to be non-null here, so auto-unboxing cannot throw.
            out.writeInt(this.bookingId);
        }
        out.writeParcelable(booking, flags);
        if (this.isDeliveryLater == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // For isDeliveryLater false this writes 1 then 0, which the reader tells apart from
            // null (a single 0).
            out.writeInt(this.isDeliveryLater ? 1 : 0);
        }
        out.writeString(this.roomNumber);
        if (this.isViewOnly == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isViewOnly ? 1 : 0);
        }
        if (this.isPreCheckInOrder == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isPreCheckInOrder ? 1 : 0);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FoodMenuActivityIntentData)) return false;

        FoodMenuActivityIntentData that = (FoodMenuActivityIntentData) o;

        // areEqual is a null-safe equals, so two null fields count as equal.
        if (!Intrinsics.areEqual(mealType, that.mealType)) return false;
        if (!Intrinsics.areEqual(currencySymbol, that.currencySymbol)) return false;
        if (!Intrinsics.areEqual(bookingId, that.bookingId)) return false;
        if (!Intrinsics.areEqual(booking, that.booking)) return false;
        if (!Intrinsics.areEqual(isDeliveryLater, that.isDeliveryLater)) return false;
        if (!Intrinsics.areEqual(roomNumber, that.roomNumber)) return false;
        if (!Intrinsics.areEqual(isViewOnly, that.isViewOnly)) return false;
        return Intrinsics.areEqual(isPreCheckInOrder, that.isPreCheckInOrder);
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields that equals compares with the 31-multiplier scheme, and a
        // null field adds 0, which keeps hashCode consistent with equals.
        int result = mealType != null ? mealType.hashCode() : 0;
        result = 31 * result + (currencySymbol != null ? currencySymbol.hashCode() : 0);
        result = 31 * result + (bookingId != null ? bookingId.hashCode() : 0);
        result = 31 * result + (booking != null ? booking.hashCode() : 0);
        result = 31 * result + (isDeliveryLater != null ? isDeliveryLater.hashCode() : 0);
        result = 31 * result + (roomNumber != null ? roomNumber.hashCode() : 0);
        result = 31 * result + (isViewOnly != null ? isViewOnly.hashCode() : 0);
        result = 31 * result + (isPreCheckInOrder != null ? isPreCheckInOrder.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FoodMenuActivityIntentData(mealType=" + mealType + ", currencySymbol=" + currencySymbol + ", bookingId=" + bookingId + ", booking=" + booking + ", isDeliveryLater=" + isDeliveryLater + ", roomNumber=" + roomNumber + ", isViewOnly=" + isViewOnly + ", isPreCheckInOrder=" + isPreCheckInOrder + ')';
    }


}
