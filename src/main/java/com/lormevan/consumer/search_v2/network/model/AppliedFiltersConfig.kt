/*
 * Wraps AppliedFiltersConfigData as a widget config under OyoWidgetConfig, and getType and
 * getTypeInt return a fixed string tag and a fixed integer tag. Its parcel form is only a presence
 * flag followed by the nested data, which CREATOR reads back in the same order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class AppliedFiltersConfig(
        @SerializedName("data") val data: AppliedFiltersConfigData?
) : OyoWidgetConfig() {
    override fun getType(): String {
        return "applied_filter_header"
    }

    override fun getTypeInt(): Int {
        return 245
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedFiltersConfig?> = object : Parcelable.Creator<AppliedFiltersConfig?> {
            override fun createFromParcel(`in`: Parcel): AppliedFiltersConfig? {
                return AppliedFiltersConfig(
                        if (`in`.readInt() === 0) null else AppliedFiltersConfigData.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<AppliedFiltersConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null data writes only 0. Otherwise it writes 1 and then the nested object's own fields,
     * which createFromParcel hands to AppliedFiltersConfigData.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

}
