/*
 * Holds feedback-prompt content filled from JSON by Gson field names and passed between Android
 * components as a Parcelable. Each nullable field except bookingId is written as a 0 or 1 presence
 * flag followed by its value. createFromParcel reads the values back in the same order, so the two
 * methods must always change together.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class FeedbackCollectionData(
        @SerializedName("info") val info: ColorTextItem?,
        @SerializedName("property") val property : ColorTextItem?,
        @SerializedName("rating_count") val rating: Int?,
        @SerializedName("bottom_text") val bottomText: ColorTextItem?,
        @SerializedName("cta") val collectionCta: CTA?,
        @SerializedName("display_cond") val settings: DisplaySettings? = null,
        @SerializedName("booking_id") val bookingId: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here is the wire format: info, property, rating, bottomText, collectionCta,
        // settings, bookingId. Reordering only one side shifts every later read.
        if (info == null) {parcel.writeInt(0)} else {parcel.writeInt(1); info.writeToParcel(parcel, flags)}
        if (property == null) {parcel.writeInt(0)} else {parcel.writeInt(1); property.writeToParcel(parcel, flags)}
        // A Parcel int cannot be null, so the flag tells a missing rating apart from a rating of
        // 0.
        if (rating == null) {parcel.writeInt(0)} else {parcel.writeInt(1); parcel.writeInt(rating)}
        if (bottomText == null) {parcel.writeInt(0)} else {parcel.writeInt(1); bottomText.writeToParcel(parcel, flags)}
        if (collectionCta == null) {parcel.writeInt(0) } else {parcel.writeInt(1); collectionCta.writeToParcel(parcel, flags)}
        if (settings == null) {parcel.writeInt(0) } else {parcel.writeInt(1); settings.writeToParcel(parcel, flags) }
        // writeString already encodes null, so bookingId needs no separate presence flag.
        parcel.writeString(bookingId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, so other classes call FeedbackCollectionData.CREATOR
     * directly, as FeedbackCollectionConfig does.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackCollectionData> {
        override fun createFromParcel(parcel: Parcel): FeedbackCollectionData {
            return FeedbackCollectionData(
                    info = if (parcel.readInt() == 0) null else {ColorTextItem.CREATOR.createFromParcel(parcel)},
                    property = if (parcel.readInt() == 0) null else {ColorTextItem.CREATOR.createFromParcel(parcel)},
                    rating = if (parcel.readInt() == 0) null else {parcel.readInt()},
                    bottomText = if (parcel.readInt() == 0) null else {ColorTextItem.CREATOR.createFromParcel(parcel)},
                    collectionCta = if (parcel.readInt() == 0) null else { CTA.CREATOR.createFromParcel(parcel) },
                    settings = if (parcel.readInt() == 0) null else { DisplaySettings.CREATOR.createFromParcel(parcel) },
                    bookingId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FeedbackCollectionData?> {
            return arrayOfNulls(size)
        }
    }

}
