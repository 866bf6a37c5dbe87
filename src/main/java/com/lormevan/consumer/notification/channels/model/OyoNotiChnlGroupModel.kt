/*
 * Represents a named group of notification channels, mapped from JSON by Gson and carried in
 * Parcels as the middle level between the config and its channels. The parcel layout is the id and
 * name strings, then a presence int and the list size, then for each channel a presence int plus
 * the channel's own fields written by its writeToParcel. isValid combines an emptiness check on
 * the channel list with checks on the id and name.
 */
package com.lormevan.consumer.notification.channels.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.AppUtils2
import com.google.gson.annotations.SerializedName

data class OyoNotiChnlGroupModel(@SerializedName("id") val groupId: String? = null,
                                 @SerializedName("name") val groupName: String? = null,
                                 @SerializedName("channel_list") val channelList: List<OyoNotiChannelModel?>? = null) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OyoNotiChnlGroupModel> =
            object : Parcelable.Creator<OyoNotiChnlGroupModel> {
                override fun createFromParcel(parcel: Parcel): OyoNotiChnlGroupModel =
                    OyoNotiChnlGroupModel(
                        groupId = parcel.readString(),
                        groupName = parcel.readString(),
                        channelList = when(parcel.readInt()){
                            0 -> null
                            else -> {
                                val size = parcel.readInt()
                                ArrayList<OyoNotiChannelModel?>(size).apply {
                                    repeat(size){
                                        add(
                                            when(parcel.readInt()) {
                                                // The channel's CREATOR consumes its own fields from
                                                // the same parcel, leaving the position at the next
                                                // marker.
                                                0 -> null
                                                else ->OyoNotiChannelModel.CREATOR.createFromParcel(parcel)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    )
                override fun newArray(size: Int): Array<OyoNotiChnlGroupModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns true only when AppUtils2.isNullOrEmptyCollection reports false for channelList and
     * groupId and groupName are both non-null and non-empty; a list holding only null entries is
     * judged by that helper alone.
     */
    fun isValid(): Boolean {
        return !AppUtils2.isNullOrEmptyCollection(this.channelList) && !(this.groupId.isNullOrEmpty()) && !(this.groupName.isNullOrEmpty())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        // A smart cast on channelList makes size and forEach usable in the else branch; each
        // entry's marker lets null channels keep their position.
        when(channelList){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(channelList.size)
                channelList.forEach { itm ->
                    when(itm){
                        null -> parcel.writeInt(0)
                        else -> {
                            parcel.writeInt(1)
                            itm.writeToParcel(parcel, flags)
                        }
                    }

                }
            }
        }
    }
}
