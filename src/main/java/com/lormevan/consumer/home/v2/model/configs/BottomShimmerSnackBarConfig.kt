/*
 * A widget config of type "shimmer_bottom_snackbar" that wraps a data source string and an
 * optional BottomShimmerSnackBarData. It is parcelled as the string, then a presence flag, then
 * the nested data written inline.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BottomShimmerSnackBarConfig(
        @SerializedName("data_source")
        val dataSource: String?,
        @SerializedName("data")
        val data: BottomShimmerSnackBarData?
) : OyoWidgetConfig() {
    override fun getType(): String = "shimmer_bottom_snackbar"

    override fun getTypeInt(): Int = 223

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(dataSource)
            if(data == null) writeInt(0)
            else {
                writeInt(1)
                // The nested data is written directly rather than through writeParcelable, so no
                // class name is stored. The reader must call BottomShimmerSnackBarData.CREATOR
                // itself after it sees a non-zero flag.
                data.writeToParcel(this,flags)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomShimmerSnackBarConfig> = object : Parcelable.Creator<BottomShimmerSnackBarConfig> {
            override fun createFromParcel(source: Parcel): BottomShimmerSnackBarConfig = BottomShimmerSnackBarConfig(
                    source.readString(),
                    source.readInt().takeUnless { it == 0 }?.run { BottomShimmerSnackBarData.CREATOR.createFromParcel(source) }
                    )
            override fun newArray(size: Int): Array<BottomShimmerSnackBarConfig?> = arrayOfNulls(size)
        }
    }
}
