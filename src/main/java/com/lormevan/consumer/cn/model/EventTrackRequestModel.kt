/*
 * Bundles a list of events with client, member and channel ids for a tracking request, and parcels
 * them by hand so the list may be null. writeToParcel and createFromParcel must stay in step: a
 * presence flag, then size and events, then the three strings.
 */
package com.lormevan.consumer.cn.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class EventTrackRequestModel(
    var logs: MutableList<EventInfoModel>?,
    var clientId: String?,
    var memberId: String?,
    val channelId: String = "YOUR_CHANNEL_ID"
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val logs = this.logs
        // A leading flag marks whether the list is present, followed by its size and items
        if (logs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(logs.size)
            for (log in logs) {
                // writeParcelable records each event's class, so readParcelable below can find its
                // creator.
                parcel.writeParcelable(log, flags)
            }
        }
        parcel.writeString(clientId)
        parcel.writeString(memberId)
        parcel.writeString(channelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<EventTrackRequestModel> {
        override fun createFromParcel(parcel: Parcel): EventTrackRequestModel {
            val logs: MutableList<EventInfoModel>?
            if (parcel.readInt() == 0) {
                logs = null
            } else {
                val size = parcel.readInt()
                // Presized to the written count, e.g. 3 for three logged events.
                logs = ArrayList(size)
                for (i in 0 until size) {
                    // Throws if a written event comes back as null.
                    logs.add(parcel.readParcelable<EventInfoModel>(EventTrackRequestModel::class.java.classLoader)!!)
                }
            }
            val clientId = parcel.readString()
            val memberId = parcel.readString()
            val channelId = parcel.readString()
            // channelId was written from a non-null field, so a string is expected back here.
            return EventTrackRequestModel(logs, clientId, memberId, channelId!!)
        }

        override fun newArray(size: Int): Array<EventTrackRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
