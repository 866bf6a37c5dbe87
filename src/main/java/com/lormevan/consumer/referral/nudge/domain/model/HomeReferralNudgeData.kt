/*
 * Holds the home-screen referral nudge payload, read from the JSON keys given by SerializedName,
 * and lets it travel through Android Parcels. writeToParcel and CREATOR.createFromParcel share one
 * fixed layout: the title string, the widget list, the segment and country strings, the two
 * optional booleans, then the two optional display limits (hours between nudges, most displays). Any field that is added or reordered must change on both sides together.
 */
package com.lormevan.consumer.referral.nudge.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName
import unnamed.booleanOrFalse

data class HomeReferralNudgeData(
    @field:SerializedName("page_title") val pageTitle: String? = null,
    @field:SerializedName("widgets") val widgets: List<OyoWidgetConfig>? = null,
    @field:SerializedName("segment_id") val segmentId: String? = null,
    @field:SerializedName("country_code") val countryCode: String? = null,
    @field:SerializedName("home_refresh") val homeRefresh: Boolean? = null,
    @field:SerializedName("show_on_home") val shouldShowOnHomePage: Boolean? = null,
    @field:SerializedName("frequency_delay_in_hrs") val frequencyDelayInHrs: Int? = null,
    @field:SerializedName("max_display_frequency") val maxDisplayFrequency: Int? = null,
) : Parcelable {

    /**
     * Kotlin allows this function beside the property of the same name because the property's
     * getter compiles to getShouldShowOnHomePage; callers that want a plain Boolean use this one.
     */
    fun shouldShowOnHomePage(): Boolean {
        return shouldShowOnHomePage.booleanOrFalse()
    }

    // Nullable values are written with a leading 1/0 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(pageTitle)
            // Example: two widgets write 1, 2, then both parcelables; a null list writes a single
            // 0, and an empty list writes 1, 0.
            if (widgets != null) {
                writeInt(1)
                writeInt(widgets.size)
                for (config in widgets) {
                    // writeParcelable records each entry's class along with its contents, which is
                    // why the reader must pass a class loader to readParcelable.
                    writeParcelable(config, flags)
                }
            } else {
                writeInt(0)
            }
            writeString(segmentId)
            writeString(countryCode)
            // false is written as 1, 0 and null as just 0, so the reader can tell all three states
            // apart.
            if (homeRefresh != null) {
                writeInt(1)
                writeInt(if (homeRefresh) 1 else 0)
            } else {
                writeInt(0)
            }
            if (shouldShowOnHomePage != null) {
                writeInt(1)
                writeInt(if (shouldShowOnHomePage) 1 else 0)
            } else {
                writeInt(0)
            }
            writeValue(frequencyDelayInHrs)
            writeValue(maxDisplayFrequency)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<HomeReferralNudgeData> {
        override fun createFromParcel(parcel: Parcel): HomeReferralNudgeData {
            val pageTitle = parcel.readString()
            val widgets = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<OyoWidgetConfig>(size)
                repeat(size) {
                    list.add(
                        parcel.readParcelable<OyoWidgetConfig>(HomeReferralNudgeData::class.java.classLoader)
                            as OyoWidgetConfig
                    )
                }
                list
            } else {
                null
            }
            val segmentId = parcel.readString()
            val countryCode = parcel.readString()
            val homeRefresh = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val shouldShowOnHomePage = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val frequencyDelayInHrs = parcel.readValue(Int::class.java.classLoader) as Int?
            val maxDisplayFrequency = parcel.readValue(Int::class.java.classLoader) as Int?
            return HomeReferralNudgeData(
                pageTitle,
                widgets,
                segmentId,
                countryCode,
                homeRefresh,
                shouldShowOnHomePage,
                frequencyDelayInHrs,
                maxDisplayFrequency,
            )
        }

        override fun newArray(size: Int): Array<HomeReferralNudgeData?> {
            return arrayOfNulls(size)
        }
    }
}
