/*
 * Parcelable Gson model for a notification ping, with four required strings serialised as eid,
 * client, status and app_name.
 */
package com.lormevan.consumer.notification.tracker

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationPingModel (
    @SerializedName("eid")
    val eid: String,
    @SerializedName("client")
    val client: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("app_name")
    val appName: String,
): BaseModel(), Parcelable{

    /**
     * Shared constant strings that callers can pass as appName or client.
     */
    companion object {
        const val APP_NAME = "consumer"
        const val POSTMAN = "postman"
    }
}
