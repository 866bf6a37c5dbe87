/*
 * Holds an action button's label, label colour and deep link, filled from JSON, and makes them
 * Parcelable. InviteContactData writes this object inside its own parcel, after a presence flag.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class PhonebookCta(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("label_color")
    val labelColor: String = "#ff0000",
    @SerializedName("deeplink")
    val deepLink: String? = null
) : BaseModel(), Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(labelColor)
        parcel.writeString(deepLink)
    }

    class PhonebookCtaCreator : Parcelable.Creator<PhonebookCta> {
        /**
         * Reads label, labelColor and deepLink in the order they were written. No presence flags
         * are needed because all three are plain strings.
         */
        override fun createFromParcel(parcel: Parcel) = PhonebookCta(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PhonebookCta?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhonebookCta> = PhonebookCtaCreator()
    }
}
