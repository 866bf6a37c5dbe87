/*
 * One meal option's display state. The icon field stores an id already resolved from a code, not
 * the code itself.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import unnamed.IconUtils;
import unnamed.ResourceUtils;
import unnamed.Entity;

public class HotelMealVM implements Entity {

    public boolean isSelected;
    public boolean showSelection;
    public int icon;
    public String title;
    public String subTitle;
    public boolean isInsideCardView = false;
    public boolean isViewEnabled = true;
    public String categoryId;

    /**
     * Maps an icon code to an id through IconUtils. setIconCode stores that id, so the code
     * itself is not kept.
     */
    private int getIconFor(int iconCode) {
        return IconUtils.getIcon(iconCode).iconId;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconValue() {
        // An icon of 0 yields an empty string without any lookup.
        return icon == 0 ? "" : ResourceUtils.getIconCode(icon);
    }

    public void setIconCode(int iconCode) {
        this.icon = getIconFor(iconCode);
    }

}
