/*
 * Holds add-card configuration that Gson reads from snake_case JSON keys, and lets it cross
 * Android Parcels. Fields marked @Transient become transient JVM fields, which Gson skips by
 * default. Card type, card info and pay later info are therefore set only in code, yet they are
 * still parcelled. writeToParcel emits values in a fixed order that AddCardConfigDataCreator reads
 * back by position, so both must change together. Nested models are written through their own
 * writeToParcel and rebuilt through their CREATOR.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.BinMappings
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class AddCardConfigData(

    @SerializedName("mode")
    val mode: String? = null,

    @SerializedName("mode_name")
    val modeName: String? = null,

    @SerializedName("header_data")
    val headerData: AddCardHeaderData? = null,

    @SerializedName("emi_applicable")
    val emiApplicable: Boolean? = false,

    @SerializedName("paylater")
    val paylater: Boolean? = false,

    @SerializedName("checked")
    val checked: Boolean? = true,

    @SerializedName("can_save_card")
    val canSaveCard: Boolean = true,

    @SerializedName("consent_check")
    val consentData: ConsentData? = null,

    @SerializedName("mode_warning")
    val modeWarning: String? = null,

    @SerializedName("bin_mappings")
    val binMappings: BinMappings? = null,

    @SerializedName("security_details")
    val securityDetails: SecurityDetails? = null,

    @Transient
    var cardType: String? = null,

    @Transient
    var cardInfo: JsonObject? = null,

    @Transient
    var payLaterInfo: PayLaterPaymentInfo? = null,

    var checkOutDate: String? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string field is preceded by a presence int, 0 for null and 1 for present.
     * For example, emiApplicable false writes 1 then 0, while null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mode)
        dest.writeString(modeName)
        if (headerData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            headerData.writeToParcel(dest, flags)
        }
        if (emiApplicable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (emiApplicable) 1 else 0)
        }
        if (paylater == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (paylater) 1 else 0)
        }
        if (checked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (checked) 1 else 0)
        }
        // canSaveCard is non-null, so it is a single int with no presence flag.
        dest.writeInt((if (canSaveCard) 1 else 0))
        if (consentData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            consentData.writeToParcel(dest, flags)
        }
        dest.writeString(modeWarning)

        if(binMappings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            binMappings.writeToParcel(dest, flags)
        }

        if(securityDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            securityDetails.writeToParcel(dest, flags)
        }

        // Strings need no presence flag because writeString and readString carry null themselves.
        dest.writeString(cardType)
        // JsonObject is neither Parcelable nor Serializable, so it is written as its JSON text;
        // writeValue records the runtime type of the pay later info, so the reader needs a class
        // loader able to resolve it.
        dest.writeString(cardInfo?.toString())
        dest.writeValue(payLaterInfo)
        dest.writeString(checkOutDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCardConfigData> = AddCardConfigDataCreator()
    }
}
