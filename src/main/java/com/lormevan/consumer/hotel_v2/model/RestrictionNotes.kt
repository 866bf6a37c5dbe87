/*
 * Carries restriction note text, its HTML form, two optional flags and an optional list of
 * cancellation policies, mapped from JSON by the Gson names and moved through Parcels. Each
 * nullable flag or list is encoded as a presence int followed by its value. The Parcel constructor
 * reads everything back positionally, so both sides must keep the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.CancellationPolicy
import com.google.gson.annotations.SerializedName

data class RestrictionNotes(
        @SerializedName("title")
        val text: String? = null,
        @SerializedName("title_html")
        val textHtml: String? = null,
        @SerializedName("cancellation_info")
        val cancellationInfo: Boolean? = false,
        @SerializedName("guest_info")
        val guestInfo: Boolean? = false,
        @SerializedName("policy_cta_info")
        val policyInfoList: List<CancellationPolicy>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()==0) null else parcel.readInt()!=0,
            if (parcel.readInt()==0) null else parcel.readInt()!=0,
            if (parcel.readInt()==0) null else mutableListOf<CancellationPolicy>().also { list ->  for (i in 0..parcel.readInt()-1){
                list.add(parcel.readParcelable(RestrictionNotes::class.java.classLoader))
            }}
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textHtml)
        // Each Boolean takes one or two ints: null writes only 0, true writes 1 then 1, and false
        // writes 1 then 0.
        parcel.writeInt(if (cancellationInfo == null) 0 else 1)
        cancellationInfo?.let {parcel.writeInt(if (it) 1 else 0)}
        parcel.writeInt(if (guestInfo == null) 0 else 1)
        guestInfo?.let {parcel.writeInt(if (it) 1 else 0)}
        parcel.writeInt(if (policyInfoList == null) 0 else 1)
        policyInfoList?.let { list ->  parcel.writeInt(list.size); for (i in list){parcel.writeParcelable(i,flags)} }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestrictionNotes> {
        override fun createFromParcel(parcel: Parcel): RestrictionNotes {
            return RestrictionNotes(parcel)
        }

        override fun newArray(size: Int): Array<RestrictionNotes?> {
            return arrayOfNulls(size)
        }
    }

}
