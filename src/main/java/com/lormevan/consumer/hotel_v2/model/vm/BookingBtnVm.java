/*
 * Plain state for one booking button: enabled flag, mode, two texts, progress and animation flags,
 * and an amount with its currency symbol.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

public class BookingBtnVm {

    public boolean enabled;
    public int mode;
    public String mainText;
    public String secondaryText;
    public boolean showDeterministicProgress;
    public boolean isAnimationEnabled;
    public String currencySymbol;
    public double amount;
    public boolean shouldAppendAmount;
}
