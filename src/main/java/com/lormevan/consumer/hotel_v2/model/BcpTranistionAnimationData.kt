/*
 * Carries display data: a progress icon URL, progress and confirmed titles, an optional review
 * screen and a list of offer screens. Gson fills it from JSON using the SerializedName keys. It is
 * flattened into an Android Parcel with the three strings first, then a presence-flagged review
 * screen, then a presence-flagged list, and createFromParcel must read in exactly the order
 * writeToParcel writes.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BcpTranistionAnimationData(
        @SerializedName("progress_icon_url")
        val progressIconUrl: String? = null,
        @SerializedName("progress_title")
        val progressTitle: String? = null,
        @SerializedName("confirmed_title")
        val confirmedTitle: String? = null,
        @SerializedName("review_screen")
        val userBookingReviewData: UserBookingReviewData? = null,
        @SerializedName("screen_list")
        val offerScreens: List<OfferScreenData?>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BcpTranistionAnimationData> {
        override fun createFromParcel(parcel: Parcel): BcpTranistionAnimationData {
            return BcpTranistionAnimationData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) {
                        null
                    } else {
                        UserBookingReviewData.CREATOR.createFromParcel(parcel)
                    }),
                    (if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size follows the list flag and precedes the elements, and each
                        // element has its own 0/1 flag, so a list [null, screen] is written as 1,
                        // 2, 0, 1, then the screen's fields.
                        val size = parcel.readInt()
                        // Capacity is preset to the stored size; an empty list (size 0) is rebuilt
                        // as non-null, unlike a list flag of 0.
                        ArrayList<OfferScreenData?>(size).apply {
                            var i = 0
                            while (i < size) {
                                add(
                                        (if (parcel.readInt() == 0) {
                                            null
                                        } else {
                                            OfferScreenData.CREATOR.createFromParcel(parcel)
                                        })
                                )
                                i++
                            }
                        }
                    })
            )
        }

        override fun newArray(size: Int): Array<BcpTranistionAnimationData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(progressIconUrl)
        parcel.writeString(progressTitle)
        parcel.writeString(confirmedTitle)
        if (userBookingReviewData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userBookingReviewData.writeToParcel(parcel, flags)
        }
        if (offerScreens == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offerScreens.size)
            // Null entries are written with their own flag, so the rebuilt list keeps the same
            // length and positions.
            for (offerScreenData in offerScreens) {
                if (offerScreenData == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    offerScreenData.writeToParcel(parcel, flags)
                }
            }
        }
    }


}
