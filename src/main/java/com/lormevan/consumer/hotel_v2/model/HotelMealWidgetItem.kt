/*
 * Holds a meal widget's contents: the meal entries, the detail call-to-action data and the urgency
 * text, filled from JSON and carried through an Android Parcel. Every field is written as a 1/0
 * presence int followed by its contents, and the meals list also writes its size before its
 * entries, so createFromParcel must read flag, count and bodies in exactly that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelMealWidgetItem(
        @SerializedName("content_list")
        val meals: ArrayList<MealItem>?,

        @SerializedName("detail_cta")
        var mealDetailData: MealDetailData? = null,

        @SerializedName("urgency_meal_text")
        var urgencyMealData: UrgencyMealData? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HotelMealWidgetItem> {
        override fun createFromParcel(parcel: Parcel): HotelMealWidgetItem {
            return HotelMealWidgetItem(
                    if (parcel.readInt() == 0) null else arrayListOf<MealItem>().apply {
                        // Example: a stored list of three meals reads ints 1 and 3, then three
                        // MealItem bodies; a stored empty list reads 1 and 0 and comes back as an
                        // empty list, not null.
                        repeat(parcel.readInt()) {
                            add(MealItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else MealDetailData.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else UrgencyMealData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HotelMealWidgetItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (meals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meals.size)
            meals.forEach { it.writeToParcel(parcel, flags) }
        }
        if (mealDetailData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mealDetailData!!.writeToParcel(parcel, flags)
        }
        if (urgencyMealData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            urgencyMealData!!.writeToParcel(parcel, flags)
        }
    }
}
