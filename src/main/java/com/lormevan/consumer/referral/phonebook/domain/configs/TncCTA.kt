/*
 * Holds a terms-and-conditions call to action: its full text, styled part, style color and
 * deeplink. It writes them to a Parcel as four strings in declaration order, and CREATOR reads
 * them back by position.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class TncCTA(
    @SerializedName("full_text")
    val fullText: String? = null,
    @SerializedName("styled_text")
    val styledText: String? = null,
    @SerializedName("style_color")
    val styleColor: String? = "#2298DA",
    @SerializedName("tnc_deeplink")
    val tncDeeplink: String? = null
) : BaseModel(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullText)
        parcel.writeString(styledText)
        // Nulls are written as they are, and the constructor receives whatever was read. The
        // default styleColor therefore applies only when an instance is built without that
        // argument, not when a stored null is restored.
        parcel.writeString(styleColor)
        parcel.writeString(tncDeeplink)
    }

    companion object{
        @JvmField
        val CREATOR:
                Parcelable.Creator<TncCTA> = object : Parcelable.Creator<TncCTA> {
            override fun createFromParcel(parcel: Parcel): TncCTA {
                return TncCTA(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TncCTA?> {
                return arrayOfNulls(size)
            }
        }

    }
}
