/*
 * Describes a "text" column holding required TextColumnContentData, which is parcelled directly
 * with no presence flag.
 */
package com.lormevan.consumer.widgets.coloumwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextColumnData(

    @SerializedName("data")
    val data: TextColumnContentData,

    ) : ColumnContentData() {

    override fun describeContents() = 0

    override fun getType(): String {
        return "text"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No flag is written because data can never be null here.
        data.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<TextColumnData> {
        /**
         * The reader relies on the parcel holding exactly what TextColumnContentData wrote, since
         * there is no flag to check.
         */
        override fun createFromParcel(parcel: Parcel) =
            TextColumnData(TextColumnContentData.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<TextColumnData>(size)
    }
}
