/*
 * Carries an update to the meals section (header info, per-day meal selections and cart), extends
 * BaseModel, and converts to and from an Android Parcel. Each property is written in declaration
 * order as a presence int followed by its payload, and Creator reads them back in the same order.
 * Header, selections and cart must therefore stay aligned in both methods. It uses the same
 * header_data, selections_map and cart keys and the same encoding as the matching fields in
 * BcpMealsData.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class BcpMealsUpdateData(
    @SerializedName("header_data")
    val headerData: TitleIconCtaInfo? = null,
    @SerializedName("selections_map")
    val mealSelectionsMap: List<DayMealSelection>? = null,
    @SerializedName("cart")
    val cartData: CartData? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (headerData != null) {
            parcel.writeInt(1)
            headerData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Selections are written as presence 1, the count, then each DayMealSelection, so three
        // days give 1, 3 and three payloads.
        if (mealSelectionsMap != null) {
            parcel.writeInt(1)
            parcel.writeInt(mealSelectionsMap.size)
            mealSelectionsMap.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (cartData != null) {
            parcel.writeInt(1)
            cartData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<BcpMealsUpdateData> {
        override fun createFromParcel(parcel: Parcel): BcpMealsUpdateData {
            val headerData: TitleIconCtaInfo? =
                if (parcel.readInt() != 0) {
                    TitleIconCtaInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            val mealSelectionsMap: ArrayList<DayMealSelection>? =
                if (parcel.readInt() != 0) {
                    // The count read here both sizes the list and bounds the loop, so it must be
                    // the value written right after the presence marker.
                    val size = parcel.readInt()
                    ArrayList<DayMealSelection>(size).apply {
                        repeat(size) {
                            add(DayMealSelection.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            val cartData: CartData? =
                if (parcel.readInt() != 0) {
                    CartData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            return BcpMealsUpdateData(
                headerData,
                mealSelectionsMap,
                cartData
            )
        }

        /**
         * Returns a null-filled array of the requested length for typed array reads.
         */
        override fun newArray(size: Int): Array<BcpMealsUpdateData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpMealsUpdateData> = Creator()
    }
}
