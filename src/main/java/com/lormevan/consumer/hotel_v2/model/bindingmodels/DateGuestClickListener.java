/*
 * Callbacks for a click on the date section, given a city_key, and for a click on the guest and
 * room section.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels;

public interface DateGuestClickListener {
    void onDateSectionClick(int city_key);
    void onGuestRoomSectionClick();
}
