/*
 * Widget config holding an optional MemberDetailWidgetData from the "data" key, with fixed type
 * values and parcel support. The parcel layout is an int flag followed, only when the flag is 1,
 * by the data's own fields. The creator mirrors that layout, so anything added on the write side
 * must be read back at the same position.
 */
package com.lormevan.consumer.widgets.memberdetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class MemberDetailWidgetConfig(
    @SerializedName("data") val data: MemberDetailWidgetData? = null
) : OyoWidgetConfig() {

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<MemberDetailWidgetConfig> = MemberDetailWidgetConfigCreator()
    }
    /**
     * Both type getters return constants and ignore data: getType gives "membership_details" and
     * getTypeInt gives 307.
     */
    override fun getType(): String {
        return "membership_details"
    }

    override fun getTypeInt(): Int {
        return 307
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing 0 alone marks missing data; the reader then returns a config whose data is null.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    private class MemberDetailWidgetConfigCreator : Parcelable.Creator<MemberDetailWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): MemberDetailWidgetConfig {
            return MemberDetailWidgetConfig(
                if ((parcel.readInt() == 0)) {
                    null
                } else {
                    MemberDetailWidgetData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<MemberDetailWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
