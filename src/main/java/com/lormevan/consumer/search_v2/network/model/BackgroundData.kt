/*
 * Holds a background image URL from the image_url JSON key and parcels it as one string, so
 * writeToParcel and createFromParcel each make a single matching call.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BackgroundData(
        @SerializedName("image_url") val imageUrl: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundData?> = object : Parcelable.Creator<BackgroundData?> {
            override fun createFromParcel(`in`: Parcel): BackgroundData? {
                return BackgroundData(
                        `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<BackgroundData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so no presence flag is
        // written, unlike the nullable Int fields.
        dest.writeString(imageUrl)
    }


}
