/*
 * Groups a title with two optional rating-consent blocks, one from positive_data and one from
 * negative_data, and passes them through an Android Parcel. The title string is written first.
 * Each block follows as a 0/1 presence flag and then RatingConsentData's own layout. The null
 * defaults let Gson or callers leave out any field.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class RatingExperienceData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("positive_data") val positiveData: RatingConsentData? = null,
    @SerializedName("negative_data") val negativeData: RatingConsentData? = null
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (positiveData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            positiveData.writeToParcel(parcel, flags)
        }
        if (negativeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            negativeData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingExperienceData> {
        override fun createFromParcel(parcel: Parcel): RatingExperienceData {
            // Arguments are evaluated in order, so the positive block is read before the negative
            // one, just as they were written.
            return RatingExperienceData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else RatingConsentData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RatingConsentData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RatingExperienceData?> {
            return arrayOfNulls(size)
        }
    }
}
