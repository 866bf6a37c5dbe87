/*
 * Groups the services a booking has opted into: hotel meals, an online food order and added combo
 * meal amounts, all mapped from JSON by Gson. Meals and food order go through writeParcelable,
 * which also records null. Combo meals get a 0/1 flag followed by BcpOptedMealsData's own fields.
 * createFromParcel reads everything back in the same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.HotelMeals
import com.lormevan.consumer.api.model.OnlineFoodOrder
import com.lormevan.consumer.core.api.model.BaseModel

data class BcpOptedServices(
        @SerializedName("meals") val meals: HotelMeals? = null,
        @SerializedName("online_food_order") val foodOrder: OnlineFoodOrder? = null,
        @SerializedName("added_combo_meals") val optedMealsData: BcpOptedMealsData? = null
): BaseModel(),Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meals, flags)
        dest.writeParcelable(foodOrder, flags)
        if(optedMealsData==null) dest.writeInt(0) else{
            dest.writeInt(1)
            optedMealsData.writeToParcel(dest,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BcpOptedServices> {
        override fun createFromParcel(parcel: Parcel): BcpOptedServices {
            // Both readParcelable calls use this class's class loader, and meals must come before
            // foodOrder to match writeToParcel.
            return BcpOptedServices(
                parcel.readParcelable(BcpOptedServices::class.java.classLoader),
                parcel.readParcelable(BcpOptedServices::class.java.classLoader),
                parcel.readInt().let {
                    if (it == 0) null else BcpOptedMealsData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<BcpOptedServices?> {
            return arrayOfNulls(size)
        }
    }


}
