/*
 * Wraps the type-ahead suggestions found under the JSON key responseObject. It makes them
 * Parcelable by writing a presence flag and then the suggestions' own parcel data.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * Container for the response fetched from the server for type ahead.
 */
data class TypeAheadServiceResponse(

    @SerializedName("responseObject")
    val suggestions: AutocompleteSuggestions?,

) : BaseModel(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (suggestions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes straight into the same parcel, so its data follows the flag
            // with no length marker.
            suggestions.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeAheadServiceResponse> =
            object : Parcelable.Creator<TypeAheadServiceResponse> {

                override fun createFromParcel(parcel: Parcel): TypeAheadServiceResponse {
                    return TypeAheadServiceResponse(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Depends on AutocompleteSuggestions.CREATOR reading back exactly what
                            // its writeToParcel wrote, because any mismatch shifts every later
                            // read from this parcel.
                            AutocompleteSuggestions.CREATOR.createFromParcel(parcel)
                        },
                    )
                }

                override fun newArray(size: Int): Array<TypeAheadServiceResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
