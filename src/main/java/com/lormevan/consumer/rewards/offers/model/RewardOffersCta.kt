/*
 * Describes a reward-offer call-to-action: two link strings and an optional notification config,
 * mapped from JSON by Gson and made Parcelable. The strings go straight through writeString and
 * readString, which encode null themselves. The notification uses an explicit presence flag, is
 * written inline by its own writeToParcel, and is rebuilt through RewardOfferNotification.CREATOR.
 */
package com.lormevan.consumer.rewards.offers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class RewardOffersCta(
        @SerializedName("ic_link")
        val icLink: String? = null,

        @SerializedName("deeplink")
        val deepLink: String? = null,

        @SerializedName("notification")
        val notification: RewardOfferNotification? = null
) : BaseModel(), Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            // The write order here (icLink, deepLink, then notification) must match the argument
            // order in createFromParcel.
            writeString(icLink)
            writeString(deepLink)
            if (notification == null) {
                writeInt(0)
            } else {
                writeInt(1)
                notification.writeToParcel(this, i)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardOffersCta> = object : Parcelable.Creator<RewardOffersCta> {
            override fun newArray(i: Int): Array<RewardOffersCta?> {
                return arrayOfNulls(i)
            }

            override fun createFromParcel(parcel: Parcel): RewardOffersCta {
                // Arguments are evaluated left to right, so the first readString returns icLink
                // and the second returns deepLink.
                return RewardOffersCta(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            RewardOfferNotification.CREATOR.createFromParcel(parcel)
                        }
                )
            }
        }
    }

}
