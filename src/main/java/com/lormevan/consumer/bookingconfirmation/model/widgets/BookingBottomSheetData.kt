/*
 * Carries the sheet's animation, nested widget list, rating experience and status data, and moves
 * them through a Parcel. Each of the four fields is written as a 0/1 presence marker followed,
 * when 1, by its content. The private constructor reads the markers in the same order, so adding
 * or reordering a field must change both sides together.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BookingBottomSheetData(
        @SerializedName("sheet_animation") var sheetAnimation: SheetAnimation? = null,
        @SerializedName("widgets_list") var widgetsList: List<OyoWidgetConfig>? = null,
        @SerializedName("rating_experience") val ratingExperienceData: RatingExperienceData? = null,
        @SerializedName("status_data") val bcpStatusData: BookingStatusData? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sheetAnimation != null) {
            dest.writeInt(1)
            sheetAnimation?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The list is written as the marker, then the count, then each widget through
        // writeParcelable, which records the widget's class so the reader can rebuild mixed
        // subtypes. An empty list writes marker 1 and count 0 and comes back as an empty list, not
        // null.
        if (widgetsList != null) {
            dest.writeInt(1)
            widgetsList?.run {
                dest.writeInt(size)
                for (w in this) dest.writeParcelable(w, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (ratingExperienceData != null) {
            dest.writeInt(1)
            ratingExperienceData.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (bcpStatusData != null) {
            dest.writeInt(1)
            bcpStatusData.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingBottomSheetData> {
            override fun createFromParcel(parcel: Parcel): BookingBottomSheetData? {
                return BookingBottomSheetData(parcel)
            }

            override fun newArray(size: Int): Array<BookingBottomSheetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0)
                SheetAnimation.CREATOR.createFromParcel(parcel)
            else null,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val l = ArrayList<OyoWidgetConfig>(size)
                for (i in 0 until size) {
                    // readParcelable uses this class's loader to resolve each widget's recorded
                    // class, and the list is sized up front from the count read above.
                    l.add(parcel.readParcelable(BookingBottomSheetData::class.java.classLoader))
                }
                l
            } else null,
            if (parcel.readInt() != 0) {
                RatingExperienceData.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                BookingStatusData.CREATOR.createFromParcel(parcel)
            } else null
    ) {

    }
}
