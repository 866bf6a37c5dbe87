/*
 * Groups five optional nested objects from one JSON response (hotel details, booking modification,
 * cancel discount, cancel reason and prepaid data) and writes them to a Parcel. Each nested object
 * is written as an int presence flag, followed by its own fields inline only when the flag is 1.
 * createFromParcel reads the flags and objects back in the same fixed order, so a field added,
 * removed or reordered on one side must be changed on the other side too.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class CancelDiscountData(
        @SerializedName("hotel_details")
        val hotelDetails: HotelDetails?,
        @SerializedName("modify_booking")
        val modifyBooking: ModifyBookingData?,
        @SerializedName("cancel_discount")
        val cancelDiscount: CancelDiscount? = null,
        @SerializedName("cancel_reason")
        val cancelReason: CancelReason?,
        @SerializedName("prepaid_data")
        val prepaidWarning: PrepaidWarning?
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here is hotelDetails, modifyBooking, cancelDiscount, cancelReason, prepaidWarning;
     * with only cancelReason present the parcel holds 0, 0, 0, 1, then the CancelReason fields,
     * then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (hotelDetails != null){
            out.writeInt(1)
            hotelDetails.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (modifyBooking != null){
            out.writeInt(1)
            modifyBooking.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (cancelDiscount != null) {
            out.writeInt(1)
            cancelDiscount.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if(cancelReason != null){
            out.writeInt(1)
            cancelReason.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if(prepaidWarning != null){
            out.writeInt(1)
            prepaidWarning.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelDiscountData> = object : Parcelable.Creator<CancelDiscountData> {
            override fun createFromParcel(parcel: Parcel): CancelDiscountData {
                val hotelDetails: HotelDetails? = if (parcel.readInt() == 0) null else HotelDetails.CREATOR.createFromParcel(parcel)
                val modifyBooking: ModifyBookingData? = if(parcel.readInt() == 0) null else ModifyBookingData.CREATOR.createFromParcel(parcel)
                val discount: CancelDiscount? = if (parcel.readInt() == 0) null else CancelDiscount.CREATOR.createFromParcel(parcel)
                val cancellationReason: CancelReason? = if (parcel.readInt() == 0) null else CancelReason.CREATOR.createFromParcel(parcel)
                val prepaidWarning: PrepaidWarning?= if(parcel.readInt() == 0) null else PrepaidWarning.CREATOR.createFromParcel(parcel)
                // Arguments are passed by position, so cancelDiscount receives the decoded value
                // rather than its constructor default of null.
                return CancelDiscountData(hotelDetails, modifyBooking, discount, cancellationReason, prepaidWarning)
            }

            override fun newArray(size: Int): Array<CancelDiscountData?> = arrayOfNulls(size)
        }
    }
}
