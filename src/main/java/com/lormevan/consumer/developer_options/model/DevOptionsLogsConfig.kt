/*
 * Holds one log line with its tag and level as a developer options list row; unlike the other item
 * configs here it does not extend BaseModel. The level string is meant to be one of the LogTypes
 * constants, which the StringDef annotation lets lint check where it is applied. getVM picks the
 * row colour from the level, and the Parcelable members write and read the three strings in the
 * same order.
 */
package com.lormevan.consumer.developer_options.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef
import com.lormevan.consumer.R
import unnamed.DevOptionsItemVM

data class DevOptionsLogsConfig(
    val log: String,
    val tag: String,
    val type: String,
) : Parcelable, IDevOptionsItemConfig{
    @StringDef(LogTypes.ERROR, LogTypes.WARNING, LogTypes.INFO, LogTypes.DEBUG)
    annotation class LogTypes {
        companion object {
            const val ERROR = "ERROR"
            const val WARNING = "WARNING"
            const val INFO = "INFO"
            const val DEBUG = "DEBUG"
        }
    }

    override fun getType(): Int {
        return 2
    }

    override fun getVM(): DevOptionsItemVM {
        // WARNING maps to yellow and ERROR to red; INFO, DEBUG and any string outside LogTypes
        // fall through to black.
        val statusColor = when(type){
            LogTypes.WARNING -> R.color.yellow
            LogTypes.ERROR -> R.color.red
            else -> R.color.black
        }
        return DevOptionsItemVM(
            listTitle = "$log",
            listSubTitle = tag,
            status = type,
            statusColor = statusColor,
            rawData = log)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(log)
        out.writeString(tag)
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DevOptionsLogsConfig> {
            override fun createFromParcel(parcel: Parcel): DevOptionsLogsConfig {
                return DevOptionsLogsConfig(
                    log = parcel.readString()!!,
                    tag = parcel.readString()!!,
                    type = parcel.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DevOptionsLogsConfig?>(size)
        }
    }
}
