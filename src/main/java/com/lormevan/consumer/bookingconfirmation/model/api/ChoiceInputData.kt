/*
 * Wraps a Gson-parsed list of option strings. It is parceled with writeStringList and read back
 * with createStringArrayList, so a null list comes back as null.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChoiceInputData(@SerializedName("option_list") val options: List<String>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list length, then each string, in order.
        dest.writeStringList(options)
    }

    companion object CREATOR : Parcelable.Creator<ChoiceInputData> {
        override fun createFromParcel(parcel: Parcel): ChoiceInputData {
            return ChoiceInputData(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ChoiceInputData?> {
            return arrayOfNulls(size)
        }
    }

}
