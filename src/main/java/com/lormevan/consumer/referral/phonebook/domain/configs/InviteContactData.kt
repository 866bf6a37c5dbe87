/*
 * Holds the settings for the invite-contact section (data URL, label, action button, boundary
 * visibility, terms, icon), filled from JSON, and moves them in and out of an Android Parcel. The
 * nested PhonebookCta and TncCTA each get a 1/0 presence int ahead of their fields. The creator
 * reads the strings and flags in exactly the order they were written and hands each nested object
 * to that type's own CREATOR.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class InviteContactData(
    @SerializedName("data_url")
    val dataURL: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("cta")
    val cta: PhonebookCta? = null,
    @SerializedName("boundary_visibility")
    val boundaryVis: String? = null,
    @SerializedName("tnc")
    val termsAndConditions: TncCTA? = null,
    @SerializedName("ic_link")
    val iconLink: String? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataURL)
        parcel.writeString(label)
        // Writes 1 and then the PhonebookCta fields, or writes 0 alone. createFromParcel reads
        // this int first to decide whether PhonebookCta.CREATOR should consume the next entries.
        if(cta != null) {
            parcel.writeInt(1)
            cta?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // boundaryVis sits between the two nested objects, so the reader must take it after the
        // cta block and before the tnc flag.
        parcel.writeString(boundaryVis)
        if(termsAndConditions != null) {
            parcel.writeInt(1)
            termsAndConditions?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(iconLink)
    }

    class InviteContactDataCreator : Parcelable.Creator<InviteContactData> {
        /**
         * A null cta or null termsAndConditions reads back as null, because its 0 flag skips the
         * nested creator.
         */
        override fun createFromParcel(parcel: Parcel) = InviteContactData(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) PhonebookCta.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            if (parcel.readInt() != 0) TncCTA.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<InviteContactData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteContactData> = InviteContactDataCreator()
    }
}
