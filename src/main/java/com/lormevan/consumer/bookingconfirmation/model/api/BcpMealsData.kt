/*
 * Holds the meals section: header, offer and dates info, a flag for showing dates, the meal list,
 * per-day selections and the cart, and turns it into an Android Parcel and back. writeToParcel
 * writes each property in declaration order as an int presence marker (1 when present, 0 when
 * null) followed by its payload. Creator.createFromParcel reads the same markers in the same order
 * to rebuild the instance. The two sides share no state and agree only on field order and
 * encoding, so adding, removing or reordering a property means changing both methods together.
 * Nested types write and read themselves through their own writeToParcel and CREATOR.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.google.gson.annotations.SerializedName

data class BcpMealsData(
        @SerializedName("header_data")
        val headerData: TitleIconCtaInfo? = null,

        @SerializedName("offer")
        val offer: TitleIconCtaInfo? = null,

        @SerializedName("dates_info")
        val datesInfo: TitleIconCtaInfo? = null,

        @SerializedName("show_dates")
        val showDates: Boolean? = null,

        @SerializedName("meals")
        val meals: List<MealItem>? = null,

        @SerializedName("selections_map")
        val mealSelectionsMap: List<DayMealSelection>? = null,

        @SerializedName("cart")
        val cartData: CartData? = null,

) : Parcelable {

        /**
         * Reports no special contents such as file descriptors, and nested objects' own
         * describeContents results are not merged in.
         */
        override fun describeContents(): Int = 0

        /**
         * Nested objects are always written with flag 0, whatever flags this method receives.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (headerData != null) {
                        parcel.writeInt(1)
                        headerData.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                if (offer != null) {
                        parcel.writeInt(1)
                        offer.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                if (datesInfo != null) {
                        parcel.writeInt(1)
                        datesInfo.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                // The nullable Boolean takes two ints, presence then value, so true writes 1, 1,
                // false writes 1, 0 and null writes a single 0.
                if (showDates != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(if (showDates) 1 else 0)
                } else {
                        parcel.writeInt(0)
                }
                // Lists write presence, then size, then each item in order, so a two-item list
                // gives 1, 2, item, item. An empty list gives 1, 0, which keeps it distinct from
                // null.
                if (meals != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(meals.size)
                        meals.forEach { item ->
                                item.writeToParcel(parcel, 0)
                        }
                } else {
                        parcel.writeInt(0)
                }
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

        /**
         * Every readInt here pairs with a write in writeToParcel in the same order; if one is
         * skipped or moved, every later field reads data meant for another field.
         */
        class Creator : Parcelable.Creator<BcpMealsData> {

                override fun createFromParcel(parcel: Parcel): BcpMealsData {
                        val headerData: TitleIconCtaInfo? =
                                if (parcel.readInt() != 0) {
                                        TitleIconCtaInfo.CREATOR.createFromParcel(parcel)
                                } else {
                                        null
                                }
                        val offer: TitleIconCtaInfo? =
                                if (parcel.readInt() != 0) {
                                        TitleIconCtaInfo.CREATOR.createFromParcel(parcel)
                                } else {
                                        null
                                }
                        val datesInfo: TitleIconCtaInfo? =
                                if (parcel.readInt() != 0) {
                                        TitleIconCtaInfo.CREATOR.createFromParcel(parcel)
                                } else {
                                        null
                                }
                        // Any nonzero second int reads back as true, which matches the 1 or 0
                        // written for the value.
                        val showDates: Boolean? =
                                if (parcel.readInt() != 0) {
                                        parcel.readInt() != 0
                                } else {
                                        null
                                }
                        // The stored size both presizes the ArrayList and sets how many MealItem
                        // entries are read. The result is an ArrayList handed to the List
                        // property.
                        val meals: ArrayList<MealItem>? =
                                if (parcel.readInt() != 0) {
                                        val size = parcel.readInt()
                                        ArrayList<MealItem>(size).apply {
                                                repeat(size) {
                                                        add(MealItem.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                } else {
                                        null
                                }
                        // Same decode as the meals list (presence, count, then elements), with
                        // each element built by DayMealSelection.CREATOR.
                        val mealSelectionsMap: ArrayList<DayMealSelection>? =
                                if (parcel.readInt() != 0) {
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
                        // Arguments are positional, so they must follow the constructor's
                        // parameter order, which here is also the read order.
                        return BcpMealsData(
                                headerData,
                                offer,
                                datesInfo,
                                showDates,
                                meals,
                                mealSelectionsMap,
                                cartData
                        )
                }

                /**
                 * Returns an array of the requested length filled with nulls, for typed array
                 * reads through this creator.
                 */
                override fun newArray(size: Int): Array<BcpMealsData?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BcpMealsData> = BcpMealsData.Creator()
        }
}
