/*
 * Holds a user's name, address, gstin, contact and email, parsed from JSON and passed between
 * components as a Parcelable while also extending BaseModel.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * No field has a default, so Kotlin callers must pass all five values, though each of them may be
 * null.
 */
data class UserGstnData(
        @SerializedName("name")
        val name: String?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("gstin")
        val gstin: String?,
        @SerializedName("contact")
        val contact: String?,
        @SerializedName("email")
        val email: String?
) : BaseModel(), Parcelable {

    /**
     * Reads five strings in the order writeToParcel writes them, and null strings round-trip as
     * null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(address)
        writeString(gstin)
        writeString(contact)
        writeString(email)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGstnData> = object : Parcelable.Creator<UserGstnData> {
            override fun createFromParcel(source: Parcel): UserGstnData = UserGstnData(source)
            override fun newArray(size: Int): Array<UserGstnData?> = arrayOfNulls(size)
        }
    }
}
