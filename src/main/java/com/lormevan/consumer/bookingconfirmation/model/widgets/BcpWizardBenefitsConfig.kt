/*
 * Holds an optional title and an optional wizard-benefit payload as a widget config and parcels
 * both. The layout is the title string, then an int presence flag, then the payload when it is
 * present. createFromParcel reads in that same order and passes the results to the constructor by
 * position.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BcpWizardBenefitsConfig(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("data") val data: WizardBenefitData? = null,
) : OyoWidgetConfig(), Parcelable {
    override fun getType(): String = "wizard_benefits"

    override fun getTypeInt(): Int = 199

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Presence flag followed by the nested payload
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BcpWizardBenefitsConfig> {
        override fun createFromParcel(parcel: Parcel): BcpWizardBenefitsConfig =
            BcpWizardBenefitsConfig(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    WizardBenefitData.CREATOR.createFromParcel(parcel) as WizardBenefitData
                } else {
                    null
                },
            )

        override fun newArray(size: Int): Array<BcpWizardBenefitsConfig?> = arrayOfNulls(size)
    }
}
