/*
 * Holds the details of a booking used in the cancel flow; the JSON field names in the annotations
 * fill it, and it travels between Android components as a Parcelable. writeToParcel writes every
 * property in constructor order, and CREATOR.createFromParcel reads them back in exactly that
 * order, so the two methods must always change together. Nullable numbers and booleans are written
 * behind an int presence flag. Strings are written directly. Each list is written as a count
 * followed by its elements.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.HotelBadge
import com.lormevan.consumer.api.model.Slot
import com.google.gson.annotations.SerializedName

/**
 * hotelBadges is the only property with no default and is non-null, so it is parceled with a count
 * but no presence flag; id is a var and is written last.
 */
data class BookingCancelData(
        @SerializedName("booking_id") val bookingId:String? = null,
        @SerializedName("invoice_number") val invoiceNumber:String? = null ,
        @SerializedName("hotel_id") val hotelId :Int? = null,
        @SerializedName("hotel_country_id") val hotelCountryId :String?= null,
        @SerializedName("payment_status") val paymentStatus :String?= null,
        @SerializedName("payable_amount")val payableAmount :Double?=null,
        @SerializedName("amount_paid") val amountPaid :Double?= null,
        @SerializedName("currency_symbol") val currencySymbol :String?= null,
        @SerializedName("hotel_phone_no") val hotelPhoneNo :String?= null,
        @SerializedName("hotel_landmark") val landmark :String?= null,
        @SerializedName("check_in") val checkIn :String?= null,
        @SerializedName("check_out") val checkOut :String?= null,
        @SerializedName("is_modifiable") val isBookingModifiable :Boolean? = null,
        @SerializedName("hotel_name")val hotelName :String?= null,
        @SerializedName("hotel_address") val hotelAddress :String?= null,
        @SerializedName("hotel_badges") val hotelBadges :List<HotelBadge>,
        @SerializedName("guest_name") val guestName :String?= null,
        @SerializedName("no_of_guest")val guestCount :Int? = null,
        @SerializedName("room_count")val roomCount :Int? = null,
        @SerializedName("is_slot_booking") val isSlotBooking :Boolean? = null,
        @SerializedName("slot_info")val slotInfo :ArrayList<Slot>? = null,
        var id:String? = null) : Parcelable {

    // Each nullable Int or Double is written as 1 then the value, or as a lone 0 when null; for
    // example, hotelId 42 gives the ints 1, 42, and a null hotelId gives only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingId)
        parcel.writeString(invoiceNumber)
        if (hotelId != null) {
            parcel.writeInt(1)
            parcel.writeInt(hotelId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hotelCountryId)
        parcel.writeString(paymentStatus)
        if (payableAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(payableAmount)
        } else {
            parcel.writeInt(0)
        }
        if (amountPaid != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amountPaid)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currencySymbol)
        parcel.writeString(hotelPhoneNo)
        parcel.writeString(landmark)
        parcel.writeString(checkIn)
        parcel.writeString(checkOut)
        // Booleans use two ints: the presence flag, then 1 for true or 0 for false, so false is
        // written as 1, 0 and null as 0.
        if (isBookingModifiable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isBookingModifiable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hotelName)
        parcel.writeString(hotelAddress)
        // The badge list has no null marker: its size comes first, then each badge through
        // writeParcelable, which also records the element's class for the reader; an empty list
        // writes only 0.
        parcel.writeInt(hotelBadges.size)
        for (b in hotelBadges) {
            parcel.writeParcelable(b, flags)
        }
        parcel.writeString(guestName)
        if (guestCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(guestCount)
        } else {
            parcel.writeInt(0)
        }
        if (roomCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(roomCount)
        } else {
            parcel.writeInt(0)
        }
        if (isSlotBooking != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSlotBooking) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // The slot list gets a presence flag and a size, then each Slot writes its own fields
        // directly without a class name, which is why the reader builds them through Slot.CREATOR
        // rather than readParcelable.
        if (slotInfo != null) {
            parcel.writeInt(1)
            parcel.writeInt(slotInfo.size)
            for (s in slotInfo) {
                s.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // id is written last; a new property must go in the same position here and in
        // createFromParcel, or every later read shifts.
        parcel.writeString(id)
    }

    // Reports no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingCancelData> {
        override fun createFromParcel(parcel: Parcel): BookingCancelData {
            // Kotlin evaluates arguments left to right, so the reads consume the parcel in the
            // order writeToParcel produced. A 0 flag yields null without a second read; otherwise
            // the next readInt or readDouble is the value.
            return BookingCancelData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { badgeCount ->
                        ArrayList<HotelBadge>(badgeCount).apply {
                            // Counts from badgeCount down to 1 only to loop badgeCount times; the
                            // index is unused, so a count of 3 reads three badges and a count of 0
                            // reads none.
                            for (i in badgeCount downTo 1)
                                // The class loader of this class is passed so that readParcelable
                                // can resolve the badge class recorded by writeParcelable.
                                add(parcel.readParcelable(BookingCancelData::class.java.classLoader))
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt().let { slotCount ->
                        ArrayList<Slot>(slotCount).apply {
                            // This loop is the same countdown as the badge loop, reached only when
                            // the slot presence flag was nonzero; the list capacity is preset to
                            // slotCount.
                            for (i in slotCount downTo 1)
                                // Reads each slot's raw fields, matching the direct
                                // s.writeToParcel call used when writing.
                                add(Slot.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()
            )
        }

        /**
         * Allocates the typed array the framework needs when unparceling arrays of this class;
         * every element starts as null.
         */
        override fun newArray(size: Int): Array<BookingCancelData?> {
            return arrayOfNulls(size)
        }

    }

}
