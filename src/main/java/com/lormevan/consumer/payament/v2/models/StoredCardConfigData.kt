/*
 * Describes a stored card payment option, filled by Gson from JSON: its mode and name, flags for
 * EMI, disabled state, pay-later and card collection, warning and offer texts, the saved card, and
 * optional consent data. writeToParcel and CREATOR must agree field for field. The parcel holds no
 * names, only values in sequence, so any change to one side needs the same change on the other.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.payament.model.StoredCard

data class StoredCardConfigData(
    @SerializedName("mode")
    val mode: String? = null,
    @SerializedName("mode_name")
    val modeName: String? = null,
    @SerializedName("emi_applicable")
    val emiApplicable: Boolean? = false,
    @SerializedName("is_disabled")
    val isDisabled: Boolean? = false,
    @SerializedName("mode_warning")
    val modeWarning: String? = null,
    @SerializedName("offer_desc")
    val offerDescription: String? = null,
    @SerializedName("paylater")
    val paylater: Boolean? = false,
    @SerializedName("content")
    val cardDetails: StoredCard? = null,
    @SerializedName("collect_card")
    val collectCard: Boolean? = false,
    @SerializedName("consent_check")
    val consentData: ConsentData? = null
) : BaseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(modeName)
        // Each nullable Boolean becomes a presence int followed by a value int. A null writes just
        // 0, true writes 1 then 1, and false writes 1 then 0.
        if (emiApplicable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emiApplicable) 1 else 0)
        }
        if (isDisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisabled) 1 else 0)
        }
        parcel.writeString(modeWarning)
        parcel.writeString(offerDescription)
        if (paylater == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paylater) 1 else 0)
        }
        // writeParcelable records the card's class along with its fields, which lets CREATOR
        // rebuild it with readParcelable.
        parcel.writeParcelable(cardDetails, flags)
        if (collectCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (collectCard) 1 else 0)
        }
        // Consent data is written inline behind a presence flag, with no class name. It is
        // therefore read back directly through ConsentData.CREATOR.
        if (consentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            consentData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoredCardConfigData> = object : Parcelable.Creator<StoredCardConfigData> {
            // For each nullable Boolean, the second readInt runs only when the flag is non-zero,
            // mirroring the writer. A null field consumes one int and a set field consumes two.
            // The card is read using this class's own class loader.
            override fun createFromParcel(parcel: Parcel) = StoredCardConfigData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(StoredCardConfigData::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ConsentData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<StoredCardConfigData?>(size)
        }
    }
}
