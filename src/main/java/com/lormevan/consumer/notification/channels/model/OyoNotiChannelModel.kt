/*
 * Describes one notification channel entry as a Gson-mapped model that also travels through
 * Parcels: id, name, description, importance, sound type, and the vibration and light switches.
 * Strings are written directly. Each nullable Int or Boolean is written as a presence int followed
 * by its value only when present, so null survives the round trip instead of becoming 0 or false.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them, because
 * Parcel data carries no field names; adding or reordering a field means changing both.
 */
package com.lormevan.consumer.notification.channels.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * priority is filled from the JSON key importance, not from a key named priority.
 */
data class OyoNotiChannelModel(@SerializedName("id") val id: String?,
                               @SerializedName("name") val name: String?,
                               @SerializedName("description") val description: String?,
                               @SerializedName("importance") val priority: Int?,
                               @SerializedName("sound_type") val sound_type: String?,
                               @SerializedName("should_vibrate") val shouldVibrate: Boolean?,
                               @SerializedName("should_enable_light") val shouldEnableLight: Boolean?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OyoNotiChannelModel> =
            object : Parcelable.Creator<OyoNotiChannelModel> {
                override fun createFromParcel(parcel: Parcel): OyoNotiChannelModel =
                    OyoNotiChannelModel(
                        id = parcel.readString(),
                        name = parcel.readString(),
                        description = parcel.readString(),
                        priority = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt()
                        },
                        sound_type = parcel.readString(),
                        shouldVibrate = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt() != 0
                        },
                        shouldEnableLight = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt() != 0
                        }
                    )
                override fun newArray(size: Int): Array<OyoNotiChannelModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // A smart cast lets priority be written as Int in the else branch; null writes only the 0
        // marker, so the reader consumes one int.
        when (priority) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(priority)
            }
        }
        // Sits between priority and shouldVibrate to match the read order.
        parcel.writeString(sound_type)
        when(shouldVibrate){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (shouldVibrate) 1 else 0)
            }
        }
        when(shouldEnableLight){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (shouldEnableLight) 1 else 0)
            }
        }
    }
}
