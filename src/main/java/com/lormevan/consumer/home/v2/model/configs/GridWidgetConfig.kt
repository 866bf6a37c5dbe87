/*
 * Deal grid widget configuration holding optional GridWidgetData, a data-source string, a title
 * string and a mutable gridList of rows of deal items. Because gridList defaults to null, it can
 * be assigned after construction. Parceling nests flags and sizes: a presence flag for data, then
 * the two strings, then a presence flag for gridList and its row count. Each row then has its own
 * presence flag, its item count and its items.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.DealWidgetContentVm
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class GridWidgetConfig(@SerializedName("data") val data: GridWidgetData?,
                            @SerializedName("data_source") val dataSource: String?,
                            @SerializedName("title") val title: String?,
                            var gridList: List<List<DealWidgetContentVm?>?>? = null
) : OyoWidgetConfig(), Parcelable {
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else GridWidgetData.CREATOR.createFromParcel(source) },
            source.readString(),
            source.readString(),
            source.readInt().let {
                // The outer row count is read before any row so the ArrayList can be sized. Each
                // repeat consumes exactly one row's flag and, when that row is present, its size
                // and its items.
                if (it == 0) null else source.readInt().let { listRowsSize ->
                    ArrayList<List<DealWidgetContentVm?>?>(listRowsSize).apply {
                        repeat(listRowsSize) {
                            // each row is written as a presence flag followed by its size
                            add(source.readInt().let { hasRow ->
                                if (hasRow == 0) null else source.readInt().let { objsSize ->
                                    ArrayList<DealWidgetContentVm?>(objsSize).apply {
                                        repeat(objsSize) { add(source.readParcelable<DealWidgetContentVm>(GridWidgetConfig::class.java.classLoader)) }
                                    }
                                }
                            })
                        }
                    }
                }
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (data != null) {
            writeInt(1)
            data.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeString(dataSource)
        writeString(title)
        // Example: gridList [[a, b], null] writes 1, 2, then 1, 2, a, b for the first row and 0
        // for the second. The constructor replays the same sequence into a two-row list whose
        // second row is null.
        if (gridList != null) {
            writeInt(1)
            writeInt(gridList!!.size)
            gridList!!.forEach {
                if (it != null) {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { obj -> writeParcelable(obj, flags) }
                } else {
                    writeInt(0)
                }
            }
        } else {
            writeInt(0)
        }
    }

    override fun getType(): String {
        return "square_deal_grid"
    }

    override fun getTypeInt(): Int {
        return 261
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GridWidgetConfig> = object : Parcelable.Creator<GridWidgetConfig> {
            override fun createFromParcel(source: Parcel): GridWidgetConfig = GridWidgetConfig(source)
            override fun newArray(size: Int): Array<GridWidgetConfig?> = arrayOfNulls(size)
        }
    }
}
