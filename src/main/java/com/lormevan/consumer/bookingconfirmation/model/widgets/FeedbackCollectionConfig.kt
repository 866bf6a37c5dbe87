/*
 * Wraps optional FeedbackCollectionData as a widget configuration with fixed type identifiers, and
 * carries it through a Parcel. writeToParcel writes a presence flag and then delegates to the data
 * class. CREATOR reads that flag back and rebuilds the data through the data class's own creator.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class FeedbackCollectionConfig(val data: FeedbackCollectionData?): OyoWidgetConfig() {

    override fun getType(): String {
        return "booking_feedback_bottom_sheet"
    }

    override fun getTypeInt(): Int {
        return 274
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 alone marks missing data and a 1 comes before the nested fields, so createFromParcel
        // must read this flag before reading anything else.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR  = object : Parcelable.Creator<FeedbackCollectionConfig>{

            override fun createFromParcel(parcel: Parcel): FeedbackCollectionConfig {
                return FeedbackCollectionConfig(
                    if (parcel.readInt() == 0) null else {
                        FeedbackCollectionData.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<FeedbackCollectionConfig?> {
                return arrayOfNulls(size)
            }

        }
    }
}
