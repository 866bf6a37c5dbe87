/*
 * Configures a "columns_view" widget (type code 314) around optional ColumnWidgetData, writing
 * that data to a Parcel behind an int presence flag that CREATOR reads back.
 */
package com.lormevan.consumer.widgets.coloumwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import unnamed.ConfigValidator

data class ColumnWidgetConfig(

    @SerializedName("data")
    val data: ColumnWidgetData? = null,

    ) : OyoWidgetConfig(), ConfigValidator {

    override fun getType(): String = "columns_view"

    override fun getTypeInt(): Int = 314

    /**
     * This returns true whatever data holds, so a null data also passes.
     */
    override fun isConfigValid(): Boolean {
        return true
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested data writes its own fields straight after the flag, with no extra length
            // or marker.
            data.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ColumnWidgetConfig> {
        /**
         * This must mirror writeToParcel: a 0 flag gives null, and otherwise
         * ColumnWidgetData.CREATOR reads the remaining bytes.
         */
        override fun createFromParcel(parcel: Parcel) = ColumnWidgetConfig(
            if (parcel.readInt() == 0) null else ColumnWidgetData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ColumnWidgetConfig>(size)
    }

}
