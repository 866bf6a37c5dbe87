/*
 * Wraps an optional title-icon-cta payload as a wizard purchase widget config and parcels it.
 * writeToParcel records an int presence flag and then lets the payload write itself, and
 * createFromParcel mirrors those steps. A round trip gives an equal data class instance whenever
 * the payload's own parceling round-trips.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BcpWizardPurchaseConfig(
    @field:SerializedName("data") val data: TitleIconCtaInfo? = null,
) : OyoWidgetConfig(), Parcelable {
    /**
     * The type string and type int are fixed for the class and do not depend on data.
     */
    override fun getType(): String = "wizard_purchase"

    override fun getTypeInt(): Int = 197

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

    companion object CREATOR : Parcelable.Creator<BcpWizardPurchaseConfig> {
        override fun createFromParcel(parcel: Parcel): BcpWizardPurchaseConfig =
            BcpWizardPurchaseConfig(
                if (parcel.readInt() != 0) {
                    TitleIconCtaInfo.CREATOR.createFromParcel(parcel) as TitleIconCtaInfo
                } else {
                    null
                },
            )

        override fun newArray(size: Int): Array<BcpWizardPurchaseConfig?> = arrayOfNulls(size)
    }
}
