/*
 * Holds a stored-card payment option for the PaymentOptionItemConfig family, answering the
 * parent's display and mode queries from the nested StoredCardConfigData that Gson fills from the
 * JSON key "data". Parceling writes the three strings, then data behind a 0/1 presence int, and
 * CREATOR reads them back in that order.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.payament.model.StoredCard

import com.google.gson.annotations.SerializedName

data class StoredCardItemConfig(val title: String? = null,
                                val subTitle: String? = null,
                                val imageUrl: String? = null,
                                @SerializedName("data") val data: StoredCardConfigData? = null) : PaymentOptionItemConfig() {

    override fun getType(): String = "stored_card"

    override fun getTypeInt(): Int = 2002


    /**
     * Reads the card number through two nullable levels, so it is null when data or its
     * cardDetails is missing.
     */
    override fun getDisplayName(): String? = data?.cardDetails?.cardNumber

    override fun getModeName(): String? = data?.modeName

    override fun getPaymentMode(): String? = data?.mode

    override fun getModeImageUrl(): String? = data?.cardDetails?.cardTypeImageUrl

    // Includes the parent's state and the type, unlike the generated data class members
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoredCardItemConfig) return false
        // Asks PaymentOptionItemConfig first, so two configs with equal fields still differ if the
        // parent's equality says they do.
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (imageUrl != other.imageUrl) return false
        if (data != other.data) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(imageUrl)
        // The 0 or 1 int marks whether data follows; CREATOR reads this flag before deciding to
        // parse a StoredCardConfigData.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoredCardItemConfig> = object : Parcelable.Creator<StoredCardItemConfig> {
            // Named arguments are evaluated in the order written, so each read consumes the parcel
            // in the same sequence writeToParcel produced.
            override fun createFromParcel(parcel:Parcel) = StoredCardItemConfig(
                    title = parcel.readString(),
                    subTitle = parcel.readString(),
                    imageUrl = parcel.readString(),
                    data = if (parcel.readInt() == 0) null else StoredCardConfigData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size:Int) = arrayOfNulls<StoredCardItemConfig>(size)
        }
    }
}
