/*
 * Pairs the primary and secondary booking button states. Either one may be left null.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

public class BookingBtnContainerVm {

    public BookingBtnVm primaryBookingBtnVm;
    public BookingBtnVm secondarBookingBtnVm;
}
