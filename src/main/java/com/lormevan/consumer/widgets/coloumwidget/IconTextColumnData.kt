/*
 * Describes an "icon_text" column whose optional IconTextColumnContentData is parcelled behind an
 * int presence flag and rebuilt by CREATOR in the same order.
 */
package com.lormevan.consumer.widgets.coloumwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IconTextColumnData(

    @SerializedName("data")
    val data: IconTextColumnContentData? = null,

) : ColumnContentData() {

    override fun describeContents() = 0

    override fun getType(): String {
        return "icon_text"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The content writes its own fields right after flag 1, so the reader must consume
            // exactly those fields.
            data.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IconTextColumnData> {
        /**
         * A 0 flag gives null content; any other value hands the parcel to
         * IconTextColumnContentData.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = IconTextColumnData(
            if (parcel.readInt() == 0) null else IconTextColumnContentData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<IconTextColumnData?>(size)
    }
}
