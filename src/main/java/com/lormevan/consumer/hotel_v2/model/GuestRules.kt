/*
 * Carries a title and an optional list of guest policies, read from JSON by field name and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * agree on one layout: the title string, then a presence flag, then, when the flag is 1, a count
 * followed by that many parcelables.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.booking.model.GuestPolicy

import com.google.gson.annotations.SerializedName

data class GuestRules(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("guest_policy")
    val guestPolicy: List<GuestPolicy>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A null list writes only flag 0, while an empty list writes 1 and a count of 0, so the
        // reader gets back null and empty as separate results.
        if (guestPolicy != null) {
            dest.writeInt(1)
            dest.writeInt(guestPolicy.size)
            guestPolicy.forEach {
                dest.writeParcelable(it, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GuestRules> {
        override fun createFromParcel(parcel: Parcel): GuestRules {
            val title = parcel.readString()
            val guestPolicy = if (parcel.readInt() !== 0) {
                val guestPolicyCount = parcel.readInt()
                val guestPolicyList = ArrayList<GuestPolicy>(guestPolicyCount)
                repeat(guestPolicyCount) {
                    val guestPolicy =
                        parcel.readParcelable<GuestPolicy>(GuestRules::class.java.classLoader)
                    guestPolicyList.add(guestPolicy)
                }
                guestPolicyList
            } else null
            return GuestRules(title, guestPolicy)
        }

        override fun newArray(size: Int): Array<GuestRules?> {
            return arrayOfNulls(size)
        }
    }
}
