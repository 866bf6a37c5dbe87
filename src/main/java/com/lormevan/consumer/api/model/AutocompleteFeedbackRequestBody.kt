/*
 * Records which autocomplete result was picked from the list of shown result ids, along with its
 * position, source and type. Fields go into the parcel in declaration order and are read back in
 * that order. The nullable sentence details are preceded by a presence flag, which tells the
 * reader whether their data follows.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AutocompleteFeedbackRequestBody(
    val query: String,
    val searchDataSource: String?,
    val searchResultIds: ArrayList<String?>,
    val selectedResultId: String?,
    val selectedPositionIndex: Int,
    val sentenceDetails: SelectedSentenceDetails?,
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeString(searchDataSource)
        parcel.writeStringList(searchResultIds)
        parcel.writeString(selectedResultId)
        parcel.writeInt(selectedPositionIndex)
        // Writes 0 when the details are absent, or 1 followed by whatever SelectedSentenceDetails
        // writes for itself. createFromParcel reads this flag first to decide whether to call
        // SelectedSentenceDetails.CREATOR.
        if (sentenceDetails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sentenceDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutocompleteFeedbackRequestBody> {
        override fun createFromParcel(parcel: Parcel): AutocompleteFeedbackRequestBody {
            // query and the result-id list are non-null, so a null read for either throws at the
            // !! rather than producing a body.
            return AutocompleteFeedbackRequestBody(
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else (SelectedSentenceDetails.CREATOR.createFromParcel(parcel)),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AutocompleteFeedbackRequestBody?> {
            return arrayOfNulls(size)
        }
    }

}
