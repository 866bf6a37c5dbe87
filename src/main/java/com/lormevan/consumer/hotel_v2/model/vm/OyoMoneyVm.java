/*
 * Display state for wallet money use: visibility, several ready-made texts, a checkbox title, and
 * flags for wallet presence, restricted use and animation.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

public class OyoMoneyVm {

    public boolean visible;
    public String oyoXtraText;
    public String consumableOwnerMoneyText;
    public String consumableOyoMoneyText;
    public String totalAmountText;
    public String checkboxTitle;
    public String moneyConversionText;
    public boolean hasWallet;
    public boolean usageRestricted;
    public boolean shouldAnimate;
}
