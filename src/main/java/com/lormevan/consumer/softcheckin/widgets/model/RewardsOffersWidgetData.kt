/*
 * Carries a rewards-offers widget's list of offers along with its title, description and image
 * URL, and moves all of them across an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must walk the fields in the same order: the offer block comes first, then title, desc and
 * congImgUrl as nullable strings. Each non-null offer writes its own fields through
 * RewardsOfferItem and is rebuilt by that type's CREATOR.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class RewardsOffersWidgetData constructor(
    @SerializedName("offers") val offerList: List<RewardsOfferItem?>?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("image_url") val congImgUrl: String?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, size, then a presence flag before each item
        if (offerList != null) {
            // For offers [A, null] the stream is 1, 2, 1, A's fields, 0. An empty list writes 1, 0
            // and reads back as an empty list, not as null.
            parcel.writeInt(1)
            parcel.writeInt(offerList.size)
            for (offer in offerList) {
                if (offer != null) {
                    parcel.writeInt(1)
                    offer.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(congImgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsOffersWidgetData> {
        override fun createFromParcel(parcel: Parcel): RewardsOffersWidgetData {
            var offers: ArrayList<RewardsOfferItem?>? = null
            // A leading 0 leaves offers null, so a null list comes back as null after the round
            // trip.
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                offers = ArrayList(count)
                while (count != 0) {
                    offers.add(
                        if (parcel.readInt() != 0) RewardsOfferItem.CREATOR.createFromParcel(parcel) as RewardsOfferItem
                        else null
                    )
                    count--
                }
            }
            val title = parcel.readString()
            val desc = parcel.readString()
            val congImgUrl = parcel.readString()
            return RewardsOffersWidgetData(offers, title, desc, congImgUrl)
        }

        override fun newArray(size: Int): Array<RewardsOffersWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
