/*
 * Holds one meal sub-service entry as Gson maps it from JSON keys such as category_code and
 * guest_count, and carries it between Android components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel share a fixed field sequence: strings go straight through writeString,
 * while each nullable number or Boolean is preceded by an int flag, 0 for null and 1 for a value.
 * The nested sub_meal_info object is written inline after its own flag rather than as a tagged
 * Parcelable. Both methods must keep the same field order, since the Parcel stores no field names.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * opted and guestCount are the only mutable fields; every other value stays as parsed or as read
 * from the Parcel.
 */
data class BcpMealSubService(@SerializedName("category_code") val categoryCode : String? = null,
                             @SerializedName("opted") var opted : Boolean? = null,
                             @SerializedName("nights_count") val nightsCount: Int? = null,
                             @SerializedName("guest_count") var guestCount: Int? = null,
                             @SerializedName("max_guest_count") val maxGuestCount: Int? = null,
                             @SerializedName("discount_percentage") val discountPercentage: Double? = null,
                             @SerializedName("amount") val amount : Double? = null,
                             @SerializedName("currency_symbol") val currencySymbol: String? = null,
                             @SerializedName("meal_booking_id") val mealBookingId: String? = null,
                             @SerializedName("removable") val removable: Boolean? = null,
                             @SerializedName("guest_count_editable") val guestCountEditable: Boolean? = null,
                             @SerializedName("sub_meal_info") val subMealInfo: BcpMealSubServiceInfo? = null
                            ) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(categoryCode)
        if (opted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A Boolean becomes a second int, 1 for true and 0 for false, so opted = false writes
            // 1 then 0, while a null opted writes only 0.
            writeInt(if (opted!!) 1 else 0)
        }
        if (nightsCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nightsCount)
        }
        if (guestCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(guestCount!!)
        }

        if (maxGuestCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maxGuestCount!!)
        }

        if (discountPercentage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Doubles use the same flag, but the value goes through writeDouble, so the reader
            // must call readDouble after it sees 1.
            writeDouble(discountPercentage)
        }
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(amount!!)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        writeString(currencySymbol)
        writeString(mealBookingId)
        if(removable == null) {
            writeInt(0)
        }else {
            writeInt(1)
            writeInt(if(removable) 1 else 0)
        }

        if(guestCountEditable == null){
            writeInt(0)
        } else{
            writeInt(1)
            writeInt(if(guestCountEditable) 1 else 0)
        }
        if(subMealInfo == null){
            writeInt(0)
        } else{
            writeInt(1)
            // The info object writes its strings straight into this same Parcel with no class
            // name, so the reader must call BcpMealSubServiceInfo.CREATOR directly instead of
            // readParcelable.
            subMealInfo.writeToParcel(dest,flags)
        }
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpMealSubService> = object : Parcelable.Creator<BcpMealSubService> {
            // Kotlin evaluates these arguments left to right, which matches the write order; each
            // conditional reads its flag first and reads the value only when the flag is non-zero,
            // so a null field consumes a single int.
            override fun createFromParcel(source: Parcel): BcpMealSubService =
                    BcpMealSubService(
                            source.readString(),
                            if(source.readInt()==0) null else source.readInt()!=0,
                            if(source.readInt()==0) null else source.readInt(),
                            if(source.readInt()==0) null else source.readInt(),
                            if(source.readInt()==0) null else source.readInt(),
                            if(source.readInt()==0) null else source.readDouble(),
                            if(source.readInt()==0) null else source.readDouble(),
                            source.readString(),
                            source.readString(),
                            if(source.readInt()==0) null else source.readInt()!=0,
                            if(source.readInt()==0) null else source.readInt()!=0,
                            if(source.readInt()==0) null else BcpMealSubServiceInfo.CREATOR.createFromParcel(source)
                    )

            override fun newArray(size: Int): Array<BcpMealSubService?> =
                    arrayOfNulls(size)
        }
    }
}
