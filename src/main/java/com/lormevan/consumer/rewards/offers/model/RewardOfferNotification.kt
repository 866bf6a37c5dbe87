/*
 * Holds whether a reward-offer notification is enabled, plus its optional dialog content, and
 * writes both into a Parcel. Each nullable field is written as a 0/1 presence flag, followed by
 * its value only when the field is present. createFromParcel reads them back in the same order and
 * builds the dialog through RewardOffersNotificationDialogModel.CREATOR.
 */
package com.lormevan.consumer.rewards.offers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class RewardOfferNotification(
        @SerializedName("enabled")
        val isEnabled: Boolean? = null,

        @SerializedName("dialog")
        val dialogModel: RewardOffersNotificationDialogModel? = null
) : BaseModel(), Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            // A nullable Boolean takes up to two ints. Null is 0, true is 1 then 1, and false is 1
            // then 0, so all three states survive the round trip.
            if (isEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEnabled) 1 else 0)
            }
            if (dialogModel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The dialog is written inline into the same parcel, so the reader must consume
                // exactly the ints and strings it wrote.
                dialogModel.writeToParcel(this, i)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardOfferNotification> = object : Parcelable.Creator<RewardOfferNotification> {
            override fun newArray(i: Int): Array<RewardOfferNotification?> {
                return arrayOfNulls(i)
            }

            override fun createFromParcel(parcel: Parcel): RewardOfferNotification {
                // Kotlin evaluates constructor arguments left to right, so the enabled flag and
                // its value are read before the dialog flag, matching the write order.
                return RewardOfferNotification(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            RewardOffersNotificationDialogModel.CREATOR.createFromParcel(parcel)
                        }
                )
            }
        }
    }
}
