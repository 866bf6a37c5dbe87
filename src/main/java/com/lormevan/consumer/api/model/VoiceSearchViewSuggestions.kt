/*
 * Wraps a nullable list of speech-to-text suggestions, whose entries may also be null, and
 * flattens it into a Parcel by hand.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class VoiceSearchViewSuggestions(
    val data: List<SpeechToTextSuggestions?>?): BaseModel() , Parcelable {

    /**
     * The layout is a list-presence flag, then the size, then for each entry a presence flag
     * followed by that entry's own fields. For example, [a, null] writes 1, 2, 1, a's data, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (any in data) {
                if (any == null) {
                    out.writeInt(0)
                    // A null entry still counts toward the size, so the reader adds null in its
                    // place and keeps positions aligned.
                    continue
                }
                out.writeInt(1)
                any.writeToParcel(out, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceSearchViewSuggestions> =
            object : Parcelable.Creator<VoiceSearchViewSuggestions> {

                override fun createFromParcel(parcel: Parcel): VoiceSearchViewSuggestions {
                    val data: MutableList<SpeechToTextSuggestions?>?
                    if (parcel.readInt() == 0) {
                        data = null
                    } else {
                        val len = parcel.readInt()
                        // The stored size presizes the list, and the loop then reads exactly that
                        // many flagged entries.
                        data = ArrayList(len)
                        for (i in 0 until len) {
                            if (parcel.readInt() == 0) {
                                data.add(null)
                                continue
                            }
                            // SpeechToTextSuggestions.CREATOR must consume exactly the data its
                            // writeToParcel produced.
                            data.add(SpeechToTextSuggestions.CREATOR.createFromParcel(parcel) as SpeechToTextSuggestions)
                        }
                    }
                    return VoiceSearchViewSuggestions(data)
                }

                override fun newArray(size: Int): Array<VoiceSearchViewSuggestions?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
