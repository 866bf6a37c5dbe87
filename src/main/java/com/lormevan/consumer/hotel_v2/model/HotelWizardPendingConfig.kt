/*
 * Describes a widget of type wizard_pending, numbered 176, that holds a title and optional pending
 * data and can be anchored by its inherited id. Parceling writes the title, then a 0 or 1 marker,
 * then the nested data when present, and CREATOR reads them back in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.google.gson.annotations.SerializedName

data class HotelWizardPendingConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val data : HotelWizardPendingData? = null
) : OyoWidgetConfig(), Anchorable {
    /**
     * The anchor string is the inherited widget id converted with toString.
     */
    override fun getStringId(): String {
        return id.toString()
    }

    override fun getType(): String {
        return "wizard_pending"
    }

    override fun getTypeInt(): Int {
        return 176
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(title)
            if (data == null){
                writeInt(0)
            }
            else{
                writeInt(1)
                data.writeToParcel(this,flags)
            }
        }
    }

    /**
     * Naming the companion CREATOR gives Java the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<HotelWizardPendingConfig> {
        override fun createFromParcel(parcel: Parcel): HotelWizardPendingConfig {
            return HotelWizardPendingConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else HotelWizardPendingData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HotelWizardPendingConfig?> {
            return arrayOfNulls(size)
        }
    }
}
