/*
 * Gson-mapped menu category holding its menu items, the count of items available free, an
 * availability flag and the time slots it covers.
 */
package com.lormevan.consumer.api.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import unnamed.AppUtils;

public class FoodCategory {
    public int id;
    public String name;
    @SerializedName("menu_items")
    public ArrayList<MenuItem> menuItems;
    @SerializedName("available_free_count")
    public int availableFreeCount;
    public boolean isAvailable;
    @SerializedName("timeslots")
    public List<TimeSlot> timeSlots;

    /**
     * Returns true when no slot is requested or the category lists no slots. Otherwise it returns
     * true when the requested start or end lies within some category slot, as judged by that
     * slot's compareStart and compareEnd, and false if none matches.
     */
    public boolean isAvailableForTimeSlot(TimeSlot timeSlot) {
        if (timeSlot != null && !AppUtils.isNullOrEmptyCollection(timeSlots)) {
            for (TimeSlot t : timeSlots) {
                if (t.compareStart(timeSlot.start) <= 0 && t.compareEnd(timeSlot.start) >= 0) {
                    return true;
                }

                if (t.compareStart(timeSlot.end) <= 0 && t.compareEnd(timeSlot.end) >= 0) {
                    return true;
                }
            }
        } else {
            return true;
        }

        return false;
    }
}
