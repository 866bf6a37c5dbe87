/*
 * Widget configuration for the expandable content view, carrying optional ExpandableWidgetData
 * from the "data" key. It reports a fixed type string and type number. It also passes validation
 * regardless of its content. Parceling writes a 1/0 presence flag and then ExpandableWidgetData's
 * own layout, which CREATOR reads back in the same order.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import unnamed.ConfigValidator

data class ExpandableWidgetConfig(
    @SerializedName("data")
    val data: ExpandableWidgetData? = null
) : OyoWidgetConfig(), ConfigValidator {
    /**
     * Always returns true, so a config whose data is null still counts as valid.
     */
    override fun isConfigValid(): Boolean {
        return true
    }

    override fun getType(): String = "expandable_content_view"
    override fun getTypeInt(): Int = 309

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) out.writeInt(0)
        else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableWidgetConfig> = object : Parcelable.Creator<ExpandableWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): ExpandableWidgetConfig {
                return ExpandableWidgetConfig(if (parcel.readInt() == 0) null else ExpandableWidgetData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ExpandableWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
