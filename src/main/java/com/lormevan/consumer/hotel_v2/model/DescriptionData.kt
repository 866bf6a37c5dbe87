/*
 * Carries hotel description text, a feature list and a list of Tag entries, parsed from JSON and
 * passed through a Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order: the text, then the string list, then the Tag list.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DescriptionData(@SerializedName("description_text") val descriptionText: String? = null,
                           @SerializedName("feature_list") val featureList: List<String>? = null,
                           @SerializedName("description_list") val descriptionList: List<Tag>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(descriptionText)
        out.writeStringList(featureList)
        // A 0 marker means a null list, while 1 is followed by the count and then each Tag written
        // inline. An empty list is written as 1 then 0 and reads back as an empty list, not null.
        if (descriptionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(descriptionList.size)
            var i = 0
            val len = descriptionList.size
            while (i < len) {
                descriptionList[i].writeToParcel(out, flags)
                i++
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionData> = object : Parcelable.Creator<DescriptionData> {
            override fun createFromParcel(parcel: Parcel) = DescriptionData(parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else ArrayList<Tag>().apply {
                        // The range bound is read once, so the count int is consumed before the
                        // first Tag is parsed.
                        for (i in 0 until parcel.readInt()) {
                            add(Tag.CREATOR.createFromParcel(parcel))
                        }
                    })

            override fun newArray(size: Int): Array<DescriptionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
