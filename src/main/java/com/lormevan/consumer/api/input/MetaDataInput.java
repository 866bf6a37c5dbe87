package com.lormevan.consumer.api.input;

import unnamed.tv1;
import unnamed.vv1;

public class MetaDataInput {

    /**
     * Boxed Integer, unlike the int counts below, so an unset booking id stays null rather than
     * zero.
     */
    @tv1 @vv1("booking_id") public Integer bookingId;

    @tv1 public String itemName;

    @tv1 @vv1("coffee_count") public int coffeeCount;

    @tv1 @vv1("tea_count") public int teaCount;

    @tv1 @vv1("other_instructions") public String otherInstructions;
}
