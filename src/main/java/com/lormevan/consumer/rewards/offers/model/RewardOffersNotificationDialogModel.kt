/*
 * Holds the text and enabled state of a reward-offer notification dialog, filled by Gson from the
 * annotated JSON keys and written into a Parcel. The three strings are written with writeString,
 * which encodes null itself. The nullable Boolean needs a presence flag and then its value.
 * createFromParcel reads the fields back in the same order as writeToParcel.
 */
package com.lormevan.consumer.rewards.offers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class RewardOffersNotificationDialogModel(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("enabled")
    val isEnabled: Boolean? = null,

    @SerializedName("cta_text")
    val ctaText: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null
) : BaseModel(), Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            writeString(title)
            // Null writes 0, true writes 1 then 1, and false writes 1 then 0. This keeps null
            // apart from false.
            if (isEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEnabled) 1 else 0)
            }
            // ctaText and subtitle come after the enabled ints, so inserting a field anywhere
            // means changing the reader in the same place.
            writeString(ctaText)
            writeString(subtitle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardOffersNotificationDialogModel> =
            object : Parcelable.Creator<RewardOffersNotificationDialogModel> {
                override fun newArray(i: Int): Array<RewardOffersNotificationDialogModel?> {
                    return arrayOfNulls(i)
                }

                override fun createFromParcel(parcel: Parcel): RewardOffersNotificationDialogModel {
                    // Constructor arguments are read left to right: title, then the enabled flag
                    // and value, then ctaText, then subtitle. This mirrors the write sequence
                    // exactly.
                    return RewardOffersNotificationDialogModel(
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        },
                        parcel.readString(),
                        parcel.readString()
                    )
                }
            }
    }

}
