/*
 * Holds cancellation options parsed by Gson from the JSON keys in the annotations, and carries
 * them between Android components as a Parcel. writeToParcel and createFromParcel must handle
 * fields in the same order: three strings, then two nullable booleans, then two nullable item
 * lists. Each nullable non-string value is preceded by a 1/0 presence flag, so null survives the
 * round trip. Both lists use one layout, so the single readOptionItems helper can read either.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancelReasonOptionsData(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("cancel_button_text") val cancelButtonText: String?,
    @SerializedName("cancel_booking") val cancelBooking: Boolean?,
    @SerializedName("location_permission") val locationPermission: Boolean?,
    @SerializedName("details") val options: List<ReasonOptionItem>?,
    @SerializedName("bottom_details") val bottomDetailList: List<ReasonOptionItem>?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(cancelButtonText)
        // A nullable Boolean takes one or two ints. For example, false is written as 1, 0, and
        // null is written as a single 0.
        if (cancelBooking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cancelBooking) 1 else 0)
        }
        if (locationPermission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (locationPermission) 1 else 0)
        }
        // The list is written as a flag, then its size, then each item through writeParcelable.
        // That call also records the item's class, which readOptionItems relies on when it reads
        // the item back.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // Uses the same layout as options, so that readOptionItems can decode both lists.
        if (bottomDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bottomDetailList.size)
            bottomDetailList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelReasonOptionsData> {
        override fun createFromParcel(parcel: Parcel): CancelReasonOptionsData {
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val cancelButtonText = parcel.readString()
            // The second readInt runs only when the presence flag is nonzero, mirroring the
            // writer. A stored 1 becomes true and a stored 0 becomes false.
            val cancelBooking = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val locationPermission = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // options must be read before bottomDetailList because that is the order in which
            // writeToParcel wrote them.
            val options = readOptionItems(parcel)
            val bottomDetailList = readOptionItems(parcel)
            return CancelReasonOptionsData(
                title,
                subtitle,
                cancelButtonText,
                cancelBooking,
                locationPermission,
                options,
                bottomDetailList
            )
        }

        override fun newArray(size: Int): Array<CancelReasonOptionsData?> {
            return arrayOfNulls(size)
        }

        // Reads a presence flag, then the item count and each item
        @Suppress("UNCHECKED_CAST")
        private fun readOptionItems(parcel: Parcel): List<ReasonOptionItem>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // The list is pre-sized to the count that was read, so adding items does not grow it.
            val list = ArrayList<ReasonOptionItem?>(size)
            repeat(size) {
                // readParcelable uses this class's loader to resolve the recorded ReasonOptionItem
                // class. It returns a nullable value, which is why the list is typed as holding
                // nullable items.
                list.add(parcel.readParcelable<ReasonOptionItem>(CancelReasonOptionsData::class.java.classLoader))
            }
            return list as List<ReasonOptionItem>
        }
    }
}
