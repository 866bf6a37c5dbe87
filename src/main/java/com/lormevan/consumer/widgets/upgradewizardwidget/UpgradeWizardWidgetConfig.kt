/*
 * Widget config holding optional upgrade wizard data, identified by a type string and type number,
 * and written to and rebuilt from a Parcel. writeToParcel emits a presence flag before the data,
 * and the private creator reads that flag first, so both sides must keep the same order.
 */
package com.lormevan.consumer.widgets.upgradewizardwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import unnamed.ConfigValidator

data class UpgradeWizardWidgetConfig (

        @SerializedName("data")
        val data: UpgradeWizardWidgetData? = null

) : OyoWidgetConfig(), ConfigValidator {

    override fun getType(): String = "upgrade_wizard_widget"

    override fun getTypeInt(): Int = 305

    /**
     * Reports every instance as valid, including one whose data is null.
     */
    override fun isConfigValid(): Boolean =
            true

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Present data is written as 1 followed by the data itself; null data is written as a
        // single 0.
        data?.let {
            out.writeInt(1)
            it.writeToParcel(out,flags)
        }?:out.writeInt(0)
    }

    private class UpgradeWizardWidgetConfigCreator : Parcelable.Creator<UpgradeWizardWidgetConfig> {
        override fun newArray(size: Int): Array<UpgradeWizardWidgetConfig?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): UpgradeWizardWidgetConfig {
            val hasData = parcel.readInt()
            return UpgradeWizardWidgetConfig(data = if (hasData != 0) UpgradeWizardWidgetData.CREATOR.createFromParcel(parcel) else null)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<UpgradeWizardWidgetConfig> = UpgradeWizardWidgetConfigCreator()
    }
}
