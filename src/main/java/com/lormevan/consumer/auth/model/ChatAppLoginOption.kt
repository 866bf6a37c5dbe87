/*
 * Describes a login option backed by a chat app, with label, colours, icon code, package name and
 * deep link, as a LoginOption that can be parcelled. The nullable iconCode is written behind a
 * presence marker so that CREATOR can restore null.
 */
package com.lormevan.consumer.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.auth.model.LoginOption

import com.google.gson.annotations.SerializedName

data class ChatAppLoginOption(
        @SerializedName("label")
        val label : String? = null,
        @SerializedName("label_color")
        val labelColor : String? = null,
        @SerializedName("long_label")
        val longLabel : String? = null,
        @SerializedName("icon_code")
        val iconCode : Int? = null,
        @SerializedName("bg_color")
        val backgroundColor : String? = null,
        @SerializedName("app_id_android")
        val appPackageName : String? = null,
        @SerializedName("deep_link")
        val deepLink : String? = null)
    : LoginOption() {

    /**
     * Falls back to an empty string when no package name is set.
     */
    override fun getLabelForAnalytics() = appPackageName ?: ""

    override fun getType() = 3

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(label)
        writeString(labelColor)
        writeString(longLabel)
        // A non-null iconCode such as 7 is written as 1 then 7; a null iconCode is written only as
        // the 0 from the next line. CREATOR reads that single 0 as absent and does not read a
        // second int.
        if (iconCode != null) {
            writeInt(1)
        }
        writeInt(iconCode?.toInt() ?: 0)
        writeString(backgroundColor)
        writeString(appPackageName)
        writeString(deepLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatAppLoginOption> = object : Parcelable.Creator<ChatAppLoginOption> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ChatAppLoginOption(readString(), readString(), readString(),
                             if(readInt() != 0) readInt() else null ,
                             readString(), readString(), readString())
            }
            override fun newArray(size: Int) = arrayOfNulls<ChatAppLoginOption>(size)
        }
    }
}
