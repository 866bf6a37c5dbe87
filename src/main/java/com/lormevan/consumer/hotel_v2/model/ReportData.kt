/*
 * The report parts of one review: the sheet that lists report reasons, the call to report it, and the
 * call shown once it is reported. Written to a Parcel with a 0/1 presence flag before each part.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class ReportData(
        val reportSheetData: ReportSheetData?,
        val reportCta: CTA?,
        val reportedCta: CTA?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeOptional(parcel, reportSheetData, flags)
        writeOptional(parcel, reportCta, flags)
        writeOptional(parcel, reportedCta, flags)
    }

    private fun writeOptional(parcel: Parcel, value: Parcelable?, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportData> {
        override fun createFromParcel(parcel: Parcel): ReportData {
            val reportSheetData = if (parcel.readInt() == 0) null else ReportSheetData.CREATOR.createFromParcel(parcel)
            val reportCta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
            val reportedCta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
            return ReportData(reportSheetData, reportCta, reportedCta)
        }

        override fun newArray(size: Int): Array<ReportData?> = arrayOfNulls(size)
    }
}
