/*
 * Pairs an optional list of meal sub-services with optional meal info, extends BaseModel, and
 * round-trips through an Android Parcel. Each property is preceded by a 1/0 presence int, and the
 * list also carries its size. writeToParcel and Creator.createFromParcel must keep the same order:
 * sub-services first, then meal info.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class BcpMealsServicesInfo(
    @SerializedName("sub_service")
    var subServiceList: ArrayList<BcpMealSubService>? = null,
    @SerializedName("meal_info")
    val mealInfo: BcpMealInfo? = null
) : BaseModel(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because subServiceList is a var, Kotlin cannot smart-cast it after the null check, which
        // is why the next lines use !! and ?. on it.
        if (subServiceList != null) {
            parcel.writeInt(1)
            parcel.writeInt(subServiceList!!.size)
            subServiceList?.forEach { model ->
                model.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (mealInfo != null) {
            parcel.writeInt(1)
            mealInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<BcpMealsServicesInfo> {
        override fun createFromParcel(parcel: Parcel): BcpMealsServicesInfo {
            val subServiceList: ArrayList<BcpMealSubService>? =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<BcpMealSubService>(size).apply {
                        repeat(size) {
                            add(BcpMealSubService.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            val mealInfo: BcpMealInfo? =
                if (parcel.readInt() != 0) {
                    parcelableCreator<BcpMealInfo>().createFromParcel(parcel)
                } else {
                    null
                }
            // The rebuilt list is always a fresh ArrayList. A list written with size 0 reads back
            // empty, not null.
            return BcpMealsServicesInfo(subServiceList, mealInfo)
        }

        override fun newArray(size: Int): Array<BcpMealsServicesInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpMealsServicesInfo> = Creator()
    }
}
