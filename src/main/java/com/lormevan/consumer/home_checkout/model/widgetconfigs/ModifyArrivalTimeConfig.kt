/*
 * Wraps arrival-time modification data and a loading flag as a diffable widget config identified
 * by a fixed type string and int. Both fields are parcelled behind presence ints. getDiffChange
 * reports only the loading flag as the change payload.
 */
package com.lormevan.consumer.home_checkout.model.widgetconfigs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.common.DiffableOyoWidgetConfig

data class ModifyArrivalTimeConfig(
    val data: ModifyArrivalTimeData? = null,
    var isModifyLoading: Boolean? = null
) : DiffableOyoWidgetConfig() {
    /**
     * Reads in write order: the data marker and fields, then the loading marker and a 1-or-0
     * value. For example, a config with no data and isModifyLoading true is stored as 0, 1, 1.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else ModifyArrivalTimeData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        isModifyLoading.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModifyArrivalTimeConfig> =
            object : Parcelable.Creator<ModifyArrivalTimeConfig> {
                override fun createFromParcel(source: Parcel): ModifyArrivalTimeConfig =
                    ModifyArrivalTimeConfig(source)

                override fun newArray(size: Int): Array<ModifyArrivalTimeConfig?> =
                    arrayOfNulls(size)
            }
    }

    override fun getTypeInt(): Int =
        213

    override fun getType(): String =
        "booking_modify_arrival_time"

    /**
     * Returns null when no config is passed. Otherwise it pairs the passed config's type with this
     * instance's isModifyLoading, so loading state is the only value carried in the diff.
     */
    override fun getDiffChange(config: DiffableOyoWidgetConfig?): DiffWidgetConfig<Boolean>? =
        config?.let {
            DiffWidgetConfig(it.type, isModifyLoading)
        }
}
