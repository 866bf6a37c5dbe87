/*
 * Wraps one optional SentencePredictionIntent, mapped from the JSON key entities, and copies it to
 * and from a Parcel.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SpokenTextIntentInfo(
    @SerializedName("entities") val entityData: SentencePredictionIntent?
): BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only a 0; a present one writes 1 and then delegates, so
        // SentencePredictionIntent's full layout follows the flag.
        if (entityData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            entityData.writeToParcel(parcel, flags)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpokenTextIntentInfo> {
        override fun createFromParcel(parcel: Parcel): SpokenTextIntentInfo {
            // The flag is consumed here, so SentencePredictionIntent's CREATOR starts reading
            // exactly at its own first field.
            return SpokenTextIntentInfo(
                if (parcel.readInt() == 0) null else SentencePredictionIntent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SpokenTextIntentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
