/*
 * Raw grid payload: a flat, nullable list of deal items, an optional row count and the see-all
 * CTA, all read from JSON. The list and the row count are parceled behind an int presence flag, the
 * CTA as a parcelable. The list also writes its size so the constructor knows how many parcelables
 * to read.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.DealWidgetContentVm
import com.google.gson.annotations.SerializedName

data class GridWidgetData(@SerializedName("content_list") val rawGridList: List<DealWidgetContentVm?>?,
                          @SerializedName("row_count") var rowCount: Int?,
                          @SerializedName("see_all_cta") val seeAllCTA: ClickToActionModel? = null) : Parcelable {
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<DealWidgetContentVm?>(size).apply { repeat(size) { add(source.readParcelable<DealWidgetContentVm>(GridWidgetData::class.java.classLoader)) } } } },
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readParcelable(ClickToActionModel::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (rawGridList != null) {
            writeInt(1)
            writeInt(rawGridList.size)
            // Null items are allowed: writeParcelable writes a null marker and readParcelable
            // returns null, so the list's length and item positions survive the round trip.
            rawGridList.forEach { writeParcelable(it, flags) }
        } else {
            writeInt(0)
        }
        // Example: a list of 2 items with rowCount 3 produces 1, 2, item, item, 1, 3, then the CTA.
        if (rowCount != null) {
            writeInt(1)
            writeInt(rowCount!!)
        } else {
            writeInt(0)
        }
        writeParcelable(seeAllCTA, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GridWidgetData> = object : Parcelable.Creator<GridWidgetData> {
            override fun createFromParcel(source: Parcel): GridWidgetData = GridWidgetData(source)
            override fun newArray(size: Int): Array<GridWidgetData?> = arrayOfNulls(size)
        }
    }
}
