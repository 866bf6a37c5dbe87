/*
 * Wraps WizardFreeStayData as the config for this widget kind, reports its type identifiers, and
 * parcels the optional data behind a 0/1 presence flag.
 */
package com.lormevan.consumer.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import unnamed.BooleanUtils

data class WizardFreeStayWidgetConfig(
    @SerializedName(value = "data") val data: WizardFreeStayData? = null
) : OyoWidgetConfig() {

    // Falls back to default padding and card margin when the server sends none.
    fun setDefaultCardMarginPaddingIfNotComing() {
        // Does nothing when data is null. Otherwise padding and cardMargin are reassigned on the
        // data instance itself, so every holder of that object sees the new values.
        data?.apply {
            padding = BooleanUtils.orDefault(padding, 14)
            cardMargin = BooleanUtils.orDefault(cardMargin, 24)
        }
    }

    override fun getType() = "wizard_free_stay"

    override fun getTypeInt() = 313

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else WizardFreeStayData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A lone 0 stands for null data. Otherwise a 1 is followed by the data's own fields, which
        // the Parcel constructor reads back through WizardFreeStayData.CREATOR.
        if (data == null) out.writeInt(0)
        else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardFreeStayWidgetConfig> {
            override fun createFromParcel(parcel: Parcel) =
                WizardFreeStayWidgetConfig(parcel)

            override fun newArray(size: Int) = arrayOfNulls<WizardFreeStayWidgetConfig?>(size)
        }
    }
}
