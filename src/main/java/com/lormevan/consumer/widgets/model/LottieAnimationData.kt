/*
 * Describes a Lottie animation as an optional flag saying whether to animate and an optional
 * animation URL. Gson reads the URL from "animationI_url" or its alternate key "animation". The
 * parcel form encodes the nullable Boolean as a presence int followed by a 0/1 value, then the URL
 * string, and the creator decodes the same sequence.
 */
package com.lormevan.consumer.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * Both properties are nullable but have no defaults, so every construction must pass them
 * explicitly.
 */
data class LottieAnimationData(
    @SerializedName(value = "should_animate")
    val shouldAnimate: Boolean?,
    @SerializedName(value = "animationI_url", alternate = ["animation"])
    val animationUrl: String?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<LottieAnimationData> = LottieAnimationDataCreator()
    }
    override fun describeContents(): Int {
        return 0
    }

    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The inner writeInt(1) runs while the argument is evaluated, before the outer call. So
        // true writes 1 then 1, false writes 1 then 0, and null writes just 0.
        out.writeInt(
            if (shouldAnimate == null) {
                0
            } else {
                out.writeInt(1)
                if ((shouldAnimate == true)) 1 else 0
            }
        )
        out.writeString(animationUrl)
    }

    private class LottieAnimationDataCreator : Parcelable.Creator<LottieAnimationData> {
        override fun createFromParcel(parcel: Parcel): LottieAnimationData {
            return LottieAnimationData(
                if ((parcel.readInt() == 0)) {
                    null
                } else {
                    (parcel.readInt() != 0)
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LottieAnimationData?> {
            return arrayOfNulls(size)
        }
    }
}
