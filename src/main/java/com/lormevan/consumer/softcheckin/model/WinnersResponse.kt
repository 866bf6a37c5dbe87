/*
 * Wraps the mega and weekly contest widgets and moves them through a Parcel. It writes mega and
 * then weekly with writeParcelable, and createFromParcel reads them back in that same order.
 */
package com.lormevan.consumer.softcheckin.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

import com.google.gson.annotations.SerializedName

data class WinnersResponse(
    @SerializedName("sc_mega_contest") val megaContestWidget: OyoWidgetConfig?,
    @SerializedName("sc_weekly_contest") val weeklyContestWidget: OyoWidgetConfig?) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // writeParcelable records a null marker for a missing widget, and readParcelable turns
            // it back into null. Because of this, either field can be absent without a separate
            // presence flag.
            writeParcelable(megaContestWidget, flags)
            writeParcelable(weeklyContestWidget, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WinnersResponse> {
        override fun createFromParcel(source: Parcel): WinnersResponse {
            return source.run {
                WinnersResponse(
                    megaContestWidget = readParcelable(WinnersResponse::class.java.classLoader),
                    weeklyContestWidget = readParcelable(WinnersResponse::class.java.classLoader)
                )
            }
        }

        override fun newArray(size: Int): Array<WinnersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
