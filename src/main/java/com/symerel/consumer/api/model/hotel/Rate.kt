/*
 * Holds one bookable room rate for a hotel and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and the Parcel constructor
 * that CREATOR calls reads them back in that same order. Adding or moving a field means changing
 * both together.
 */
package com.symerel.consumer.api.model.hotel

import android.os.Parcel
import android.os.Parcelable

data class Rate(
    val payType: Int,
    val rate: String? = null,
    val rateCodeId: Int,
    val rateCodeName: String? = null,
    val total: Int? = null,
    val cancelTypeName: String?,
    val discountAmount: String?,
    var activityId: Long?, // 活动id
    var tagInfo: String?,  // 活动 tag 信息

    var timeLimitList: List<TimeLimit>? = null,
    var applyLimitList: List<TimeLimit>? = null,
    var stableTime: String? = null,
    var roomTypeName: String? = null,
    var imageUrlList: List<Image>? = null,

    val roomTypeId: String? = null
) : Parcelable {

    // 是否勾选
    var isChecked = false

    val abPayTypeName: String
        get() {
            // Only payType 1 gives the online-payment label; every other value, including 0, gives
            // paying at the hotel front desk.
            return if (payType != 1) {
                "到酒店前台支付"
            } else {
                "在线支付"
            }
        }

    /**
     * Uses the same payType rule as abPayTypeName but gives a shorter pay-at-hotel label.
     */
    val payTypeName: String
        get() = if (payType != 1) {
            "到店支付"
        } else {
            "在线支付"
        }


    override fun describeContents() = 0

    /**
     * isChecked is not written, so an unparcelled copy always comes back unchecked.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(payType)
        // Null rate, total and activityId are written as an empty string, 0 and 0L, so a round
        // trip turns those nulls into these values.
        writeString(rate ?: "")
        writeInt(rateCodeId)
        writeString(rateCodeName)
        writeInt(total ?: 0)
        writeString(cancelTypeName)
        writeString(discountAmount)
        writeLong(activityId ?: 0L)
        writeString(tagInfo)
        writeList(timeLimitList)
        writeList(applyLimitList)
        writeString(stableTime)
        writeString(roomTypeName)
        writeTypedList(imageUrlList)
        writeString(roomTypeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rate> = object : Parcelable.Creator<Rate> {
            override fun createFromParcel(source: Parcel) = Rate(source)

            override fun newArray(size: Int) = arrayOfNulls<Rate>(size)
        }
    }

    // 反序列化使用
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readString(),
        source.readArrayList(TimeLimit::class.java.classLoader) as List<TimeLimit>?,
        source.readArrayList(TimeLimit::class.java.classLoader) as List<TimeLimit>?,
        source.readString(),
        source.readString(),
        source.createTypedArrayList(Image),
        source.readString()
    )
}
