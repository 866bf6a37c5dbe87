/*
 * Holds one check-in time option: its display text, optional slot value, icon and secondary text.
 */
package com.symerel.consumer.booking.viewmodel;

public class CheckInTimeItemVM {

    public String timeText;

    public String slot;

    public String icon;

    public String subText;

    public CheckInTimeItemVM(){}

    public CheckInTimeItemVM(String timeText)
    {
        this.timeText = timeText;
    }

    public String getSlot()
    {
        // Falls back to timeText when no slot was set, so an item built with only the text
        // constructor still yields a slot.
        return slot == null ? timeText : slot;
    }
}
