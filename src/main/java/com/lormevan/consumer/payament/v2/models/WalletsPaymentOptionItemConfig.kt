/*
 * Wraps an optional wallet configuration as a payment option, answering the eligibility option's
 * queries by reading fields of that wallet and writing eligibility results back into it. Every
 * getter returns null when the wallet is absent. The Parcelable methods write only that wallet,
 * after a presence flag, and the creator reads them back in the same order.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.BooleanUtils
import unnamed.StringUtils4
import unnamed.nullIfBlank

data class WalletsPaymentOptionItemConfig(
    @SerializedName("data") val data: WalletItemConfig? = null
) : EligibilityPaymentOptionItemConfig() {

    override fun getType(): String = "wallet"

    override fun getPaymentMode(): String? {
        return data?.mode
    }

    override fun getModeName(): String? {
        return data?.modeName
    }

    override fun isSingleClick(): Boolean {
        return BooleanUtils.isTrue(data?.isVerified)
    }

    /**
     * Changes the wallet object in place, so every holder of that wallet sees the new state; with
     * no wallet, both values are dropped.
     */
    override fun setEligibility(disabled: Boolean, lowBalanceWarning: String?) {
        data?.isDisabled = disabled
        data?.lowBalanceWarning = lowBalanceWarning
    }

    override fun getModeImageUrl(): String? {
        return data?.imageUrl
    }

    override fun getTypeInt(): Int {
        return 2001
    }

    override fun getDisplayName(): String? {
        val checkBalanceText = data?.checkBalanceText

        // A non-blank balance text is joined to modeName with a space, e.g. "Wallet" and "Check
        // balance"; a blank or null text, or a null join result, falls back to modeName alone.
        val displayName = (checkBalanceText?.nullIfBlank())?.let { checkBalanceText ->
            data?.run {
                StringUtils4.join(false, " ", modeName, checkBalanceText)
            }
        }
        return displayName ?: data?.modeName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletsPaymentOptionItemConfig) return false
        if (!super.equals(other)) return false

        if (data != other.data) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null wallet adds 0, so two configs without a wallet hash alike and also compare equal.
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks missing data, 1 is followed by the wallet config
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletsPaymentOptionItemConfig>
            = object : Parcelable.Creator<WalletsPaymentOptionItemConfig> {
            // Reads the presence flag first; 0 builds a config without a wallet, and any other
            // value hands the rest of the parcel to the wallet creator.
            override fun createFromParcel(parcel: Parcel): WalletsPaymentOptionItemConfig {
                return WalletsPaymentOptionItemConfig(
                    if (parcel.readInt() == 0) null else WalletItemConfig.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<WalletsPaymentOptionItemConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
