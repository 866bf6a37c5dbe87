/*
 * Models a single bank entry in net banking with type "net_banking_code". Its display name, image
 * URL, mode name and payment mode are all read from an optional NetBankingDatum, so each returns
 * null when data is absent. Parcelling follows the lazy option entry: an int presence flag first,
 * then the datum's own fields inline. CREATOR reads them back in that order.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NetBankingBankItemConfig(

    @SerializedName("data")
    val data: NetBankingDatum? = null

) : PaymentOptionItemConfig() {

    private val type = "net_banking_code"

    /**
     * Display name and mode name both come from modeName, so they always match.
     */
    override fun getDisplayName() = data?.modeName

    override fun getModeImageUrl() = data?.imageUrl

    override fun getModeName() = data?.modeName

    override fun getPaymentMode() = data?.mode

    override fun getType(): String = type

    override fun getTypeInt() = 2007

    // Also compares the inherited state and the type, unlike the generated equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetBankingBankItemConfig) return false
        if (!super.equals(other)) return false
        if (data != other.data) return false
        if (getType() != other.getType()) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the superclass hash, data and type, the same fields equals checks, so equal
        // entries hash alike.
        var result = super.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + getType().hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Writes 0 for a missing datum, or 1 followed by the datum's fields; createFromParcel
        // depends on this flag coming first.
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NetBankingBankItemConfig> =
            object : Parcelable.Creator<NetBankingBankItemConfig> {

                override fun createFromParcel(parcel: Parcel): NetBankingBankItemConfig {
                    return NetBankingBankItemConfig(
                        if (parcel.readInt() == 0) null else NetBankingDatum.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<NetBankingBankItemConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
