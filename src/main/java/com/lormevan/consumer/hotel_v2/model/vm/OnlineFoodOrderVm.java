/*
 * Display data for an online food order entry. The icon and image fields hold raw codes, which are
 * resolved through IconUtils only when read.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import unnamed.IconUtils;
import unnamed.ResourceUtils;
import unnamed.Entity;

public class OnlineFoodOrderVm implements Entity {
    public int iconResource;
    public String title;
    public String subtitle;
    public boolean isShowingOnHotelPage;
    public String btnText;
    public String content;
    public int imageResource;

    public String getIconResource() {
        // Returns an icon code string, not the stored int. A resolved id of 0 gives an empty
        // string.
        int resource = IconUtils.getIcon(iconResource).iconId;
        return resource == 0 ? "" : ResourceUtils.getIconCode(resource);
    }

    public int getImageResource() {
        // Returns the resolved id, so the value read back differs from the code passed to the
        // setter.
        return IconUtils.getIcon(imageResource).iconId;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
