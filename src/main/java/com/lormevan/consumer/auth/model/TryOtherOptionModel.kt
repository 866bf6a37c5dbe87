/*
 * Carries whether an alternative login option should be offered and the text to show for it. It is
 * parcelled as an int flag followed by the nullable string.
 */
package com.lormevan.consumer.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class TryOtherOptionModel(
    var showShowTryOtherOption: Boolean = false,
    var tryOtherOptionText: String? = null
) : BaseModel(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The flag goes out as 1 or 0 and is read back as true for any nonzero int. Both sides
        // must keep this int-before-string order.
        writeInt(if (showShowTryOtherOption) 1 else 0)
        writeString(tryOtherOptionText)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TryOtherOptionModel> =
            object : Parcelable.Creator<TryOtherOptionModel> {
                override fun createFromParcel(parcel: Parcel) =
                    TryOtherOptionModel(
                        showShowTryOtherOption = parcel.readInt() != 0,
                        tryOtherOptionText = parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<TryOtherOptionModel>(size)
            }
    }
}
