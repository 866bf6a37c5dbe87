/*
 * Carries a sentence plus an optional list of bold-index entries, and converts both to and from a
 * Parcel. writeToParcel writes a list presence flag, the list size, then a presence flag and the
 * parcel data for each entry, and finally the sentence. createFromParcel reads the values back in
 * exactly that order, so any change to one side must be made on the other. A null list and null
 * entries both come back as null.
 */
package com.lormevan.consumer.search.autocomplete.vm

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.SentenceBoldIndicesModel
import com.lormevan.consumer.core.api.model.BaseModel

data class AutocompleteSentenceBoldVm(val boldIndices: List<SentenceBoldIndicesModel?>?,
                                      val sentence: String) : BaseModel(),
        Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteSentenceBoldVm> = object :
                Parcelable.Creator<AutocompleteSentenceBoldVm> {
            override fun createFromParcel(parcel: Parcel): AutocompleteSentenceBoldVm {
                // A leading flag tells whether the list was written at all
                val hasBoldIndices = parcel.readInt()
                var boldIndices: MutableList<SentenceBoldIndicesModel?>? = null
                if (hasBoldIndices != 0) {
                    // The count written by writeToParcel sets how many flag-and-entry pairs
                    // follow, and it also sizes the ArrayList up front.
                    val boldIndicesCount = parcel.readInt()
                    boldIndices = ArrayList(boldIndicesCount)
                    repeat(boldIndicesCount) {
                        // Each entry has its own flag: 1 means SentenceBoldIndicesModel data
                        // follows inline, as written by indices.writeToParcel, and 0 means the
                        // entry is null.
                        boldIndices!!.add(
                            if (parcel.readInt() != 0) SentenceBoldIndicesModel.CREATOR.createFromParcel(parcel) else null
                        )
                    }
                }
                // The sentence comes last because writeToParcel writes it after the whole list.
                // Reading it earlier would interpret the list's ints as string data.
                val content = parcel.readString()!!
                return AutocompleteSentenceBoldVm(boldIndices, content)
            }

            override fun newArray(size: Int): Array<AutocompleteSentenceBoldVm?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (boldIndices != null) {
            writeInt(1)
            // For the list [a, null] this writes 1, 2, 1, then a's fields, then 0, and after that
            // the sentence.
            writeInt(boldIndices.size)
            boldIndices.forEach { indices ->
                if (indices != null) {
                    writeInt(1)
                    indices.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
            }
        } else {
            writeInt(0)
        }
        // Written last, after the list, so its position depends on every list entry before it.
        writeString(sentence)
    }
}
