/*
 * Holds one meal booking entry that Gson builds from JSON, where the first five properties take
 * their snake_case keys from SerializedName. It travels between Android components as a Parcelable
 * and supplies a DiffUtil callback for list adapters. A Parcel stores values by position only, so
 * writeToParcel and createFromParcel must list the fields in the same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * status is the only non-nullable property and defaults to "Confirmed"; every other property may
 * be null.
 */
data class MealItem(
    @SerializedName("category_code") val categoryCode: String? = null,
    @SerializedName("guest_count") val guestCount: Int? = null,
    @SerializedName("status") val status: String = "Confirmed",
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("meal_booking_id") val mealBookingId: String? = null,
    val title: String? = null,
    val type: String? = null,
    val subTitle: String? = null,
    val maxGuestCount: Int? = null,
    val minGuestCount: Int? = null,
    val blackOutText: String? = null,
    val btnActionState: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MealItem> = object : Parcelable.Creator<MealItem> {

            override fun createFromParcel(source: Parcel): MealItem {
                // Values are read in the order writeToParcel wrote them. For guestCount = 4 the
                // reader sees flag 1 and then 4; a null guestCount left only a 0, so the inner
                // readInt is skipped and the result is null.
                return MealItem(
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString()!!,
                    if (source.readInt() != 0) source.readDouble() else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<MealItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Rows are matched by categoryCode alone, so two items with the same code, or both null,
         * count as one row. Contents are then compared on all twelve properties through data-class
         * equality.
         */
        val DIFF = object : DiffUtil.ItemCallback<MealItem>() {
            override fun areItemsTheSame(oldItem: MealItem, newItem: MealItem): Boolean {
                return oldItem.categoryCode == newItem.categoryCode
            }

            override fun areContentsTheSame(oldItem: MealItem, newItem: MealItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryCode)
        // Each nullable Int or Double is written as a 0/1 flag, and the value follows only after a
        // 1.
        if (guestCount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(guestCount)
        }
        // status is never null, so a string is always written here, which is what the reader's !!
        // expects.
        out.writeString(status)
        if (amount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        out.writeString(mealBookingId)
        out.writeString(title)
        out.writeString(type)
        out.writeString(subTitle)
        if (maxGuestCount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(maxGuestCount)
        }
        if (minGuestCount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(minGuestCount)
        }
        out.writeString(blackOutText)
        if (btnActionState == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(btnActionState)
        }
    }
}
