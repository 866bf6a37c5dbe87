/*
 * Holds one row of a booking list. Most values are preformatted strings, alongside integer ids,
 * status codes and two visibility flags, one for the book-again action and one for the room
 * number. The creation time alone is kept as a Date rather than as text.
 */
package com.symerel.consumer.booking.viewmodel;

import com.symerel.consumer.base.ViewModel;

import java.util.Date;

public class BookingItemVM implements ViewModel {
    public int id;
    public String oyoName;
    public String hotelAddress;
    public String checkInDate;
    public String checkOutDate;
    public String bookingStatus;
    public int statusId;
    public String nightCount;
    public String bookingNo;
    public String imageUrl;
    public String bookingDate;
    public String amount;
    public String roomNumber;
    public String payMethod;
    public boolean bookAgainVisible;
    public boolean roomNoVisible;

    public String houseModel;
    public Date createdTimer;
    public String city;
    public int hotelId;
    public int isRated;
    public int paymentStatus;
}
