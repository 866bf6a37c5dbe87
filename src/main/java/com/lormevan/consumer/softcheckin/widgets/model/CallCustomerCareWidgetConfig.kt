/*
 * Holds a parcelable widget config for a call-customer-care action, reporting type id 285 and type
 * "call_customer_care". writeToParcel writes an int flag, then the optional data if present, then
 * the data source. Creator reads the fields back in exactly that order.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class CallCustomerCareWidgetConfig(
    @SerializedName("data") val data: TextCtaWidgetData?,
    @SerializedName("data_source") val dataSource: String?,

    ) :
    OyoWidgetConfig(),
    Parcelable {
    override fun getTypeInt(): Int = 285
    override fun getType(): String = "call_customer_care"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 1 means the data's own fields follow, and flag 0 means nothing does.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(dataSource)
    }

    companion object {
        @JvmField
                val CREATOR: Parcelable.Creator<CallCustomerCareWidgetConfig> = Creator()
    }

    class Creator : Parcelable.Creator<CallCustomerCareWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): CallCustomerCareWidgetConfig {
            // The flag read here decides whether the data is parsed. The data source string is
            // read only after that.
            return CallCustomerCareWidgetConfig(
                if (parcel.readInt() != 0) {
                    TextCtaWidgetData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }, parcel.readString())

        }

        override fun newArray(size: Int): Array<CallCustomerCareWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
