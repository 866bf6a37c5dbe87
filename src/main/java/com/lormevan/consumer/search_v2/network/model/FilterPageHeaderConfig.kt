/*
 * Widget config for the filter page header that reports its type as "filter_header" with type int
 * 244. It carries a FilterHeaderData and a data source string through a Parcel.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class FilterPageHeaderConfig(
        @SerializedName("data") val data: FilterHeaderData?,
        @SerializedName("data_source") val data_source: String?): OyoWidgetConfig() {

    override fun getType(): String {
        return "filter_header"
    }

    override fun getTypeInt(): Int {
        return 244
    }

    /**
     * This calls data.writeToParcel directly, not writeParcelable, so no class name is written and
     * createFromParcel must read it back with FilterHeaderData.CREATOR after the 0/1 null flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(data_source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterPageHeaderConfig> = object : Parcelable.Creator<FilterPageHeaderConfig> {
            override fun createFromParcel(source: Parcel): FilterPageHeaderConfig = FilterPageHeaderConfig(
                if (source.readInt() == 0) null else FilterHeaderData.CREATOR.createFromParcel(source),
                source.readString())
            override fun newArray(size: Int): Array<FilterPageHeaderConfig?> = arrayOfNulls(size)
        }
    }

}
