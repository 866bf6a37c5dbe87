/*
 * Carries the soft check-in screen payload, which is a reward status flag, a page type, rewards
 * data and three optional widget lists, and flattens it to a Parcel so it can pass between Android
 * components. Each nullable field is written as a presence int followed by its body.
 * createFromParcel reads the same fields in the same order, so a change to one side must be
 * mirrored in the other.
 */
package com.lormevan.consumer.softcheckin.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOffersWidgetData

import unnamed.BooleanUtils
import com.google.gson.annotations.SerializedName

data class SoftCheckInScreenResponse(
    @SerializedName("status_reward") val statusReward: Boolean?,
    @SerializedName("page_type") val pageType: String?,
    @SerializedName("rewards_data") val rewardsData: RewardsOffersWidgetData?,
    @SerializedName("header_widgets") val headerWidgets: List<OyoWidgetConfig>?,
    @SerializedName("content_widgets") val contentWidgets: List<OyoWidgetConfig>?,
    @SerializedName("sticky_widgets") val stickyWidgets: List<OyoWidgetConfig>?,
) : BaseModel(), Parcelable {

    /**
     * Returns a non-null Boolean by handing the nullable statusReward flag to
     * BooleanUtils.isTrue, so callers need no null check.
     */
    fun rewardsUnlock(): Boolean {
        return BooleanUtils.isTrue(statusReward)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Encodes three states: null is 0, false is 1 then 0, and true is 1 then 1. This
            // matches the two-step read in createFromParcel.
            statusReward?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(pageType)
            // The body is written with no class header, so the reader must call
            // RewardsOffersWidgetData.CREATOR directly rather than readParcelable.
            rewardsData?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            // The layout is a presence flag, the size, then each widget through writeParcelable.
            // Two widgets give 1, 2, widget, widget. Null gives just 0, and an empty list gives 1,
            // 0 and comes back empty, not null.
            headerWidgets?.let {
                writeInt(1)
                writeInt(headerWidgets.size)
                headerWidgets.forEach {
                    writeParcelable(it, flags)
                }
            } ?: writeInt(0)
            contentWidgets?.let {
                writeInt(1)
                writeInt(contentWidgets.size)
                contentWidgets.forEach {
                    writeParcelable(it, flags)
                }
            } ?: writeInt(0)
            stickyWidgets?.let {
                writeInt(1)
                writeInt(stickyWidgets.size)
                stickyWidgets.forEach {
                    writeParcelable(it, flags)
                }
            } ?: writeInt(0)
        }
    }

    /**
     * Named CREATOR so that Android finds the static Parcelable factory under that name.
     */
    companion object CREATOR : Parcelable.Creator<SoftCheckInScreenResponse> {
        // Elements are read as written, null ones included
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SoftCheckInScreenResponse {
            return parcel.run {
                SoftCheckInScreenResponse(
                    statusReward = if (readInt() != 0) readInt() != 0 else null,
                    pageType = readString(),
                    rewardsData = if (readInt() == 0) null else RewardsOffersWidgetData.CREATOR.createFromParcel(
                        parcel
                    ),
                    headerWidgets = if (readInt() == 0) null else {
                        // Reads the count written after the presence flag and makes exactly that
                        // many readParcelable calls. It uses this class's loader to resolve the
                        // widget classes.
                        val size = readInt()
                        ArrayList<OyoWidgetConfig?>(size).apply {
                            for (index in 0 until size) {
                                add(readParcelable(SoftCheckInScreenResponse::class.java.classLoader))
                            }
                        } as List<OyoWidgetConfig>
                    },
                    contentWidgets = if (readInt() == 0) null else {
                        val size = readInt()
                        ArrayList<OyoWidgetConfig?>(size).apply {
                            for (index in 0 until size) {
                                add(readParcelable(SoftCheckInScreenResponse::class.java.classLoader))
                            }
                        } as List<OyoWidgetConfig>
                    },
                    stickyWidgets = if (readInt() == 0) null else {
                        val size = readInt()
                        ArrayList<OyoWidgetConfig?>(size).apply {
                            for (index in 0 until size) {
                                add(readParcelable(SoftCheckInScreenResponse::class.java.classLoader))
                            }
                        } as List<OyoWidgetConfig>
                    }
                )
            }
        }

        /**
         * Gives Parcel a correctly typed array of nulls to fill when this type is read as an
         * array.
         */
        override fun newArray(size: Int): Array<SoftCheckInScreenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
