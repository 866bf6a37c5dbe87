/*
 * Describes one policy line, made of an optional icon code and text read from the JSON keys
 * "icon_code" and "title". It writes to a Parcel in the same order its private constructor reads
 * back.
 */
package com.lormevan.consumer.hotel_v2.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicyData(
        @SerializedName("icon_code")
        val iconCode: Int? = null,
        @SerializedName("title")
        val policyText: String? = null) :
        Parcelable {

    companion object CREATOR : Parcelable.Creator<PolicyData> {
        override fun createFromParcel(parcel: Parcel): PolicyData {
            return PolicyData(parcel)
        }

        override fun newArray(size: Int): Array<PolicyData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The icon code gets its own flag because a nullable Int has no null form in a Parcel. For
     * example, iconCode 7 is written as 1, 7 and null as a single 0, and the text follows in both
     * cases.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        parcel.writeString(policyText)
    }

    override fun describeContents(): Int {
        return 0
    }
}
