/*
 * One line of benefit text with an optional icon. The one-argument constructor leaves the icon at
 * 0.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import unnamed.Entity;

public class BenefitOneLinerVm implements Entity {

    public String text;
    public int icon;

    public BenefitOneLinerVm(String text) {
        this.text = text;
    }

    public BenefitOneLinerVm(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }
}
