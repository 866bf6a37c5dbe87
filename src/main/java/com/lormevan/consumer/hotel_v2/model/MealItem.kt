/*
 * Holds one meal offer read from JSON and carries it between Android components through a Parcel.
 * writeToParcel writes the fields in declaration order and puts an int presence flag before the
 * image list, the CTA and the Boolean. Creator.createFromParcel reads the same sequence back, so
 * any field added or reordered must change in both places. CREATOR is exposed as a static field
 * because Android looks it up by that name.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

data class MealItem(
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("subtitle")
    val subtitle: String? = null,
    @field:SerializedName("images")
    val imageList: ArrayList<ImageList>?,
    @field:SerializedName("meal_id")
    val mealId: String? = null,
    @field:SerializedName("cta")
    val cta: CTA?,
    @field:SerializedName("slasher_price")
    val slasherPrice: String? = null,
    @field:SerializedName("payable_amount")
    val payableAmount: String? = null,
    @field:SerializedName("is_selected")
    var isSelected: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        val imageList = this.imageList
        if (imageList != null) {
            // Writing 1 and then the size lets the reader tell a null list from an empty one; two
            // images write 1, 2 and then each image's fields, while null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(imageList.size)
            for (image in imageList) {
                image.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(mealId)
        val cta = this.cta
        if (cta != null) {
            parcel.writeInt(1)
            // Only the CTA's own fields follow the flag, so the reader must call CTA.CREATOR
            // directly rather than a generic readParcelable.
            cta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(slasherPrice)
        parcel.writeString(payableAmount)
        // Copying to a local allows a smart cast, because isSelected is a var.
        val isSelected = this.isSelected
        if (isSelected != null) {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: true writes 1,1, false writes 1,0 and null writes
            // a lone 0.
            parcel.writeInt(if (isSelected) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MealItem> {
        override fun createFromParcel(parcel: Parcel): MealItem {
            val title = parcel.readString()
            val subtitle = parcel.readString()
            var imageList: ArrayList<ImageList>? = null
            // A 0 flag leaves imageList null; otherwise the count that follows sets how many
            // ImageList records are read in turn.
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val list = ArrayList<ImageList>(count)
                while (count != 0) {
                    list.add(ImageList.CREATOR.createFromParcel(parcel) as ImageList)
                    count--
                }
                imageList = list
            }
            val mealId = parcel.readString()
            val cta = if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) as CTA else null
            val slasherPrice = parcel.readString()
            val payableAmount = parcel.readString()
            // The flag is read before the value, in the same order writeToParcel wrote them.
            val isSelected = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // Arguments are positional and follow the constructor's declaration order.
            return MealItem(title, subtitle, imageList, mealId, cta, slasherPrice, payableAmount, isSelected)
        }

        override fun newArray(size: Int): Array<MealItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MealItem> = Creator()
    }
}
