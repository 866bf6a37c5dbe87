/*
 * Models the payment option for adding a new card, with its card details read by Gson from the
 * "data" key and passed between Android components as a Parcelable. The card number is pulled from
 * the config data's cardInfo entry "card_number" and masked for display. When masking yields null,
 * the display name falls back to the mode name. Paying is enabled only when both a card type and
 * card info are present. writeToParcel and CREATOR must keep the same field order.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import unnamed.IsinLookup
import unnamed.StringUtils
import com.google.gson.annotations.SerializedName

data class AddCardItemConfig(
    val title: String? = null,
    @SerializedName("data")
    val configData: AddCardConfigData? = null
) : PaymentOptionItemConfig() {

    /**
     * Null when configData, cardInfo or the "card_number" entry is missing.
     */
    val cardNumber: String?
        get() = configData?.cardInfo?.get("card_number")?.asString
    /**
     * When masking returns null, getModeName() from configData is shown instead.
     */
    override fun getDisplayName(): String? = IsinLookup.maskCardNumber(cardNumber)?.let { StringUtils.toDisplayText(it) } ?: modeName
    override fun getModeName(): String? = configData?.modeName
    override fun getPaymentMode(): String? = configData?.mode

    override fun isPayEnabled(): Boolean = configData?.cardType != null && configData?.cardInfo != null
    override fun getTypeInt(): Int = 2003
    override fun getType(): String = "new_card"
    override fun isSingleClick(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddCardItemConfig) return false
        // Equality also depends on the parent's state, not just the fields compared below.
        if (!super.equals(other)) return false

        if (title != other.title) return false
        if (configData != other.configData) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // Mixes the parent hash with the same fields equals compares, so equal objects get equal
        // hashes.
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (configData?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddCardItemConfig(title=$title, configData=$configData)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the title first, then the marker and configData's own fields, which is the order
     * createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // A 0/1 marker tells whether the card data follows
        if (configData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            configData.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddCardItemConfig> {
        override fun createFromParcel(parcel: Parcel): AddCardItemConfig {
            return AddCardItemConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else AddCardConfigData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AddCardItemConfig?> {
            return arrayOfNulls(size)
        }
    }
}
