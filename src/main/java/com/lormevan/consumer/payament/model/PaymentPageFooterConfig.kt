/*
 * Carries a payment page footer's title and image URL, parsed from the JSON keys title and
 * image_url, and writes them into a Parcel as two strings so the object can pass between Android
 * components.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaymentPageFooterConfig(
        @SerializedName("title")
        val title: String?,
        @SerializedName("image_url")
        val imageUrl: String?
) : BaseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(imageUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentPageFooterConfig> {
        override fun createFromParcel(parcel: Parcel): PaymentPageFooterConfig {
            // Reads the strings in the order writeToParcel wrote them, title then imageUrl;
            // swapping the order would swap the two fields.
            return PaymentPageFooterConfig(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentPageFooterConfig?> {
            return arrayOfNulls(size)
        }
    }


}
