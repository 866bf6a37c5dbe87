/*
 * Holds a parcelable unlock-offers config (type id 280) that wraps the button data and keeps a
 * remaining-time value set from outside. That value decides whether the button counts as unlocked
 * and whether a timer is shown. Only the data is written to the parcel, so a config rebuilt from a
 * parcel starts with a time of 0.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import unnamed.BooleanUtils
import com.google.gson.annotations.SerializedName

data class LockUnlockButtonWidgetConfig(
    @SerializedName("data") val data: LockUnlockButtonData?,

    ) :
    OyoWidgetConfig(),
    Parcelable {
    /**
     * Set only through setRemainingTime. It stays 0 until that is called.
     */
    private var timestamp : Long = 0L

    private val isUnlockStatus : Boolean
        get() = BooleanUtils.isTrue(data?.status)

    fun getTimeStamp(): Long = timestamp

    /**
     * True when the remaining time is at most 1000 or the status is unlocked. For example, 500
     * gives true whatever the status.
     */
    val isUnlockedState : Boolean
        get() = timestamp<= 1000 || isUnlockStatus
    fun setRemainingTime(timeStamp: Long){
        timestamp = timeStamp
    }

    // 86400000 ms is one day
    fun shouldShowTimer(): Boolean = timestamp <= 86400000L

    override fun getTypeInt(): Int = 280
    override fun getType(): String = "unlock_offers"

    /**
     * The timestamp is not written, so it is lost in a parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LockUnlockButtonWidgetConfig> = Creator()
    }

    class Creator : Parcelable.Creator<LockUnlockButtonWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): LockUnlockButtonWidgetConfig {
            return LockUnlockButtonWidgetConfig(
                if (parcel.readInt() != 0) {
                    LockUnlockButtonData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )

        }

        override fun newArray(size: Int): Array<LockUnlockButtonWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }






}
