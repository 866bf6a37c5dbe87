/*
 * Describes a Truecaller login choice with display text, colours and an icon code, filled from
 * JSON by Gson and passed between components as a Parcelable. writeToParcel and CREATOR share one
 * field order. The nullable icon code is the only field that needs a presence marker.
 */
package com.lormevan.consumer.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.auth.model.LoginOption

data class TrueCallerLoginOption(
    @SerializedName("label") val label: String? = null,
    @SerializedName("label_color") val labelColor: String? = null,
    @SerializedName("long_label") val longLabel: String? = null,
    @SerializedName("icon_code") val iconCode: Int? = null,
    @SerializedName("bg_color") val backgroundColor: String? = null
) : LoginOption() {

    override fun getType() = 2

    override fun getLabelForAnalytics() = "true_caller"

    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeString(label)
            writeString(labelColor)
            writeString(longLabel)
            // The inner writeInt(1) runs while the argument is evaluated, so it lands before the
            // code: null is written as a single 0, 7 as 1 then 7, and even 0 as 1 then 0, which
            // keeps a stored zero distinct from null.
            writeInt(
                iconCode?.let {
                    writeInt(1)
                    it
                } ?: 0
            )
            writeString(backgroundColor)
        }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrueCallerLoginOption> =
            object : Parcelable.Creator<TrueCallerLoginOption> {
                override fun createFromParcel(parcel: Parcel) =
                    TrueCallerLoginOption(
                        label = parcel.readString(),
                        labelColor = parcel.readString(),
                        longLabel = parcel.readString(),
                        iconCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                        backgroundColor = parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<TrueCallerLoginOption>(size)
            }
    }
}
