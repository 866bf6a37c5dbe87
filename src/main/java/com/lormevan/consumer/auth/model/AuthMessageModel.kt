/*
 * Carries the title, description, toolbar title, image URL and source screen name for an auth
 * message. It flattens these to a Parcel in a fixed order, and CREATOR reads them back in that
 * same order.
 */
package com.lormevan.consumer.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

data class AuthMessageModel(var sourceScreenName: String,
                            var title: String? = null,
                            var description: String? = null,
                            var toolbarTitle: String? = null,
                            var imageUrl: String? = null
) : BaseModel(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sourceScreenName)
        writeString(title)
        writeString(description)
        writeString(toolbarTitle)
        writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthMessageModel> = object : Parcelable.Creator<AuthMessageModel> {
            override fun createFromParcel(parcel: Parcel) : AuthMessageModel = with(parcel) {
                // Reads fields in the order writeToParcel wrote them; the !! means a null
                // sourceScreenName in the parcel throws instead of building a model without one.
                AuthMessageModel(readString()!!, readString(), readString(),
                        readString(), readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<AuthMessageModel>(size)
        }
    }
}
