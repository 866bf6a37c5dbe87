/*
 * Wraps a single optional SpokenTextIntentInfo, mapped from the JSON key responseObject, and
 * copies it to and from a Parcel.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SpeechTextResolvedIntentData(
    @SerializedName("responseObject") val spokenTextEntityInfo: SpokenTextIntentInfo?
): BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag alone marks null; otherwise a 1 flag is followed by the nested object's own
        // fields, and createFromParcel reads the flag first to decide whether to delegate.
        if (spokenTextEntityInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            spokenTextEntityInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpeechTextResolvedIntentData> {
        override fun createFromParcel(parcel: Parcel): SpeechTextResolvedIntentData {
            // Reading the flag before calling the nested CREATOR keeps the parcel position aligned
            // with what writeToParcel produced.
            return SpeechTextResolvedIntentData(
                if (parcel.readInt() == 0) null else SpokenTextIntentInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SpeechTextResolvedIntentData?> {
            return arrayOfNulls(size)
        }
    }
}
