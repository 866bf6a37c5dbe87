/*
 * Carries the stay times, night count, occupancy, corporate and hotel settings, room limits,
 * action CTAs, popup and display texts that Gson fills from snake_case keys, and writes them to an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel visit the fields in one fixed order.
 * Each nullable nested object is preceded by an int flag, 0 for null and 1 for present, so the
 * reader knows whether to call that type's creator. Any added, removed or reordered field must
 * change in both methods together, or every later read is shifted and decodes the wrong bytes.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.RoomLimitInfo
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class DatesGuestsData(
    @SerializedName("checkin_time")
    val checkinTime: String? = null,
    @SerializedName("checkout_time")
    val checkoutTime: String? = null,
    @SerializedName("num_of_nights")
    val numOfNights: String? = null,
    @SerializedName("is_vertical")
    val isVertical: Boolean? = false,
    @SerializedName("formatted_checkin_checkout_time")
    val formattedCheckInCheckOutTime: String? = null,
    @SerializedName("room_occupancy")
    val roomOccupancy: RoomOccupancy? = null,
    @SerializedName("corporate_data")
    val corporate: Corporate? = null,
    @SerializedName("hotel_config")
    val hotelConfig: HotelDateGuestConfig? = null,
    @SerializedName("room_limit_info")
    val roomLimitInfo: RoomLimitInfo? = null,
    @SerializedName("cta")
    val cta: CTA? = null,
    @SerializedName("checkin_edit_cta")
    val checkInEditCta: CTA? = null,
    @SerializedName("checkout_edit_cta")
    val checkOutEditCta: CTA? = null,
    @SerializedName("guest_edit_cta")
    val guestRoomEditCta: CTA? = null,
    @SerializedName("check_in_out_time")
    val checkInCheckOutTime: CheckInCheckOutTime? = null,
    @SerializedName("popup")
    val popupData : PopupData? = null,
    @SerializedName("date_text")
    val dateText: String? = null,
    @SerializedName("room_guest_text")
    val roomGuestText: String? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(checkinTime)
        writeString(checkoutTime)
        writeString(numOfNights)
        
        // isVertical takes up to two ints: a null flag, then the value as 1 or 0, so true, false
        // and null all survive a round trip. For example, false writes 1 then 0, and null writes a
        // single 0.
        if (isVertical == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isVertical == true) 1 else 0)
        }
        
        writeString(formattedCheckInCheckOutTime)
        
        if (roomOccupancy == null) {
            writeInt(0)
        } else {
            writeInt(1)
            roomOccupancy.writeToParcel(out, flags)
        }
        
        if (corporate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            corporate.writeToParcel(out, flags)
        }
        
        if (hotelConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            hotelConfig.writeToParcel(out, flags)
        }
        
        // roomLimitInfo uses writeParcelable, which records its own class name and null case, so
        // no separate flag is written here. The reader must use readParcelable with a class loader
        // that can find that class.
        writeParcelable(roomLimitInfo, flags)
        
        // The four CTA fields use the same flag-then-body pattern, in the order cta, check-in
        // edit, check-out edit, guest edit. The reader rebuilds them by position with CTA.CREATOR,
        // so swapping two of these blocks would silently swap the buttons on read.
        if (cta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cta.writeToParcel(out, flags)
        }
        
        if (checkInEditCta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            checkInEditCta.writeToParcel(out, flags)
        }
        
        if (checkOutEditCta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            checkOutEditCta.writeToParcel(out, flags)
        }
        
        if (guestRoomEditCta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            guestRoomEditCta.writeToParcel(out, flags)
        }
        
        if (checkInCheckOutTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            checkInCheckOutTime.writeToParcel(out, flags)
        }
        
        if (popupData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            popupData.writeToParcel(out, flags)
        }
        
        // The two trailing strings need no flag, because writeString and readString carry null on
        // their own.
        writeString(dateText)
        writeString(roomGuestText)
    }

    companion object CREATOR : Parcelable.Creator<DatesGuestsData> {
        override fun createFromParcel(parcel: Parcel): DatesGuestsData {
            // Arguments are evaluated left to right in constructor parameter order, so each
            // readInt flag is used up just before the body it guards. The isVertical argument
            // reads a second int only when the first is nonzero.
            return DatesGuestsData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else RoomOccupancy.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Corporate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HotelDateGuestConfig.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(DatesGuestsData::class.java.classLoader),
                if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CheckInCheckOutTime.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else PopupData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework uses this for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<DatesGuestsData?> {
            return arrayOfNulls(size)
        }
    }
}
