/*
 * Holds the offers list and parcels it as a count followed by each offer's fields. No null marker
 * is written for the list or for its items, so every entry must be non-null.
 */
package com.lormevan.consumer.referral.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReferralOffers(
    @SerializedName("offers") val offers: List<ReferralOffer>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            with(offers) {
                // For two offers the parcel receives 2, then the first offer's fields, then the
                // second's.
                writeInt(size)
                forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object {
        @JvmField

        val CREATOR = object : Parcelable.Creator<ReferralOffers> {
            // Rebuilds the list by calling ReferralOffer's creator exactly as many times as the
            // stored count says. A count of 0 gives an empty list.
            override fun createFromParcel(parcel: Parcel): ReferralOffers {
                val offers = mutableListOf<ReferralOffer>()
                with(parcel) {
                    val sizeOfOffer = readInt()
                    for (index in 0 until sizeOfOffer) {
                        offers.add(ReferralOffer.CREATOR.createFromParcel(parcel))
                    }
                }
                return ReferralOffers(offers)
            }

            override fun newArray(size: Int) = arrayOfNulls<ReferralOffers>(size)
        }
    }
}
