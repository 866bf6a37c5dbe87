/*
 * Holds cancellation charges and two lists of CancellationReason entries from JSON, and writes
 * them to a Parcel field by field. Each nullable charge and list gets an int presence flag; lists
 * also carry their size, and each entry is written with writeParcelable so it is tagged with its
 * class. createFromParcel follows the same order exactly, using the flag to choose null and the
 * size to build the list.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.CancellationReason
import com.lormevan.consumer.core.api.model.BaseModel

data class CancelReason(
        @SerializedName("other_reasons_title")
        val title: String?,
        @SerializedName("applicable_cancellation_charge")
        val applicableCancellationCharge: Long?,
        @SerializedName("net_cancellation_charge")
        val netCancellationCharge: Long?,
        @SerializedName("cancellation_reason")
        val cancellationReasonList: List<CancellationReason>?,
        @SerializedName("more_reason")
        val moreReasonList: List<CancellationReason>?,
        @SerializedName("more_reason_name")
        val moreReasonText: String?
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // A null Long? cannot be passed to writeLong, so a 1 flag is followed by the value and a 0
        // flag stands alone.
        if(applicableCancellationCharge != null) {
            out.writeInt(1)
            out.writeLong(applicableCancellationCharge)
        } else {
            out.writeInt(0)
        }
        if (netCancellationCharge != null){
            out.writeInt(1)
            out.writeLong(netCancellationCharge)
        } else {
            out.writeInt(0)
        }
        // The flag keeps null apart from an empty list: an empty list writes 1 then 0, a list of
        // two writes 1, 2 and both entries, and null writes only 0.
        if(cancellationReasonList != null) {
            out.writeInt(1)
            out.writeInt(cancellationReasonList.size)
            cancellationReasonList.forEach {
                out.writeParcelable(it, flags)
            }
        } else {
            out.writeInt(0)
        }
        if (moreReasonList != null) {
            out.writeInt(1)
            out.writeInt(moreReasonList.size)
            moreReasonList.forEach {
                out.writeParcelable(it, flags)
            }
        } else {
            out.writeInt(0)
        }
        out.writeString(moreReasonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelReason> = object : Parcelable.Creator<CancelReason> {
            override fun createFromParcel(parcel: Parcel): CancelReason {
                val other: String? = parcel.readString()
                val applicableCancellationCharge: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                val netCancellationCharge: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                // The size is read only after a nonzero flag, and MutableList calls the
                // initializer once per index, reading each entry in turn with this class's loader
                // to resolve the class name that writeParcelable wrote.
                val cancellationReasonList: List<CancellationReason>? = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    parcel.readParcelable<CancellationReason>(CancelReason::class.java.classLoader)
                }
                val moreReasonList: List<CancellationReason>? = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    parcel.readParcelable<CancellationReason>(CancelReason::class.java.classLoader)
                }
                val moreReasonText: String? = parcel.readString()
                return CancelReason(other, applicableCancellationCharge, netCancellationCharge, cancellationReasonList, moreReasonList, moreReasonText)
            }

            override fun newArray(size: Int): Array<CancelReason?> = arrayOfNulls(size)
        }
    }
}
