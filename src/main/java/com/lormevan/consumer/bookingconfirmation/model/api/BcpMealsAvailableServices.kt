/*
 * Groups the meal options Gson maps from the meals, online_food_order and combo_meal_plan keys,
 * and passes them through a Parcel. HotelMeals and OnlineFoodOrder go through writeParcelable and
 * readParcelable, which record the class name so the matching creator can be found with this
 * class's loader. The combo meal plan instead gets a 0/1 presence flag and is written inline
 * through BcpMealsServicesInfo's own writeToParcel and CREATOR.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.HotelMeals
import com.lormevan.consumer.api.model.OnlineFoodOrder
import com.lormevan.consumer.core.api.model.BaseModel

data class BcpMealsAvailableServices(@SerializedName("meals") val meals: HotelMeals? = null,
                                     @SerializedName("online_food_order") val foodOrder: OnlineFoodOrder? = null,
                                     @SerializedName("combo_meal_plan") var mealPlans: BcpMealsServicesInfo? = null,
                                    ) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(meals, flags)
        writeParcelable(foodOrder, flags)
        if (mealPlans == null) {
            writeInt(0)
        } else {
            writeInt(1)
            mealPlans!!.writeToParcel(dest, flags)
        }
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpMealsAvailableServices> = object : Parcelable.Creator<BcpMealsAvailableServices> {
            override fun createFromParcel(source: Parcel): BcpMealsAvailableServices =
                    BcpMealsAvailableServices(
                            source.readParcelable(BcpMealsAvailableServices::class.java.classLoader),
                            source.readParcelable(BcpMealsAvailableServices::class.java.classLoader),
                            if(source.readInt()==0) null else BcpMealsServicesInfo.CREATOR.createFromParcel(source)
                    )

            override fun newArray(size: Int): Array<BcpMealsAvailableServices?> =
                    arrayOfNulls(size)
        }
    }
}
