/*
 * Carries the hotel header's data: an optional tag plus optional lists of right and left action
 * CTAs. Gson fills it through the serialized names, and it is copied across a Parcel by hand. Each
 * nullable field is written as an int flag (0 for absent, 1 for present) followed by its payload,
 * and lists also carry their size before their items. createFromParcel must read fields in exactly
 * the order writeToParcel writes them: tag, right actions, left actions.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class HotelHeaderData(
    val tag: HotelHeaderTagModel? = null,

    @SerializedName("right_actions")
    val rightActions: List<CTA>? = null,

    @SerializedName("left_actions")
    val leftActions: List<CTA>? = null
) : Parcelable {

    /**
     * Example: tag present, rightActions null, leftActions with two items gives the ints 1, then
     * the tag record, then 0, then 1, 2 and two CTA records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(tag == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }

        if(rightActions == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // An empty but present list writes 1 and then 0, so on reading it comes back as an
            // empty list rather than null.
            parcel.writeInt(rightActions.size)
            rightActions.forEach { it.writeToParcel(parcel, flags) }
        }

        if(leftActions == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(leftActions.size)
            leftActions.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads treat any nonzero flag as present, and each list is rebuilt as a new ArrayList sized
     * by the count that precedes its items.
     */
    companion object CREATOR : Parcelable.Creator<HotelHeaderData> {
        override fun createFromParcel(parcel: Parcel): HotelHeaderData {
            return HotelHeaderData(
                    when(parcel.readInt()) {
                        0 -> null
                        else -> HotelHeaderTagModel.createFromParcel(parcel)
                    },
                    when(parcel.readInt()) {
                        0 -> null
                        else -> {
                            val lines = parcel.readInt()
                            val items = arrayListOf<CTA>()
                            repeat(lines) {
                                items.add(CTA.CREATOR.createFromParcel(parcel))
                            }
                            items
                        }
                    },
                    when(parcel.readInt()) {
                        0 -> null
                        else -> {
                            val lines = parcel.readInt()
                            val items = arrayListOf<CTA>()
                            repeat(lines) {
                                items.add(CTA.CREATOR.createFromParcel(parcel))
                            }
                            items
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<HotelHeaderData?> {
            return arrayOfNulls(size)
        }
    }
}
