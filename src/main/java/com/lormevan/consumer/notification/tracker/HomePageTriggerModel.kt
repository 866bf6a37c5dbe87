/*
 * Parcelable Gson model carrying the app name and language preference under snake_case JSON keys.
 */
package com.lormevan.consumer.notification.tracker

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomePageTriggerModel(
    @SerializedName("app_name")
    val appName:String?,
    @SerializedName("language_preference")
    val languagePreference:String?
): BaseModel(), Parcelable {

    companion object {
        /**
         * Fixed app name, readable only through getAppName2.
         */
        private val APP_NAME = "consumer"
        fun getAppName2():String{
            return APP_NAME
        }
    }

}
