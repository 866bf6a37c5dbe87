/*
 * Widget config for referral data, parcelled as an int flag followed by the data when it is
 * present. It implements no validator. The creator reads the flag first, treating 0 as absent and
 * anything else as present, so it mirrors the order used by writeToParcel.
 */
package com.lormevan.consumer.widgets.wizardreferralwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class WizardReferralConfig(
        @SerializedName("data")
        val data: WizardReferralConfigData? = null) : OyoWidgetConfig() {

    override fun getType(): String = "wizard_referral"

    override fun getTypeInt(): Int  = 315

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }    }

    private class WizardReferralConfigCreator : Parcelable.Creator<WizardReferralConfig> {
        override fun createFromParcel(parcel: Parcel): WizardReferralConfig {
            // Example: a parcel that starts with 0 yields a config with null data and reads
            // nothing further.
            val data = if (parcel.readInt() == 0) null else WizardReferralConfigData.CREATOR.createFromParcel(parcel)
            return WizardReferralConfig(data)
        }

        override fun newArray(size: Int): Array<WizardReferralConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<WizardReferralConfig> = WizardReferralConfigCreator()
    }
}
