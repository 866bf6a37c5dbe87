/*
 * Holds four optional invite strings that Gson maps from JSON keys, and carries them between
 * Android components as a Parcelable. writeToParcel and CREATOR must stay in lockstep, because
 * fields are read back only by position.
 */
package com.lormevan.consumer.referral.nudge.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class InviteMessage(
    @SerializedName("invite_desc")
    val inviteDescription: String? = null,
    @SerializedName("invite_title")
    val inviteTitle: String? = null,
    @SerializedName("referral_image")
    val referralImage: String? = null,
    @SerializedName("link")
    val link: String? = null
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inviteDescription)
        parcel.writeString(inviteTitle)
        parcel.writeString(referralImage)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteMessage> {
        override fun createFromParcel(parcel: Parcel): InviteMessage {
            // Reads the strings in the same order writeToParcel writes them; a null written with
            // writeString comes back as null, so absent fields stay absent.
            return InviteMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<InviteMessage?> {
            return arrayOfNulls(size)
        }
    }
}
