/*
 * Holds a hotel's name, address, button, wizard, rating and review details, filled by Gson through
 * the SerializedName keys, and lets the whole object be passed as an Android Parcelable.
 * writeToParcel writes the two strings, then writes each of the four nested objects in a fixed
 * order. Each nested object gets an int flag first: 0 for null, or 1 followed by the object's own
 * parcel data. CREATOR reads the fields back in exactly that order, so adding or reordering a
 * field means changing both sides together, or later reads land on the wrong bytes.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

data class HotelDetail(@SerializedName("name") var name: String? = null,
                       @SerializedName("address") var address: String? = null,
                       @SerializedName("cta") var rightButton : CTA? = null,
                       @SerializedName("wizard_detail") val wizardDetail: WizardDetail? = null,
                       @SerializedName("rating_detail") val ratingDetail:RatingDetail? = null,
                       @SerializedName("review_detail") val reviewDetail:ReviewDetail? = null): Parcelable {

    /**
     * Returns 0 because none of the written fields are file descriptors or other special parcel
     * contents.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)

        // The flag is what tells createFromParcel whether to call the nested creator; a null
        // nested object writes nothing else after its 0.
        when {
            rightButton == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                rightButton?.writeToParcel(dest, flags)
            }
        }
        when {
            wizardDetail == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                wizardDetail?.writeToParcel(dest, flags)
            }
        }
        when {
            ratingDetail == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                ratingDetail?.writeToParcel(dest, flags)
            }
        }
        when {
            reviewDetail == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                reviewDetail?.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HotelDetail> = object : Parcelable.Creator<HotelDetail> {
            // Arguments follow the constructor order name, address, cta, wizard, rating, review,
            // which is also the write order. For example, with no button, the reader gets flag 0
            // after address and passes null, then reads the wizard flag next.
            override fun createFromParcel(source: Parcel): HotelDetail = HotelDetail(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else CTA.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else WizardDetail.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else RatingDetail.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ReviewDetail.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<HotelDetail?> = arrayOfNulls(size)
        }
    }
}
