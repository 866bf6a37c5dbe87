/*
 * Pairs a day id with per-meal counts parsed by Gson. In the Parcel, the day id string comes
 * first. It is followed by a presence flag and, when the list exists, its size and each
 * MealIdCount written inline. createFromParcel reads back in that same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DayMealSelection(
    @SerializedName("day_id")
    val dayId: String? = null,
    @SerializedName("meals_info")
    val mealsInfo: List<MealIdCount>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dayId)
        if (mealsInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mealsInfo.size)
            mealsInfo.forEach {
                // Each MealIdCount writes its own fields with no class name, so reading must use
                // MealIdCount.CREATOR.
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DayMealSelection> {
        override fun createFromParcel(parcel: Parcel): DayMealSelection {
            val dayId = parcel.readString()
            // The count is read inside repeat's argument, which runs after the flag check, so the
            // read order still matches the writer. An empty list is written as 1, 0 and read back
            // as an empty list, not as null.
            val mealsInfo = if (parcel.readInt() == 0) null else ArrayList<MealIdCount>().also {
                repeat(parcel.readInt()) { _ ->
                    it.add(MealIdCount.CREATOR.createFromParcel(parcel))
                }
            }
            return DayMealSelection(dayId, mealsInfo)
        }

        override fun newArray(size: Int): Array<DayMealSelection?> {
            return arrayOfNulls(size)
        }
    }
}
