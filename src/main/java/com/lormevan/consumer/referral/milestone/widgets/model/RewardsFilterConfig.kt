/*
 * Carries the list of rewards filters that Gson reads from the JSON key "data", and moves it
 * through a Parcel. writeToParcel and CREATOR.createFromParcel share one byte layout, so a change
 * to either must be mirrored in the other.
 */
package com.lormevan.consumer.referral.milestone.widgets.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.milestone.model.RewardsFilter

import com.google.gson.annotations.SerializedName

data class RewardsFilterConfig(
    @SerializedName("data") val filters: List<RewardsFilter?>?
) : OyoWidgetConfig() {

    /**
     * The string and integer identifiers for this config kind are fixed constants.
     */
    override fun getType(): String = "rewards_filter"

    override fun getTypeInt(): Int = 183

    /**
     * Writes 0 for a null list; otherwise 1, the size, then for each element 0 when it is null or
     * 1 followed by the filter's own fields. For example, [A, null] becomes 1, 2, 1, A's fields,
     * 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val list = filters
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardsFilterConfig> {
            override fun createFromParcel(parcel: Parcel): RewardsFilterConfig {
                var list: ArrayList<RewardsFilter?>? = null
                // Reads the same markers in the same order. A zero outer marker leaves the list
                // null, and a zero element marker adds a null entry so positions are kept.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (index in 0 until size) {
                        list.add(
                            if (parcel.readInt() == 0) null else RewardsFilter.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
                return RewardsFilterConfig(list)
            }

            override fun newArray(size: Int): Array<RewardsFilterConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
