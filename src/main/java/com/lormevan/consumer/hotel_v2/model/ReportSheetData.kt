/*
 * Holds the title, subtitle, reason list and call-to-action for a report sheet. It is filled from
 * JSON through the Gson field names and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields positionally in the same order, so
 * any added field needs matching changes in both.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class ReportSheetData(
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("selection_ui") val selectionUi: String?,
    @SerializedName("report_cta") val reportCta: CTA?,
    @SerializedName("reasons") val reasons: List<String>?,
    @SerializedName("others_reasons_string") val othersReasonString: String?,
    @SerializedName("others_reasons_hint") val othersReasonHint: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        title = parcel.readString() ,
        subTitle = parcel.readString() ,
        selectionUi = parcel.readString() ,
        reportCta = if (parcel.readInt()==0) null else CTA.CREATOR.createFromParcel(parcel),
        reasons = parcel.createStringArrayList() ,
        othersReasonString = parcel.readString() ,
        othersReasonHint = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(selectionUi)
        // The CTA is preceded by an int flag: 0 means null, while 1 means the CTA's own fields
        // follow, which is how the constructor knows whether to call CTA.CREATOR.
        if (reportCta==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            reportCta.writeToParcel(parcel,flags)
        }
        // writeStringList records a null list as -1, which createStringArrayList reads back as
        // null, so null and empty reason lists stay distinct.
        parcel.writeStringList(reasons)
        parcel.writeString(othersReasonString)
        parcel.writeString(othersReasonHint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportSheetData> {
        override fun createFromParcel(parcel: Parcel): ReportSheetData {
            return ReportSheetData(parcel)
        }

        override fun newArray(size: Int): Array<ReportSheetData?> {
            return arrayOfNulls(size)
        }
    }
}
