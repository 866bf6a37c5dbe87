/*
 * Wraps an optional UpiRazorPayItemConfig as a payment option of type "upi" and reads its display
 * name, mode and mode name from that nested config. Each of these is null when the nested config
 * is null. Parcelling writes an int presence flag and then the nested config's own parcel form.
 * CREATOR reads them back in the same order, so the two must change together.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpiRazorPayOptionItemConfig(
    @SerializedName("data")
    val data: UpiRazorPayItemConfig? = null
) : PaymentOptionItemConfig() {
    override fun getType(): String = "upi"
    override fun getTypeInt(): Int = 2008

    /**
     * This is null when either data or its upiAppModel is null.
     */
    override fun getDisplayName(): String? = data?.upiAppModel?.appName

    override fun getPaymentMode(): String? = data?.mode

    override fun getModeName(): String? = data?.modeName

    // Equality and hash also take the base class state and the type into account
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpiRazorPayOptionItemConfig) return false
        if (!super.equals(other)) return false
        if (data != other.data) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag comes before the payload so that createFromParcel knows whether any nested
        // bytes follow.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpiRazorPayOptionItemConfig> = object : Parcelable.Creator<UpiRazorPayOptionItemConfig> {
            override fun createFromParcel(parcel: Parcel): UpiRazorPayOptionItemConfig {
                return UpiRazorPayOptionItemConfig(
               if (parcel.readInt() == 0) {
                    null
                } else {
                    UpiRazorPayItemConfig.CREATOR.createFromParcel(parcel)
                })
            }

            override fun newArray(size: Int): Array<UpiRazorPayOptionItemConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
