/*
 * Icon id plus upgrade and benefit messages for a category upgrade.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import unnamed.Entity;

public class UpgradeCategoryVm implements Entity {
    public int upgradeIcon;
    public String upgradeMsg;
    public String benefitMsg;

}
