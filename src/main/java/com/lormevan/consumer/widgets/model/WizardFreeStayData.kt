/*
 * Holds the server-sent content and styling for a free-stay progress card, filled by Gson through
 * the serialized names, and carries it between Android components as a Parcelable. writeToParcel
 * and the private Parcel constructor are a matched pair: both handle every field in declaration
 * order, so they must change together. Strings go straight through writeString and readString,
 * while nullable numbers and nested objects are preceded by an int flag, 0 for null and 1 for
 * present.
 */
package com.lormevan.consumer.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.home.v2.model.IconActionCta
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.ui.circularview.CircularProgressViewConfig

/**
 * cardMargin and padding are var so a config can fill in defaults after deserialization.
 * cardCornerRadius is the only non-null field and defaults to 8 when built through the Kotlin
 * constructor.
 */
data class WizardFreeStayData(
    @SerializedName(value = "status") val status: String?,
    @SerializedName(value = "total_stays_req") val totalStaysReq: Int?,
    @SerializedName(value = "total_stays") val totalStays: Int?,
    @SerializedName(value = "middle_text_color") val middleTextColor: String?,
    @SerializedName(value = "middle_text_size") val middleTextSize: Float?,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "title_color") val titleColor: String?,
    @SerializedName(value = "title_size") val titleSize: Int?,
    @SerializedName(value = "central_icon") val centralIcon: IconActionCta?,
    @SerializedName(value = "bottom_info_text") val bottomInfoText: String?,
    @SerializedName(value = "info_color") val infoColor: String?,
    @SerializedName(value = "card_bg_color") val cardBgColor: String?,
    @SerializedName(value = "info_size") val infoSize: Int?,
    @SerializedName(value = "button", alternate = ["button_cta"]) val buttonCTA: CTA?,
    @SerializedName(value = "animation") val animationData: LottieAnimationData?,
    @SerializedName(value = "card_corner_radius") val cardCornerRadius: Int = 8,
    @SerializedName(value = "card_margin") var cardMargin: Int? = null,
    @SerializedName(value = "padding") var padding: Int? = null,
    @SerializedName(value = "circular_arc_config") val circularArcConfig: CircularProgressViewConfig? = null
) : BaseModel(), Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. For each flagged field the flag is read
     * first, so the value is read only when the flag is 1. For example, totalStaysReq = 3 arrives
     * as 1 then 3, while null arrives as a lone 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable<IconActionCta?>(WizardFreeStayData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LottieAnimationData.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else CircularProgressViewConfig.CREATOR.createFromParcel(parcel),
    )

    /**
     * Each write here must line up with one read in the Parcel constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        // The presence flag lets a null Int be told apart from 0, which a bare writeInt could not
        // do.
        if (totalStaysReq == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(totalStaysReq)
        }
        if (totalStays == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(totalStays)
        }
        out.writeString(middleTextColor)
        if (middleTextSize == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeFloat(middleTextSize)
        }
        out.writeString(title)
        out.writeString(titleColor)
        if (titleSize == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(titleSize)
        }
        // writeParcelable records null and the class itself, so no flag precedes it. The
        // constructor reads it back with readParcelable.
        out.writeParcelable(centralIcon, flags)
        out.writeString(bottomInfoText)
        out.writeString(infoColor)
        out.writeString(cardBgColor)
        if (infoSize == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(infoSize)
        }
        // The nested CTA writes its own fields inline after the flag, and the constructor rebuilds
        // it through CTA.CREATOR, so this layout also depends on how CTA parcels itself.
        if (buttonCTA == null) out.writeInt(0)
        else {
            out.writeInt(1)
            buttonCTA.writeToParcel(out, flags)
        }

        if (animationData == null) out.writeInt(0)
        else {
            out.writeInt(1)
            animationData.writeToParcel(out, flags)
        }
        // No flag is written because cardCornerRadius cannot be null.
        out.writeInt(cardCornerRadius)
        if (cardMargin == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The !! is needed because Kotlin will not smart-cast a mutable property after a null
            // check.
            out.writeInt(cardMargin!!)
        }
        if (padding == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(padding!!)
        }
        if (circularArcConfig == null) out.writeInt(0)
        else {
            out.writeInt(1)
            circularArcConfig.writeToParcel(out, flags)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardFreeStayData> {
            override fun createFromParcel(parcel: Parcel) =
                WizardFreeStayData(parcel)

            override fun newArray(size: Int) = arrayOfNulls<WizardFreeStayData?>(size)
        }
    }
}
