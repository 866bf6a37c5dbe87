/*
 * A placeholder widget config that carries only an optional minimum height and an optional
 * add-view flag, and reports its type as invalid_empty_widget with the number -1.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

/**
 * shouldAddView defaults to false only when the argument is omitted; an explicit null stays null
 * and is parceled as absent.
 */
data class SearchPage1EmptyConfig(val minHeight: Float?, val shouldAddView: Boolean? = false) :
    OyoWidgetConfig() {

    override fun getType(): String {
        return "invalid_empty_widget"
    }

    override fun getTypeInt(): Int {
        return -1
    }

    /**
     * Each nullable field gets a 0/1 presence int before its value, and the Boolean is stored as
     * an int; minHeight 12.5 with shouldAddView true writes 1, 12.5f, 1, 1, while two nulls write
     * only 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (minHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(minHeight)
        }
        if (shouldAddView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldAddView) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPage1EmptyConfig> {
            override fun createFromParcel(parcel: Parcel): SearchPage1EmptyConfig {
                return SearchPage1EmptyConfig(
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<SearchPage1EmptyConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
