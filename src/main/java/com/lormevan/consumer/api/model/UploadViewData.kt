/*
 * Holds the display strings for an upload screen: title, subtitle, size warning, button labels, a
 * load-failure text and a success message. Gson maps them from JSON keys, and the class passes
 * them between components as a Parcelable. Every field is a nullable String, and writeString and
 * readString carry null through unchanged, so no presence flags are needed.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadViewData(

      @SerializedName("title")
      val title: String?,

      @SerializedName("subtitle")
      val subtitle: String?,

      @SerializedName("size_warning")
      val sizeWarning: String?,

      @SerializedName("upload_cta_text")
      val uploadBtnText: String?,

      @SerializedName("submit_cta_text")
      val submitBtnText: String?,

      @SerializedName("image_load_fail_text")
      val imageLoadFailText: String?,

      @SerializedName("success_message")
      val successMsg: String?,
) : Parcelable {

    /**
     * The seven strings are written in declaration order, and createFromParcel reads them back by
     * position. Reordering either side swaps values, for example putting the subtitle into title.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(sizeWarning)
        out.writeString(uploadBtnText)
        out.writeString(submitBtnText)
        out.writeString(imageLoadFailText)
        out.writeString(successMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadViewData> = object : Parcelable.Creator<UploadViewData> {

            override fun createFromParcel(parcel: Parcel): UploadViewData {
                // Each readString call fills the next constructor parameter in order.
                return UploadViewData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<UploadViewData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
