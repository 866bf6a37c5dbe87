/*
 * Widget config that wraps optional tab list data, reports its type as a string and a number, and
 * round-trips through a Parcel. The writer puts an int flag before the data, and the private
 * creator reads that flag to decide whether to read TabListData, so the two must change together.
 */
package com.lormevan.consumer.widgets.wizardPlans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import unnamed.ConfigValidator

data class TabWidgetConfig(
        @SerializedName("data")
        val data: TabListData? = null) : OyoWidgetConfig(), ConfigValidator {

    override fun getType(): String = "tab_widget"

    override fun getTypeInt(): Int = 312

    /**
     * Accepts every instance, even one with null data.
     */
    override fun isConfigValid(): Boolean = true

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    private class TabWidgetConfigCreator : Parcelable.Creator<TabWidgetConfig> {
        override fun newArray(size: Int): Array<TabWidgetConfig?> = kotlin.arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): TabWidgetConfig{
            // Any non-zero flag means TabListData follows in the parcel.
            val hasData = parcel.readInt()
            return TabWidgetConfig(data = if (hasData != 0) TabListData.CREATOR.createFromParcel(parcel) else null)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<TabWidgetConfig> = TabWidgetConfigCreator()
    }
}
