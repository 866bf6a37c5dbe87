/*
 * Top-level notification channel configuration: a config id and a list of channel groups, mapped
 * from JSON by Gson and sent through Parcels. Writing nests: the config writes its own fields,
 * then hands each non-null group to that group's writeToParcel, which in turn writes its channels.
 * Reading follows the same chain through each CREATOR. Every nullable value, list elements
 * included, is preceded by a presence int so nulls keep their place.
 */
package com.lormevan.consumer.notification.channels.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The defaults of 0 and null apply only when the constructor omits these arguments; a parcel
 * carrying a null id still produces null, not 0.
 */
data class OyoNotiChannelsConfig(@SerializedName("config_id") val configId: Int? = 0,
                                 @SerializedName("noti_grps") val groupList: List<OyoNotiChnlGroupModel?>? = null) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OyoNotiChannelsConfig> =
            object : Parcelable.Creator<OyoNotiChannelsConfig> {
                override fun createFromParcel(parcel: Parcel): OyoNotiChannelsConfig =
                    OyoNotiChannelsConfig(
                        configId = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt()
                        },
                        groupList = when (parcel.readInt()) {
                            0 -> null
                            else -> {
                                val size = parcel.readInt()
                                // Pre-sized to size as capacity; elements are appended in parcel
                                // order, so positions, null slots included, match the written
                                // list.
                                ArrayList<OyoNotiChnlGroupModel?>(size).apply {
                                    repeat(size) {
                                        add(
                                            when (parcel.readInt()) {
                                                0 -> null
                                                else -> OyoNotiChnlGroupModel.CREATOR.createFromParcel(parcel)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    )
                override fun newArray(size: Int): Array<OyoNotiChannelsConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (configId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(configId)
            }
        }
        when (groupList) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The size is written before the elements so the reader knows how many
                // marker-and-item pairs to consume.
                parcel.writeInt(groupList.size)
                groupList.forEach { item ->
                    when (item) {
                        null -> parcel.writeInt(0)
                        else -> {
                            parcel.writeInt(1)
                            // The group writes into the same parcel, so its fields sit inline
                            // right after its marker.
                            item.writeToParcel(parcel, flags)
                        }
                    }
                }
            }
        }
    }
}
