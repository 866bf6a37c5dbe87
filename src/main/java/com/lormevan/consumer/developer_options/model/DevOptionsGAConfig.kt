/*
 * Turns one analytics event, a basic part and a dimension part, into a developer options list row
 * stamped with the time the object was created. getVM shows the basic part as title, the time as
 * subtitle and both parts joined with a comma as raw data. The timestamp is declared outside the
 * constructor, so data class equals, hashCode and copy ignore it, and it has to be parcelled
 * explicitly after the two strings.
 */
package com.lormevan.consumer.developer_options.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.R
import com.lormevan.consumer.core.api.model.BaseModel
import java.util.Date
import unnamed.DevOptionsItemVM

data class DevOptionsGAConfig(
    val gaBasic: String,
    val gaDimension: String
):BaseModel(), IDevOptionsItemConfig, Parcelable {
    // When this event was logged; the interface's constant is one value for all of them.
    private var timestamp: Long = System.currentTimeMillis()

    override fun getType(): Int {
        return 3
    }

    private fun getFullGA():String{
        return "$gaBasic, $gaDimension"
    }

    override fun getVM(): DevOptionsItemVM {
        return DevOptionsItemVM(
            listTitle = gaBasic,
            listSubTitle = Date(timestamp).toString(),
            status = null,
            statusColor = R.color.black,
            rawData = getFullGA()
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gaBasic)
        out.writeString(gaDimension)
        out.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DevOptionsGAConfig> {
            override fun createFromParcel(parcel: Parcel): DevOptionsGAConfig {
                // The timestamp is read last, matching writeToParcel, and replaces the creation
                // time the constructor has just set, so a restored event keeps its original time.
                return DevOptionsGAConfig(
                    gaBasic = parcel.readString()!!,
                    gaDimension = parcel.readString()!!
                ).also { it.timestamp = parcel.readLong() }
            }

            override fun newArray(size: Int) = arrayOfNulls<DevOptionsGAConfig?>(size)
        }
    }
}
