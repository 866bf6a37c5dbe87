/*
 * Holds an offer terms block: a title and a list of term strings from the JSON "data" key, which
 * can be passed in a Parcel.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class OffersTerm(
    @SerializedName("title") val title: String?,
    @SerializedName("data") val list: List<String>?
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // writeStringList writes the count followed by each string, and a null list is written as
        // count -1.
        out.writeStringList(list)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<OffersTerm> = object : Parcelable.Creator<OffersTerm> {
            override fun createFromParcel(source: Parcel): OffersTerm {
                return OffersTerm(
                        source.readString(),
                        source.createStringArrayList())
            }

            override fun newArray(size: Int): Array<OffersTerm?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

}
