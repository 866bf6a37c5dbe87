/*
 * Wraps one recorded network call, held as a curl command string plus its response, into a
 * developer options list row. getVM builds the row from getMethod, getUrlPath and getLatency,
 * which parse the stored request string or compute from the optional ExtraResponseInfo. Being
 * Parcelable, writeToParcel and CREATOR must keep the same field order, with a 0/1 marker telling
 * whether the nested info follows.
 */
package com.lormevan.consumer.developer_options.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.R
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.DevOptionsItemVM
import unnamed.StringPathUtils

data class DevOptionsCurlsConfig(
    val request: String,
    val response: String,
    val extraResponseInfo: ExtraResponseInfo?
):BaseModel(), IDevOptionsItemConfig, Parcelable {
    override fun getType(): Int {
        return 1
    }

    fun getMethod():String{
        val start = request.indexOf("curl -X ")+8
        return request.substring(start, request.indexOf(" ", start))
    }

    fun getLatency():String{
        // A missing info object counts as 0 ms; info with only one of the two timestamps gives an
        // unknown latency.
        val end = extraResponseInfo?.endTimeStamp
        val start = extraResponseInfo?.startTimeStamp
        if ((end == null) != (start == null)) return "unknown"
        return "${(end ?: 0L) - (start ?: 0L)} ms"
    }

    // Path after the host, up to the query string or the first space
    fun getUrlPath():String{
        val ind = StringPathUtils.indexOfRegex("[a-zA-Z]/", request)+1
        val output = request.substring(ind)
        return output.substring(0, StringPathUtils.indexOfRegex("\\?| ", output))
    }

    override fun getVM(): DevOptionsItemVM {
        // Status text comes from Kotlin's Any?.toString(), so a missing info object shows "null";
        // only a code of exactly 200 is green, and every other code or a missing one is red.
        return DevOptionsItemVM(
            listTitle = "${getMethod()} ${getUrlPath()}",
            listSubTitle = getLatency(),
            status = extraResponseInfo?.statusCode.toString(),
            statusColor = if(extraResponseInfo?.statusCode == 200) R.color.green_1 else R.color.red,
            rawData = request
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(request)
        out.writeString(response)
        // The marker int tells createFromParcel whether to read the nested info, so it must be
        // written before that info and read back in the same position.
        if (extraResponseInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extraResponseInfo.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DevOptionsCurlsConfig> {
            override fun createFromParcel(parcel: Parcel): DevOptionsCurlsConfig {
                return DevOptionsCurlsConfig(
                    request = parcel.readString()!!,
                    response = parcel.readString()!!,
                    extraResponseInfo = parcel.readInt().takeIf { it != 0 }?.let {
                        ExtraResponseInfo.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DevOptionsCurlsConfig?>(size)
        }
    }
}
