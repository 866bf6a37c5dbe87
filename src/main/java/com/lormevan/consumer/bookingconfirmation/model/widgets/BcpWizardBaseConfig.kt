/*
 * Wraps an optional title-icon-cta payload as a wizard base widget config and moves it through an
 * Android Parcel. The same payload type backs the purchase and secondary action configs in this
 * package, and only the type string and type int differ.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BcpWizardBaseConfig(
    @field:SerializedName("data") val data: TitleIconCtaInfo? = null,
) : OyoWidgetConfig(), Parcelable {
    override fun getType(): String = "wizard_base"

    override fun getTypeInt(): Int = 198

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested payload
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BcpWizardBaseConfig> {
        override fun createFromParcel(parcel: Parcel): BcpWizardBaseConfig = BcpWizardBaseConfig(
            if (parcel.readInt() != 0) {
                // The cast expects the shared CREATOR to return this payload type, and the parcel
                // position must sit right after the flag when it is called.
                TitleIconCtaInfo.CREATOR.createFromParcel(parcel) as TitleIconCtaInfo
            } else {
                null
            },
        )

        override fun newArray(size: Int): Array<BcpWizardBaseConfig?> = arrayOfNulls(size)
    }
}
