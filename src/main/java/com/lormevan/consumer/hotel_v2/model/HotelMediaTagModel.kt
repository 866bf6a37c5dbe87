/*
 * Describes one tab of hotel media: a label, a tab type and id, a duration, and the list of
 * HotelMediaModel items shown under it. Gson fills it from JSON, and it is passed between
 * components as a Parcelable. As a HeaderAnchorable it offers its label and tab id, replacing null
 * with an empty string. The media list is flattened into the parcel as a presence flag, a count
 * and each item written by HotelMediaModel itself, and the Parcel constructor undoes these steps
 * in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable
import unnamed.EqualityUtils

data class HotelMediaTagModel(
        @field:SerializedName("text") var text: String? = null,
        @field:SerializedName("tab_type") var tabType: String? = null,
        @field:SerializedName("tab_id") var tabId: String? = null,
        @field:SerializedName("duration") var duration: Int = 0,
        @field:SerializedName("data") var data: List<HotelMediaModel>? = null
) : HeaderAnchorable, Parcelable {

    override fun getHeaderText(): String = text ?: ""

    override fun getStringId(): String = tabId ?: ""

    /**
     * HotelStoryTabType holds the string tab_type values and HotelStoryTabTypeInt holds integer
     * codes for the same two kinds; neither is applied to tabType in this class.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class HotelStoryTabType {
        companion object {
            const val VIDEO = "video"
            const val IMAGE = "image"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class HotelStoryTabTypeInt {
        companion object {
            const val VIDEO = 2
            const val IMAGE = 1
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the written order. A
     * zero flag means the list was null, while any other flag is followed by a count and that many
     * media items.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readInt(), if (`in`.readInt() == 0) {
        null
    } else {
        val size = `in`.readInt()
        val list = ArrayList<HotelMediaModel>(size)
        for (i in 0 until size) {
            list.add(HotelMediaModel.CREATOR.createFromParcel(`in`))
        }
        list
    }) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(tabType)
        dest.writeString(tabId)
        dest.writeInt(duration)
        val list = data
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(0x01)
            dest.writeInt(list.size)
            for (model in list) {
                model.writeToParcel(dest, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as HotelMediaTagModel?

        if (!EqualityUtils.areEqual(text, that!!.text)) return false
        if (!EqualityUtils.areEqual(tabType, that.tabType)) return false
        if (!EqualityUtils.areEqual(tabId, that.tabId)) return false
        if (!EqualityUtils.areEqual(duration, that.duration)) return false
        return EqualityUtils.areEqual(data, that.data)

    }

    /**
     * With every field null and duration 5, the steps give 0, 0, 0, then 31*0+5=5, then
     * 31*5+0=155.
     */
    override fun hashCode(): Int {
        var result = if (text != null) text!!.hashCode() else 0
        result = 31 * result + if (tabType != null) tabType!!.hashCode() else 0
        result = 31 * result + if (tabId != null) tabId!!.hashCode() else 0
        result = 31 * result + duration
        result = 31 * result + if (data != null) data!!.hashCode() else 0
        return result
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelMediaTagModel> = object : Parcelable.Creator<HotelMediaTagModel> {
            override fun createFromParcel(source: Parcel): HotelMediaTagModel {
                return HotelMediaTagModel(source)
            }

            override fun newArray(size: Int): Array<HotelMediaTagModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
